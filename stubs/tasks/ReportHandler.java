// Stand-in for Play services' OnSuccessListener.
package tasks;

public interface ReportHandler {
    void handleReport(Object result);
}
