// Stand-in for Firebase Analytics' upload queue store, on a real SQLite database with the queue table.
package analytics;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import java.util.List;

public class QueueStore {
    public final Components host;
    private final Worker worker;
    private final SQLiteDatabase db;

    public QueueStore(Components host, Worker worker, SQLiteDatabase db) {
        this.host = host;
        this.worker = worker;
        this.db = db;
        db.execSQL("CREATE TABLE IF NOT EXISTS queue (app_id TEXT NOT NULL, bundle_end_timestamp INTEGER NOT NULL, data BLOB NOT NULL, retry_count INTEGER)");
    }

    public void verifyThread() {
        worker.checkOnThread();
    }

    public void verifyOpen() {
        if (!db.isOpen()) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public SQLiteDatabase database() {
        return db;
    }

    public void beginTransaction() {
        verifyOpen();
        db.beginTransaction();
    }

    public void setTransactionSuccessful() {
        db.setTransactionSuccessful();
    }

    public void endTransaction() {
        db.endTransaction();
    }

    /** Adds one to retry_count of every listed rowid. */
    public void markRetry(List rowIds) {
        verifyThread();
        verifyOpen();
        StringBuilder marks = new StringBuilder();
        for (int i = 0; i < rowIds.size(); i++) {
            marks.append(i == 0 ? "?" : ",?");
        }
        try {
            db.execSQL("UPDATE queue SET retry_count = IFNULL(retry_count,0)+1 WHERE rowid IN (" + marks + ")", rowIds.toArray());
        } catch (SQLiteException e) {
            host.logger.error.log("Failed to update retry count", e);
            throw e;
        }
    }
}
