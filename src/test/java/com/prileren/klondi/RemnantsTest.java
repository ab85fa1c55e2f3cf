/*
 * Checks small app pieces with one call each: value semantics and null checks of the tracking
 * models, the integrity check with no model, the activity-result and dialog-click handlers, and
 * MultiTaskCallback, whose integer role picks how a task result is handled. Role 0 turns a
 * registration Bundle into a token or an IOException. Role 4 forwards a result or an error into a
 * ResultSink. Role 3 deletes a pending report's file and answers true, or answers false for a
 * failed task. The static helpers build completed or failed tasks and one-entry Bundles, so each
 * case fits on one line.
 */
package com.prileren.klondi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.IOException;

import app.callbacks.ActivityResultHandler;
import app.callbacks.ContentDialog;
import app.callbacks.DialogContentClickListener;
import app.callbacks.MultiTaskCallback;
import app.callbacks.TaskRunner;
import app.tracking.model.ReferrerModel;
import app.tracking.model.RemoteModel;
import reports.PendingReport;
import security.IntegrityDetector;
import tasks.PendingTask;
import tasks.ResultSink;
import tasks.TaskCalls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** M9 tracking models, M10-M12 the SDK remnants. */
@RunWith(RobolectricTestRunner.class)
public class RemnantsTest {

    @Test
    public void modelsHaveValueSemantics() {
        // Equal fields give equal objects and equal hash codes; changing only the middle field is
        // enough to break equality.
        assertEquals(new RemoteModel("b", "k", "g"), new RemoteModel("b", "k", "g"));
        assertEquals(new RemoteModel("b", "k", "g").hashCode(), new RemoteModel("b", "k", "g").hashCode());
        assertNotEquals(new RemoteModel("b", "k", "g"), new RemoteModel("b", "x", "g"));
        // The no-argument ReferrerModel fills all seven fields with the string "null".
        assertEquals(new ReferrerModel("null", "null", "null", "null", "null", "null", "null"), new ReferrerModel());
        // toString lists the fields as baseLink, afKeyState, gameState. The no-argument
        // RemoteModel holds real nulls, unlike ReferrerModel's "null" strings.
        assertEquals("RemoteModel(baseLink=null, afKeyState=null, gameState=null)", new RemoteModel().toString());
        try {
            // The third constructor argument is named campId. Passing null there must throw a
            // NullPointerException whose message names it.
            new ReferrerModel("a", "b", null, "d", "e", "f", "g");
            fail();
        } catch (NullPointerException e) {
            assertTrue(e.getMessage().contains("campId"));
        }
    }

    @Test
    public void integrityCheckWithoutModelIsNotTampered() {
        // With no model to compare against, isTampered("x") is expected to answer false.
        assertFalse(IntegrityDetector.INSTANCE.isTampered("x"));
    }

    @Test
    public void loginResultIsForwardedOrFinishes() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).create().get();
        Object[] seen = new Object[3];
        // The runner records what it is given and answers false on both calls. That shows whether
        // the activity finishes depends on the result code, not on the runner's answer.
        TaskRunner runner = new TaskRunner() {
            @Override
            public boolean dispatch(int requestCode, int resultCode, Intent data) {
                seen[0] = requestCode;
                seen[1] = resultCode;
                seen[2] = data;
                return false;
            }
        };
        Intent data = new Intent("x");
        new ActivityResultHandler(() -> runner, activity).handleResult(new ActivityResult(Activity.RESULT_OK, data));
        // The handler passes on the fixed request code 0xface, RESULT_OK as -1, and the very same
        // Intent instance.
        assertEquals(0xface, seen[0]);
        assertEquals(-1, seen[1]);
        assertSame(data, seen[2]);
        assertFalse(activity.isFinishing());
        // A cancelled result with no data finishes the activity.
        new ActivityResultHandler(() -> runner, activity).handleResult(new ActivityResult(Activity.RESULT_CANCELED, null));
        assertTrue(activity.isFinishing());

        // The dialog and the pending code are set by hand so onClick has something to show. The
        // click must put a TextView holding the pending text as the first child of the dialog's
        // content view.
        ContentDialog owner = new ContentDialog(activity);
        owner.dialog = new Dialog(activity);
        owner.pending = new TaskRunner.Pending("AB12");
        new DialogContentClickListener(owner).onClick(owner.dialog, 0);
        ViewGroup content = owner.dialog.findViewById(android.R.id.content);
        assertEquals("AB12", ((TextView) content.getChildAt(0)).getText().toString());
    }

    /**
     * Builds a PendingTask that has already failed with e, by setting the error on a fresh
     * ResultSink and taking its task.
     */
    private static PendingTask failed(Exception e) {
        ResultSink sink = new ResultSink();
        sink.setError(e);
        return sink.task;
    }

    /**
     * Runs role 0 with no sink on a task that already holds bundle and returns its result as a
     * String; an IOException from the callback reaches the caller.
     */
    private static String token(Bundle bundle) throws IOException {
        return (String) new MultiTaskCallback(0, null).handleTaskResult(TaskCalls.forResult(bundle));
    }

    private static Bundle bundle(String key, String value) {
        Bundle b = new Bundle();
        b.putString(key, value);
        return b;
    }

    /**
     * Fails the test unless role 0 throws an IOException with exactly this message.
     */
    private static void assertIoError(String message, Bundle bundle) {
        try {
            token(bundle);
            fail();
        } catch (IOException e) {
            assertEquals(message, e.getMessage());
        }
    }

    @Test
    public void taskCallbackRoles() throws Exception {
        // Values under registration_id and unregistered both come back as the token. An error
        // value of RST is reported as INSTANCE_ID_RESET, TOO_MANY is passed through as it is, and
        // an empty or null bundle gives SERVICE_NOT_AVAILABLE.
        assertEquals("tok", token(bundle("registration_id", "tok")));
        assertEquals("gone", token(bundle("unregistered", "gone")));
        assertIoError("INSTANCE_ID_RESET", bundle("error", "RST"));
        assertIoError("TOO_MANY", bundle("error", "TOO_MANY"));
        assertIoError("SERVICE_NOT_AVAILABLE", new Bundle());
        assertIoError("SERVICE_NOT_AVAILABLE", null);

        ResultSink sink = new ResultSink();
        // Role 4 copies a successful result into the sink's task, and on failure it hands on the
        // same exception object, as assertSame checks.
        new MultiTaskCallback(4, sink).handleTaskResult(TaskCalls.forResult("r"));
        assertEquals("r", sink.task.getResult());
        ResultSink errors = new ResultSink();
        IOException error = new IOException("e");
        new MultiTaskCallback(4, errors).handleTaskResult(failed(error));
        assertSame(error, errors.task.getException());

        // The report file lives in the app cache dir. Role 3 given a completed PendingReport
        // answers true and must delete that file; given a failed task it answers false.
        File file = File.createTempFile("report", ".json", RuntimeEnvironment.getApplication().getCacheDir());
        assertEquals(true, new MultiTaskCallback(3, null).handleTaskResult(TaskCalls.forResult(new PendingReport("id", file))));
        assertFalse(file.exists());
        assertEquals(false, new MultiTaskCallback(3, null).handleTaskResult(failed(new IOException())));
    }
}
