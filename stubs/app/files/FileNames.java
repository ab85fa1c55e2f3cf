// Stand-in for Crashlytics' session file naming.
package app.files;

public final class FileNames {
    /** "event" followed by 10 digits. */
    public static final int prefixLength = 15;

    private FileNames() {
    }
}
