// Stand-in for Crashlytics' CrashlyticsReportWithSessionId: a report id and its file.
package reports;

import java.io.File;

public final class PendingReport {

    private final String id;
    private final File file;

    public PendingReport(String id, File file) {
        this.id = id;
        this.file = file;
    }

    public String getId() {
        return id;
    }

    public File getFile() {
        return file;
    }
}
