/*
 * Empty marker interface that declares no methods to implement.
 */
package app.animation;

public interface Marker {
}
