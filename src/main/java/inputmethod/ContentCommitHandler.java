/*
 * One class implements several unrelated callback interfaces, and each callback casts target to
 * the type it needs. An instance therefore works only for the callbacks that match the object it
 * was built with. kind is read only in onComplete. commitContent turns content from an input
 * method into a ClipData payload and hands it to ViewContentReceiver for the target View. The
 * remaining callbacks run a worker, store a native component, register a breadcrumb listener or
 * relaunch OfferActivity.
 */
package inputmethod;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputContentInfo;

import com.google.firebase.messaging.WakeLockHolder;
import com.onesignal.OneSignal;
import com.prileren.offer.OfferActivity;

import components.DeferredValue;
import components.ValueProvider;
import crashlytics.BreadcrumbDispatcher;
import app.logging.BreadcrumbListener;
import app.logging.BreadcrumbRegistry;
import app.logging.CrashlyticsBreadcrumbs;
import ndk.NativeComponent;
import ndk.NativeComponentHolder;
import providers.ValueSupplier;
import tasks.CancelCallback;
import tasks.PendingTask;
import viewcontent.ContentPayload;
import viewcontent.ViewContentReceiver;
import work.WorkHolder;

import java.util.concurrent.ScheduledFuture;

/**
 * Shared callback whose behaviour depends on its kind and target; it also hands
 * content committed by an input method over to the target view.
 */
public final class ContentCommitHandler implements ContentReceiver, ValueSupplier.Callback, BreadcrumbRegistry, DeferredValue.Handler, CancelCallback, OneSignal.OSNotificationOpenedHandler {
	
	/**
	 * Read only by onComplete; every other callback ignores it.
	 */
	public final int      kind;
	/**
	 * Its runtime type must match the callback that is invoked, otherwise the cast in that
	 * callback throws ClassCastException.
	 */
	public final Object   target;
	
	public ContentCommitHandler(final int kind, final Object target) {
		this.kind = kind;
		this.target = target;
	}
	
	@Override public final void onComplete(final PendingTask task) {
		switch (kind) {
			// With kind 5, target must be an Intent and its wakeful hold is completed; any other
			// kind treats target as a ScheduledFuture.
			case 5: WakeLockHolder.completeWakefulIntent((Intent) target); return;
			// cancel(false) stops a future that has not started but does not interrupt one already
			// running.
			default: ((ScheduledFuture) target).cancel(false); return;
		}
	}
	
	/**
	 * Starts a new OfferActivity from the target activity, passing its receivedData, the launch
	 * URL and a true NotifyFlag as extras.
	 */
	@Override public final void notificationOpened(final String launchUrl) {
		OfferActivity a = (OfferActivity) target;
		Intent intent = new Intent(a, OfferActivity.class);
		intent.putExtra("offer_url", a.receivedData);
		intent.putExtra("NotifyUrl", launchUrl);
		intent.putExtra("NotifyFlag", true);
		a.startActivity(intent);
	}
	
	public final boolean commitContent(final InputContentInfoCompat inputContentInfo, final int flags, Bundle opts) {
		View view = (View) target;
		
		// Only on API 25 and above, and only when the read-grant flag is set, is a URI permission
		// requested; if the request throws, the content is refused by returning false.
		if(Build.VERSION.SDK_INT >= 25 && (flags & InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
			try {
				inputContentInfo.contentInfo.requestPermission();
			} catch (Exception e) {
				Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
				return false;
			}
			
			// The platform object is stored in a copy of opts, never in the caller's Bundle, under
			// the androidx extra key.
			InputContentInfo platformInfo = (InputContentInfo)inputContentInfo.contentInfo.unwrap();
			
			if(opts == null)
				opts = new Bundle();
			else
				opts = new Bundle(opts);
			opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", platformInfo);
		}
		
		ClipDescription description = inputContentInfo.contentInfo.getDescription();
		ClipData.Item item = new ClipData.Item(inputContentInfo.contentInfo.getContentUri());
		
		ClipData clip = new ClipData(description, item);
		ContentPayload.Builder builder;
		// API 31 and above use the platform-backed builder and earlier versions the compat
		// builder; both get the same clip and the value 2.
		if (Build.VERSION.SDK_INT >= 31) {
			builder = new ContentPayload.PlatformBuilder(clip, 2);
		} else {
			builder = new ContentPayload.CompatBuilder(clip, 2);
		}
		
		builder.setLinkUri(inputContentInfo.contentInfo.getLinkUri());
		builder.setExtras(opts);
		// Returns true only when receiveContent returns null; any other return value reports the
		// commit as not handled.
		return ViewContentReceiver.receiveContent(view, builder.build()) == null;
	}
	
	/**
	 * Runs the target WorkHolder's worker on the calling thread and always returns null.
	 */
	@Override public final Object call() {
		((WorkHolder) target).worker.execute();
		return null;
	}
	
	@Override public final void onAvailable(final ValueProvider asyncFetch) {
		NativeComponentHolder holder = (NativeComponentHolder) target;
		
		if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
			Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
		}
		
		// The debug line is written only when the tag is loggable at DEBUG; the fetched value is
		// stored either way.
		NativeComponent nativeComponent = (NativeComponent) asyncFetch.get();
		holder.component.set(nativeComponent);
	}
	
	@Override public final void registerHandler(final BreadcrumbListener breadcrumbHandler) {
		BreadcrumbDispatcher handler = (BreadcrumbDispatcher) target;
		
		// Holding the dispatcher's lock keeps the pending list and the registration together. A
		// CrashlyticsBreadcrumbs source also records the listener in pendingListeners, and the
		// listener is registered with source in every case.
		synchronized (handler) {
			if (handler.source instanceof CrashlyticsBreadcrumbs) {
				handler.pendingListeners.add(breadcrumbHandler);
			}
			
			handler.source.registerHandler(breadcrumbHandler);
		}
	}
}
