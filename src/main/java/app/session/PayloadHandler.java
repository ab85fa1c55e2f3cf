/*
 * One class plays several unrelated roles, chosen by the constructor used and recorded in type,
 * and primary and secondary hold the objects each role needs. onResponse casts secondary to an
 * UploadManager and handles the outcome of an upload, and register adds an entry to the Registry
 * in primary under the String key in secondary. Other constructors wrap an IBinder messenger,
 * start a background load, or keep a Context with an FCM payload, from which getOpenUrl reads a
 * link. Each method casts the fields to its own role's types, so calling it on an instance built
 * for another role throws ClassCastException.
 */
package app.session;

import analytics.Components;
import analytics.Logger;
import analytics.LongPreference;
import analytics.NetworkCallback;
import analytics.NetworkMonitor;
import analytics.QueueStore;
import analytics.UploadManager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;

import base.Guard;

import com.onesignal.OSSubscriptionState;

import common.Listener;

import ipc.MessengerCompat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

import registry.Registry;

import sdk.Sdk;
import sdk.ValueLoader;

import util.Checks;

public final class PayloadHandler implements com.google.android.gms.internal.measurement.EntryRegistrar, NetworkCallback {

    // which role this instance plays; only 7 changes toString()
    public final int type;

    public Object primary;
    public final Object secondary;

    public PayloadHandler(Context context, JSONObject jSONObject) {
        this.type = 6;
        Checks.checkNotNullParameter("context", context);
        Checks.checkNotNullParameter("fcmPayload", jSONObject);
        this.primary = context;
        this.secondary = jSONObject;
    }

    public PayloadHandler() {
        this.type = 5;
        this.primary = new AtomicInteger();
        this.secondary = new AtomicInteger();
    }


    @Override
    public final void onResponse(String s, int statusCode, Throwable error, byte[] responseBody, Map map) {

        // The callback must run on the manager's worker thread after setup, and both are checked
        // before any state changes.
        UploadManager manager = (UploadManager) secondary;
        manager.worker().checkOnThread();
        manager.checkSetUp();
        try {
            // A null body becomes an empty array, so the success log can read its length.
            if (responseBody == null) {
                responseBody = new byte[0];
            }
            // The pending batch is taken and the field cleared before either path runs, so the
            // retry and delete branches both work only on this list.
            ArrayList list = manager.pendingRowIds;
            Guard.notNull(list);
            manager.pendingRowIds = null;
            // Only 200 or 204 with no error counts as success; a 201, a 304 or any thrown error
            // sends the batch down the retry path.
            if ((statusCode != 200 && statusCode != 204) || error != null) {
                manager.diagnostics().verbose.logValues(statusCode, error, "Network upload failed. Will retry later. code, error");
                LongPreference failedTime = manager.settings.lastFailedUploadTime;
                ((Listener) manager.clock()).getClass();
                failedTime.set(System.currentTimeMillis());
                // 503 and 429 also record a throttle time, on top of the failed-upload time that
                // every failure sets.
                if (statusCode == 503 || statusCode == 429) {
                    LongPreference throttledTime = manager.settings.lastThrottledTime;
                    ((Listener) manager.clock()).getClass();
                    throttledTime.set(System.currentTimeMillis());
                }
                QueueStore retryStore = manager.store;
                UploadManager.checkComponent(retryStore);
                // The rows stay queued and are marked for retry; the early return still passes
                // through the finally block, which clears the uploading flag.
                retryStore.markRetry(list);
                manager.scheduleNext();
                return;
            }

            try {
                LongPreference uploadTime = manager.settings.lastUploadTime;
                ((Listener) manager.clock()).getClass();
                uploadTime.set(System.currentTimeMillis());
                // A success clears the failure timestamp by setting it to 0.
                manager.settings.lastFailedUploadTime.set(0L);
                manager.scheduleNext();
                manager.diagnostics().verbose.logValues(statusCode, responseBody.length, "Successful upload. Got network response. code, size");
                QueueStore transactionStore = manager.store;
                UploadManager.checkComponent(transactionStore);
                // All deletions share one transaction, which is marked successful only after every
                // row is deleted or skipped; endTransaction sits in finally so the transaction is
                // closed on both paths.
                transactionStore.beginTransaction();
                try {
                    Iterator itt = list.iterator();
                    while (itt.hasNext()) {
                        Long item = (Long) itt.next();
                        try {
                            QueueStore rowStore = manager.store;
                            UploadManager.checkComponent(rowStore);
                            long currentId = item.longValue();
                            rowStore.verifyThread();
                            rowStore.verifyOpen();
                            SQLiteDatabase database = rowStore.database();
                            String[] args = {String.valueOf(currentId)};
                            try {
                                int d = database.delete("queue", "rowid=?", args);
                                // Each rowid must remove exactly one row; a row already gone
                                // counts as a failure.
                                if (d != 1) {
                                    throw new SQLiteException("Deleted fewer rows from queue than expected");
                                }
                            } catch (SQLiteException e) {
                                Logger logger = rowStore.host.logger;
                                Components.checkInitialized(logger);
                                logger.error.log("Failed to delete a bundle in a queue table", e);
                                // The exception is logged and rethrown, so the loop's catch
                                // decides whether to skip the row or abort the batch.
                                throw e;
                            }
                        } catch (SQLiteException e2) {
                            // rows listed here may fail to delete without aborting the batch
                            ArrayList skippable = manager.skippableRowIds;
                            // A failed row that is not in the skippable list aborts the loop,
                            // skips setTransactionSuccessful and lands in the database-error catch
                            // below.
                            if (skippable != null && skippable.contains(item)) {
                                continue;
                            }

                            throw e2;
                        }
                    }

                    QueueStore successStore = manager.store;
                    UploadManager.checkComponent(successStore);
                    successStore.setTransactionSuccessful();
                } finally {
                    QueueStore endStore = manager.store;
                    UploadManager.checkComponent(endStore);
                    endStore.endTransaction();
                }

                // The skippable list is cleared once the batch is done, so it covers only the
                // batch in flight.
                manager.skippableRowIds = null;
                NetworkMonitor network = manager.network;
                UploadManager.checkComponent(network);
                // With a connection and more rows waiting, the next upload starts at once;
                // otherwise nextUploadTime is reset to -1 and a later run is scheduled.
                if (network.isConnected() && manager.hasPendingUploads()) {
                    manager.uploadNow();
                } else {
                    manager.nextUploadTime = -1L;
                    manager.scheduleNext();
                }

                manager.uploadDisabledTime = 0L;
            } catch (SQLiteException e) {
                manager.diagnostics().error.log("Database error while trying to delete uploaded bundles", e);
                ((Listener) manager.clock()).getClass();
                // A database error records the elapsed-realtime moment at which uploading was
                // disabled, while a success resets that value to 0.
                manager.uploadDisabledTime = SystemClock.elapsedRealtime();
                manager.diagnostics().verbose.log("Disable upload, time", manager.uploadDisabledTime);
            }
        } finally  {
            // This runs on every exit, including the retry return and exceptions that are not
            // SQLite errors, so the uploading flag is always cleared.
            manager.uploading = false;
            manager.afterUpload();
        }
    }

