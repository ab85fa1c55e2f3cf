// Stand-in for Firebase datatransport's runner and its SynchronizationGuard.
package scheduling;

public class JobRunner {
    public final Guard guard = new Guard();

    public static class Guard {
        /** Runs the action under this guard's lock. */
        public synchronized Object runGuarded(JobAction action) {
            action.run();
            return null;
        }
    }
}
