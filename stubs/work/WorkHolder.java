// Stand-in for a Firebase holder of one unit of work.
package work;

public final class WorkHolder {
    public final Worker worker;

    public WorkHolder(Worker worker) {
        this.worker = worker;
    }

    public interface Worker {
        void execute();
    }
}
