// Stand-in for the Facebook SDK's on-device ModelManager; no model is ever loaded here.
package prediction;

public final class ModelRunner {

    private ModelRunner() {
    }

    /** Labels for the texts, or null when the task's model is not loaded (always, here). */
    public static String[] predict(Task task, float[][] dense, String[] texts) {
        return null;
    }

    public enum Task {
        MTML_INTEGRITY_DETECT
    }
}
