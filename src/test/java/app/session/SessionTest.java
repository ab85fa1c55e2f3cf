/*
 * Drives PayloadHandler in each of its roles and the two dialog result listeners under
 * Robolectric. The upload test shares one in-memory SQLite database, one UploadManager and the
 * analytics_upload preferences across a chain of responses, each step relying on the rows and
 * timestamps the one before left. The role test builds handlers from a JSON payload, subscription
 * states, binders, a loader and a registry, and checks what each constructor sets up. The dialog
 * test hosts SessionFragment in activities and checks result codes, extras and finishing.
 */
package app.session;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import analytics.UploadManager;

import android.app.Activity;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Binder;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteException;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.internal.measurement.RegistryEntry;
import com.onesignal.OSSubscriptionState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import registry.Registry;
import sdk.SdkError;

/** L1 upload response on a real SQLite queue, L2 open URL, L3 other roles, L4 dialog results. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {
    /**
     * In-memory database made per test instance; the manager below is built on it before any rows
     * go in.
     */
    private final SQLiteDatabase db = SQLiteDatabase.create(null);
    private final UploadManager manager = new UploadManager(RuntimeEnvironment.getApplication(), db);
    /**
     * Read to see which upload timestamps each response records.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("analytics_upload", 0);

    {
        // Runs after the field initializers, which come first in the text, so the queue table
        // exists; the four inserts get row ids 1 to 4.
        for (int i = 0; i < 4; i++) db.execSQL("INSERT INTO queue VALUES (?, ?, ?, NULL)", new Object[] {"a", i, new byte[1]});
    }

    /**
     * Sets the batch the response applies to, delivers it, and returns the rows left; every
     * response must clear the uploading flag whatever its outcome.
     */
    private long respond(int code, Throwable error, Long... ids) {
        manager.pendingRowIds = new ArrayList<>(Arrays.asList(ids));
        new PayloadHandler(manager, null, 3).onResponse("a", code, error, null, null);
        assertFalse(manager.uploading);
        return DatabaseUtils.queryNumEntries(db, "queue");
    }

    @Test
    public void uploadResponse() throws Exception {
        // Success deletes rows 1 to 3 of 4, leaving one, and stamps last_upload.
        assertEquals(1, respond(200, null, 1L, 2L, 3L));
        assertTrue(prefs.getLong("last_upload", 0) > 0);
        assertEquals(Arrays.asList(4L), manager.pendingRowIds); // online with rows left: next batch

        // A 500 keeps the row and stamps a failed upload but not a throttled one.
        assertEquals(1, respond(500, null, 4L));
        assertTrue(prefs.getLong("last_failed_upload", 0) > 0);
        assertEquals(0, prefs.getLong("last_throttled_upload", 0));
        // A 503 with an error counts as throttled; after these two failures row 4 has a retry
        // count of 2 and a later upload time is scheduled.
        assertEquals(1, respond(503, new RuntimeException(), 4L));
        assertEquals(2, DatabaseUtils.longForQuery(db, "SELECT retry_count FROM queue", null));
        assertTrue(prefs.getLong("last_throttled_upload", 0) > 0);
        assertTrue(manager.nextUploadTime > 0);

        assertEquals(1, respond(200, null, 4L, 99L)); // rolled back
        // Because 99 is not in the queue the whole batch is undone, keeping row 4, and uploads are
        // disabled.
        assertTrue(manager.uploadDisabledTime > 0);
        // Listing 99 as skippable lets the same kind of batch through: row 4 is deleted and the
        // disabled time, schedule, skippable list and failure stamp all reset.
        manager.skippableRowIds = new ArrayList<>(Arrays.asList(99L));
        assertEquals(0, respond(200, null, 99L, 4L));
        assertEquals(0, manager.uploadDisabledTime);
        assertEquals(-1, manager.nextUploadTime);
        assertNull(manager.skippableRowIds);
        assertEquals(0, prefs.getLong("last_failed_upload", -1));

        try {
            // Run from an executor thread the response is refused; the message arrives as the
            // cause of the ExecutionException.
            Executors.newSingleThreadExecutor().submit(() -> respond(200, null, 4L)).get();
            fail();
        } catch (ExecutionException e) {
            assertEquals("Call expected from worker thread", e.getCause().getMessage());
        }
    }

    private static Object openUrl(String custom) throws JSONException {
        // custom holds a JSON string whose u field is the URL.
        JSONObject payload = new JSONObject().put("custom", custom);
        return new PayloadHandler(RuntimeEnvironment.getApplication(), payload).getOpenUrl();
    }

    private static Binder binder(String descriptor) {
        Binder binder = new Binder();
        // A binder that reports the given descriptor, which is all the handler needs to choose its
        // role.
        binder.attachInterface(null, descriptor);
        return binder;
    }

    @Test
    public void payloadRoles() throws Exception {
        // Surrounding spaces and the newline are trimmed before the URL is built.
        assertEquals("https://a/", openUrl("{\"u\":\"  https://a/ \\n\"}").toString());
        // No URL text yields null rather than an address.
        assertNull(openUrl("{\"u\":\"\"}"));
        // Putting null removes the custom key, so reading it throws JSONException.
        assertThrows(JSONException.class, () -> openUrl(null));

        // The string form is JSON holding the from and to states; a null push token is written as
        // JSON null.
        JSONObject sync = new JSONObject(new PayloadHandler(new OSSubscriptionState("u", null, false), 7, new OSSubscriptionState("u", "t", false)).toString());
        assertEquals(JSONObject.NULL, sync.getJSONObject("from").get("pushToken"));
        assertTrue(sync.getJSONObject("to").getBoolean("isSubscribed"));

        // The descriptor picks the wrapper: android.os.IMessenger fills primary with a Messenger,
        // the compat name fills secondary, and any other name throws RemoteException.
        assertTrue(new PayloadHandler(binder("android.os.IMessenger")).primary instanceof Messenger);
        assertNotNull(new PayloadHandler(binder("com.google.android.gms.iid.IMessengerCompat")).secondary);
        assertThrows(RemoteException.class, () -> new PayloadHandler(binder("x.IOther")));

        PayloadHandler loaded = new PayloadHandler(() -> "value");
        PayloadHandler failed = new PayloadHandler(() -> { throw new SdkError("boom"); });
        // The latch in secondary is counted down whether loading ends with a value or an SdkError;
        // each wait is bounded at five seconds.
        assertTrue(((CountDownLatch) failed.secondary).await(5, TimeUnit.SECONDS));
        assertTrue(((CountDownLatch) loaded.secondary).await(5, TimeUnit.SECONDS));
        // The loaded value lands in primary.
        assertEquals("value", loaded.primary);

        Registry registry = new Registry();
        RegistryEntry entry = new RegistryEntry() { };
        // register stores the entry under the name given at construction and returns the registry.
        assertSame(registry, new PayloadHandler(registry, 0, "n").register(entry));
        assertSame(entry, registry.entries.get("n"));
    }

    private static FragmentActivity host(SessionFragment fragment) {
        // Builds a fully set-up activity and adds the fragment under tag s, committed now so it is
        // attached on return.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "s").commitNow();
        return activity;
    }

    @Test
    public void dialogResults() {
        SessionFragment fragment = new SessionFragment();
        new ResultFinishListener(fragment).onResult(null, null); // no activity yet: nothing
        FragmentActivity first = host(fragment);
        new ResultFinishListener(fragment).onResult(null, null);
        // With an attached activity the listener sets RESULT_OK with an empty extras bundle and
        // finishes the activity.
        assertEquals(Activity.RESULT_OK, shadowOf(first).getResultCode());
        assertTrue(shadowOf(first).getResultIntent().getExtras().isEmpty());
        assertTrue(first.isFinishing());

        SessionFragment other = new SessionFragment();
        FragmentActivity second = host(other);
        Bundle values = new Bundle();
        values.putString("k", "v");
        // An error makes the result RESULT_CANCELED, yet the values still go into the result
        // intent.
        new SessionResultListener(other).onResult(values, new SdkError("e"));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(second).getResultCode());
        assertEquals("v", shadowOf(second).getResultIntent().getStringExtra("k"));
    }
}
