// Stand-in for Firebase Analytics' upload controller; keeps the queue and times, sends nothing and sets no alarm.
package analytics;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import common.Listener;

public class UploadManager {
    /** Wait before the next try while rows remain. */
    static final long BACKOFF_MS = 60_000L;

    public QueueStore store;
    public NetworkMonitor network;
    public final UploadSettings settings;
    public ArrayList pendingRowIds;
    public ArrayList skippableRowIds;
    public long nextUploadTime;
    public long uploadDisabledTime;
    public boolean uploading;
    private final Worker worker = new Worker();
    private final Components components = new Components(new Logger());
    private final Listener clock = new Listener();

    public UploadManager(Context context, SQLiteDatabase db) {
        store = new QueueStore(components, worker, db);
        network = new NetworkMonitor(context);
        settings = new UploadSettings(context.getSharedPreferences("analytics_upload", Context.MODE_PRIVATE));
    }

    public static void checkComponent(Object component) {
        if (component == null) {
            throw new IllegalStateException("Upload Component not created");
        }
    }

    public Worker worker() {
        return worker;
    }

    public Logger diagnostics() {
        return components.logger;
    }

    public Listener clock() {
        return clock;
    }

    public void checkSetUp() {
        if (store == null || network == null) {
            throw new IllegalStateException("UploadController is not initialized");
        }
    }

    public boolean hasPendingUploads() {
        return DatabaseUtils.queryNumEntries(store.database(), "queue") > 0;
    }

    /** Takes the next batch of at most 100 queued rows; the stand-in sends nothing. */
    public void uploadNow() {
        ArrayList ids = new ArrayList();
        try (Cursor c = store.database().rawQuery("SELECT rowid FROM queue ORDER BY rowid LIMIT 100", null)) {
            while (c.moveToNext()) {
                ids.add(c.getLong(0));
            }
        }
        pendingRowIds = ids;
        uploading = true;
    }

    public void scheduleNext() {
        nextUploadTime = hasPendingUploads() ? System.currentTimeMillis() + BACKOFF_MS : -1L;
    }

    public void afterUpload() {
        if (!uploading && pendingRowIds == null) {
            diagnostics().verbose.log("Stopping uploading service(s)", null);
        }
    }
}
