/*
 * Empty final class with no members, so it provides no behaviour.
 */
package inputmethod;

public final class InputContentUtils {}
