// Stand-in for Firebase Analytics' component holder.
package analytics;

public class Components {
    public final Logger logger;

    public Components(Logger logger) {
        this.logger = logger;
    }

    public static void checkInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