    /**
     * The entry is stored under the key held in secondary, and the same registry is returned so
     * calls can be chained.
     */
    @Override
    public final Registry register(com.google.android.gms.internal.measurement.RegistryEntry entry) {
        ((Registry) this.primary).register((String) this.secondary, entry);
        return (Registry) this.primary;
    }

    /**
     * The binder's interface descriptor decides which wrapper is built, and exactly one of primary
     * and secondary is set. An unknown descriptor is logged and raises RemoteException.
     */
    public PayloadHandler(IBinder iBinder) throws RemoteException {

        this.type = 1;
        String str = iBinder.getInterfaceDescriptor();
        if ("android.os.IMessenger".equals(str)) {
            this.primary = new Messenger(iBinder);
            this.secondary = null;
        } else if ("com.google.android.gms.iid.IMessengerCompat".equals(str)) {
            this.secondary = new MessengerCompat(iBinder);
            this.primary = null;
        } else {
            Log.w("MessengerIpcClient", "Invalid interface descriptor: " + str);
            throw new RemoteException();
        }
    }


    public PayloadHandler(Object secondaryValue, Object primaryValue, int version)  {
        this.type = version;
        this.secondary = secondaryValue;
        this.primary = primaryValue;
    }

    /**
     * The latch starts at a count of 1 and the load is handed to the SDK executor; primary is not
     * assigned here, so it starts null.
     */
    public PayloadHandler(ValueLoader loader) {
        this.type = 0;
        this.secondary = new CountDownLatch(1);
        Sdk.getExecutor().execute(new FutureTask(new BackgroundCall(this, 0, loader)));
    }


    public PayloadHandler(Object primaryValue, int type, Object secondaryValue) {
        this.type = type;
        this.primary = primaryValue;
        this.secondary = secondaryValue;
    }

    @Override
    public final String toString() {
        switch (this.type) {
            // Type 7 renders the subscription change as JSON with "from" and "to"; any failure is
            // printed, and whatever was filled in is still returned, e.g. only "from" if the
            // second state fails.
            case 7:
                JSONObject stateSync = new JSONObject();
                try {
                    stateSync.put("from", ((OSSubscriptionState)primary).toJSONObject());
                    stateSync.put("to", ((OSSubscriptionState)secondary).toJSONObject());
                } catch (Throwable t) {
                    t.printStackTrace();
                }
                return stateSync.toString();
                default: return super.toString();
        }
    }






    /**
     * Returns null when either Listener check blocks opening a URL for this context. A missing or
     * non-JSON "custom" value makes the JSONObject constructor throw JSONException to the caller.
     */
    public final Uri getOpenUrl() throws JSONException {
        if (!Listener.isUrlOpenAllowed((Context)primary)) {
            return null;
        }
        if (Listener.isUrlOpenSuppressed((Context)primary)) {
            return null;
        }
        JSONObject jsonObject = new JSONObject(((JSONObject)secondary).optString("custom"));
        if (jsonObject.has("u")) {
            String url = jsonObject.optString("u");
            if (!Checks.areEqual(url, "")) {
                Checks.checkNotNullExpressionValue("url", url);
                // trim characters <= ' ' from both ends
                int end = url.length() - 1;
                boolean startFound = false;
                int start = 0;
                // The first phase moves start past leading characters at or below space, and the
                // second moves end back past trailing ones. For "  a b " this gives start 2 and
                // end 4, so the result is "a b" and inner spaces are kept. An all-blank string
                // ends with start = end + 1 and parses an empty URI.
                while (start <= end) {
                    char ch = url.charAt(!startFound ? start : end);
                    boolean blank = Checks.compare(ch, 32) <= 0;
                    if (!startFound) {
                        if (!blank) {
                            startFound = true;
                        } else {
                            start++;
                        }
                    } else if (blank) {
                        end--;
                    } else {
                        break;
                    }
                }
                return Uri.parse(url.subSequence(start, end + 1).toString());
            }
        }
        return null;
    }
}
