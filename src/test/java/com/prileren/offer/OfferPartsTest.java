/*
 * Tests the offer flow's supporting parts one at a time with hand-built inputs. These are the
 * DataImplementation link store over AndroidX DataStore, the PreferencesDataStore wrapper and the
 * edit helper, and CommitContentConnection's handling of content committed by a keyboard. Also
 * covered are LanguageSourceHolder's choice of language and ContentCommitHandler, whose answer
 * depends on its integer kind, the object it holds and the callback method called. Suspend calls
 * go through OfferJobsTest.await, and interfaces are faked with OfferJobsTest.proxy.
 */
package com.prileren.offer;

import static com.prileren.offer.OfferJobsTest.await;
import static com.prileren.offer.OfferJobsTest.proxy;
import static org.junit.Assert.*;

import android.app.Application;
import android.content.*;
import android.net.Uri;
import android.os.PowerManager;
import android.view.*;
import android.view.inputmethod.*;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.*;

import app.datastore.*;
import app.logging.*;
import inputmethod.*;
import com.android.internal.inputmethod.IInputContentUriToken;
import com.google.android.gms.internal.measurement.PreferenceStore;
import com.google.firebase.messaging.WakeLockHolder;
import common.DefaultLanguageSource;
import crashlytics.BreadcrumbDispatcher;
import data.implementation.*;
import localization.LanguageSourceHolder;
import ndk.*;
import work.WorkHolder;

import java.util.*;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

