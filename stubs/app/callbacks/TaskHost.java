// Stand-in for the Facebook SDK's owner of a CallbackManager.
package app.callbacks;

public interface TaskHost {
    TaskRunner getRunner();
}
