// Stand-in for Firebase datatransport's scheduled work item.
package scheduling;

public interface Job {
    void run(JobRunner runner);
}