/** Jobs O8-O12: the saved-link store, datastore utilities, IME content, language source, SDK callbacks. */
@RunWith(RobolectricTestRunner.class)
public class OfferPartsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void savedLinkStore() throws Exception {
        // saveLink writes under the saved_link key, which getString then reads back unchanged.
        DataImplementation store = new DataImplementation(app);
        await((s, c) -> store.saveLink("https://a/", c));
        assertEquals("https://a/", await((s, c) -> store.getString("saved_link", c)));
        // a number under the asked name is a read error
        await((s, c) -> PreferencesKt.edit(DataStoreKt.getDataStore(app), (p, c2) -> { p.set(PreferencesKeys.intKey("count"), 1); return Unit.INSTANCE; }, c));
        // The failed string read comes back as an empty string and leaves a log line under the
        // DATA tag instead of throwing.
        assertEquals("", await((s, c) -> store.getString("count", c)));
        assertFalse(ShadowLog.getLogsForTag("DATA").isEmpty());
    }

    @Test
    public void datastoreStoresFrozenCopiesAndEditsCopies() throws Exception {
        Preferences.Key<String> key = PreferencesKeys.stringKey("k");
        // A one-slot array holds the stored Preferences so the anonymous DataStore can replace it.
        Preferences[] stored = {PreferencesFactory.createEmpty()};
        // The fake emits the current value once and stores whatever the transform returns, so the
        // test sees exactly what PreferencesDataStore passes down.
        PreferencesDataStore store = new PreferencesDataStore(new DataStore<Preferences>() {
            public Flow<Preferences> getData() {
                return FlowKt.flowOf(stored[0]);
            }

            public Object updateData(Function2 transform, Continuation cont) {
                return stored[0] = (Preferences) transform.invoke(stored[0], cont);
            }
        });
        // The transform returns a mutable copy, yet the stored value must be frozen: setting on it
        // throws IllegalStateException even though its type is MutablePreferences.
        await((s, c) -> store.updateData((p, c2) -> PreferencesFactory.createMutable(key.to("v")), c));
        assertEquals("v", stored[0].get(key));
        assertThrows(IllegalStateException.class, () -> ((MutablePreferences) stored[0]).set(key, "w"));
        // getData hands back the stored object itself, as assertSame checks.
        assertSame(stored[0], await((s, c) -> FlowKt.first(store.getData(), c)));

        // edit works on a copy, so the result holds x while the stored Preferences still hold v.
        Preferences edited = (Preferences) await((s, c) -> EditContinuationKt.edit(stored[0], (m, c2) -> { m.set(key, "x"); return Unit.INSTANCE; }, c));
        assertEquals("x", edited.get(key));
        assertEquals("v", stored[0].get(key));
    }

    @Test
    public void handsImeContentToTheView() {
        View view = new View(app);
        List<ContentInfo> received = new ArrayList<>();
        // The listener takes image content: add returns true, so it answers null, which tells the
        // view the payload was consumed.
        view.setOnReceiveContentListener(new String[]{"image/*"}, (v, payload) -> received.add(payload) ? null : payload);
        boolean[] wrapped = {false};
        // Any call that reaches the wrapped InputConnection sets wrapped[0], showing the
        // connection fell back to its target.
        InputConnection target = proxy(InputConnection.class, (p, m, args) -> wrapped[0] = true);
        CommitContentConnection connection = new CommitContentConnection(target, new ContentCommitHandler(0, view));
        Uri uri = Uri.parse("content://images/1");
        InputContentInfo info = new InputContentInfo(uri, new ClipDescription("img", new String[]{"image/png"}), Uri.parse("https://l/"));
        int grant = InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION;
        // With a read grant, the content goes to the view's listener as a SOURCE_INPUT_METHOD
        // ContentInfo that carries the original InputContentInfo in its extras, and the target is
        // not called.
        assertTrue(connection.commitContent(info, grant, null));
        ContentInfo got = received.get(0);
        assertEquals(uri, got.getClip().getItemAt(0).getUri());
        assertEquals(ContentInfo.SOURCE_INPUT_METHOD, got.getSource());
        assertSame(info, got.getExtras().getParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO"));
        assertFalse(wrapped[0]);

        // With a URI token that throws SecurityException on every call, the commit is handed to
        // the wrapped connection instead. Its true answer comes back, and the view receives
        // nothing more.
        info.setUriToken(proxy(IInputContentUriToken.class, (p, m, args) -> { throw new SecurityException(); }));
        assertTrue(connection.commitContent(info, grant, null));
        assertTrue(wrapped[0]);
        assertEquals(1, received.size());
    }

    @Test
    public void picksTheStoredOrTheDeviceLanguage() {
        // An empty PreferenceStore subclass is enough here; the stored language is seeded in the
        // OneSignal SharedPreferences file.
        PreferenceStore prefs = new PreferenceStore() { };
        LanguageSourceHolder holder = new LanguageSourceHolder(prefs);
        // With nothing stored, the holder uses DefaultLanguageSource, which reports the JVM
        // default locale's language.
        assertTrue(holder.languageSource instanceof DefaultLanguageSource);
        assertEquals(Locale.getDefault().getLanguage(), holder.languageSource.getLanguage());
        // A value under PREFS_OS_LANGUAGE takes over; the test builds a new holder to see it.
        app.getSharedPreferences("OneSignal", 0).edit().putString("PREFS_OS_LANGUAGE", "de").commit();
        holder = new LanguageSourceHolder(prefs);
        assertEquals("de", holder.languageSource.getLanguage());
    }

    @Test
    public void answersSdkCallbacksByTarget() {
        PowerManager.WakeLock lock = app.getSystemService(PowerManager.class).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "t");
        lock.acquire();
        WakeLockHolder.wakeLock = lock;
        // Kind 5 with an intent marked EXTRA_WAKEFUL_INTENT releases the wake lock held in
        // WakeLockHolder.wakeLock.
        new ContentCommitHandler(5, new Intent().putExtra(WakeLockHolder.EXTRA_WAKEFUL_INTENT, true)).onComplete(null);
        assertFalse(lock.isHeld());
        ScheduledExecutorService pool = Executors.newSingleThreadScheduledExecutor();
        ScheduledFuture<?> future = pool.schedule(() -> { }, 1, TimeUnit.HOURS);
        // Kind 1 cancels the future it holds when onComplete is called.
        new ContentCommitHandler(1, future).onComplete(null);
        assertTrue(future.isCancelled());
        pool.shutdown();

        int[] runs = {0};
        // Kind 0 holding a WorkHolder runs its work exactly once from call() and returns null.
        assertNull(new ContentCommitHandler(0, new WorkHolder(() -> runs[0]++)).call());
        assertEquals(1, runs[0]);
        NativeComponentHolder holder = new NativeComponentHolder();
        NativeComponent component = new NativeComponent() { };
        // onAvailable stores the provider's component into the holder's component slot.
        new ContentCommitHandler(0, holder).onAvailable(() -> component);
        assertSame(component, holder.component.get());

        BreadcrumbListener listener = message -> { };
        BreadcrumbDispatcher crashlytics = new BreadcrumbDispatcher(new CrashlyticsBreadcrumbs());
        // registerHandler on a BreadcrumbDispatcher queues the listener in pendingListeners.
        new ContentCommitHandler(0, crashlytics).registerHandler(listener);
        assertEquals(List.of(listener), crashlytics.pendingListeners);
    }
}
