/*
 * Several callback interfaces share one constructor-supplied target, and each method casts that
 * target to the type it needs. onChanged forwards values to a Receiver and fetchValue reads a
 * Fetchable. handleReport may trigger a messaging topic sync, and onActivityResult starts work on
 * MainActivity. handleTaskResult branches on kind: 3 handles a crash-report enqueue, 4 copies a
 * task outcome into a ResultSink, and any other value parses a messaging registration Bundle. A
 * caller must therefore pair each kind with a target of the matching type.
 */
package app.callbacks;

import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.TopicsSubscriber;
import com.prileren.klondi.main.MainActivity;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

import fetch.Fetchable;
import functions.Receiver;
import logging.ReportLogger;
import providers.ValueProvider;
import reports.PendingReport;
import runtime.Preconditions;
import tasks.ReportHandler;
import tasks.ResultSink;
import tasks.PendingTask;
import tasks.TaskResultHandler;

public final class MultiTaskCallback implements TaskRunner.TaskCallback, ValueProvider.Factory, TaskResultHandler, ReportHandler,
        ActivityResultCallback, Observer {
    /**
     * Its runtime type must fit the callback that gets invoked, since every cast here is unchecked
     * and a mismatch throws ClassCastException.
     */
    public final Object target;
    // Selects which behaviour handleTaskResult provides.
    public final int kind;

    public MultiTaskCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object arg) {
        ((Receiver) this.target).handleResult(arg);
    }

    @Override
    public final Object fetchValue() {
        return ((Fetchable) this.target).get();
    }

    @Override
    public final Object handleTaskResult(PendingTask taskResult) throws IOException {
        switch(kind) {
            case 3: {
                boolean success;
                // Only a successful enqueue returns true; failing to delete the report file just
                // logs a warning and still counts as success.
                if(taskResult.isSuccessful()) {
                    PendingReport report = (PendingReport) taskResult.getResult();
                    ReportLogger logger = ReportLogger.DEFAULT;
                    logger.debug("Crashlytics report successfully enqueued to DataTransport: " + report.getId());
                    File file = report.getFile();
                    if(file.delete()) {
                        logger.debug("Deleted report file: " + file.getPath());
                    }
                    else {
                        logger.warn("Crashlytics could not delete report file: " + file.getPath(), null);
                    }
                    success = true;
                }
                else {
                    Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport",
                            taskResult.getException());
                    success = false;
                }
                return success;
            }
            case 4: {
                ResultSink sink = (ResultSink) target;
                if(taskResult.isSuccessful()) {
                    sink.setResult(taskResult.getResult());
                }
                else {
                    Exception e = taskResult.getException();
                    // A failed task must carry an exception, otherwise requireNonNull throws
                    // before the sink receives an error.
                    Objects.requireNonNull(e);
                    sink.setError(e);
                }
                // The sink is the only output of this case; the return value is always null.
                return null;
            }
            default: {
                // A missing Bundle is reported as SERVICE_NOT_AVAILABLE rather than passed on as
                // null.
                BaseBundle bundle = (Bundle) taskResult.getResult();
                if(bundle == null) {
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
                // "registration_id" wins over "unregistered"; for example, a Bundle holding only
                // unregistered="abc" returns "abc".
                String string = bundle.getString("registration_id");
                if(string == null) {
                    string = bundle.getString("unregistered");
                    if(string == null) {
                        // Without either id key the "error" entry decides the exception: "RST"
                        // becomes INSTANCE_ID_RESET, any other error text is used as the message,
                        // and no error at all falls through to SERVICE_NOT_AVAILABLE.
                        String error = bundle.getString("error");
                        if("RST".equals(error)) {
                            throw new IOException("INSTANCE_ID_RESET");
                        }
                        if(error != null) {
                            throw new IOException(error);
                        }
                        // The new Throwable only attaches the current stack trace to the warning.
                        Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                        throw new IOException("SERVICE_NOT_AVAILABLE");
                    }
                }
                return string;
            }
        }
    }

    @Override
    public final void handleReport(Object arg) {
        FirebaseMessaging messaging = (FirebaseMessaging) this.target;
        TopicsSubscriber syncTask = (TopicsSubscriber) arg;
        FirebaseMessaging.AutoInit settings = messaging.autoInit;
        boolean enabled;
        // Holding the settings lock keeps initialize() and the read of autoInitEnabled together;
        // an explicit setting overrides the app's data-collection default.
        synchronized(settings) {
            settings.initialize();
            Boolean setting = settings.autoInitEnabled;
            enabled = setting != null ? setting.booleanValue() : settings.messaging.firebaseApp.isDataCollectionDefaultEnabled();
        }
        // Nothing happens unless enabled and a topic operation is queued. syncWithDelay(0L) then runs
        // only if no sync was scheduled or running.
        if(enabled && syncTask.store.getNextTopicOperation() != null) {
            boolean running;
            // The flag is read under the subscriber's own lock so it agrees with the sync state it
            // guards.
            synchronized(syncTask) {
                running = syncTask.syncScheduledOrRunning;
            }
            if(!running) {
                syncTask.syncWithDelay(0L);
            }
        }
    }

    @Override
    public final void onActivityResult(Object arg) {
        MainActivity screenActivity = (MainActivity) this.target;
        Preconditions.checkNotNull("this$0", screenActivity);
        // The activity result's contents are ignored; every result starts work.
        screenActivity.startWork();
    }
}
