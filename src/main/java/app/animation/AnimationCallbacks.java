/*
 * Declares start and finish callbacks, neither taking arguments, for an animation.
 */
package app.animation;

public interface AnimationCallbacks<S> {
    void onStart();

    void onFinish();
}
