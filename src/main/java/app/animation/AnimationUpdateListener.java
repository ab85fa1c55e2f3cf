/*
 * Callback that receives an owner of type S and a float progress value.
 */
package app.animation;

public interface AnimationUpdateListener<S> {
    void onUpdate(S owner, float progress);
}
