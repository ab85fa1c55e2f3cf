// Stand-in for Firebase datatransport's critical section that runs one job.
package scheduling;

public class JobAction implements Runnable {
    private final JobRunner runner;
    private final Job job;

    public JobAction(JobRunner runner, Job job) {
        this.runner = runner;
        this.job = job;
    }

    @Override
    public void run() {
        job.run(runner);
    }
}
