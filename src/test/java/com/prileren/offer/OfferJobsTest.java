/*
 * Exercises OfferActivity end to end. start opens it through Robolectric with the offer_url extra
 * and an optional NotifyUrl, and the helpers reach its WebView, its view model's DataSource and
 * the intents it starts. finishPage and navigate call the WebView client's callbacks directly,
 * since Robolectric's WebView loads nothing itself. finishPage also joins each child job of the
 * activity's lifecycle scope, so the link save has ended before a test reads the store. The tests
 * cover loading, link saving and the close on a marker page, URL routing to intents, back
 * navigation, file chooser answers and notification opening.
 */
package com.prileren.offer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.*;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.*;

import androidx.lifecycle.LifecycleOwnerKt;

import CallbackHub.Listener;
import app.offer.chooser.FileChooserClient;
import inputmethod.ContentCommitHandler;
import com.onesignal.OneSignal;
import data.DataSource;

import java.lang.reflect.*;
import java.time.Duration;
import java.util.*;

import kotlin.UninitializedPropertyAccessException;
import kotlin.coroutines.*;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.*;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

/** Jobs O1-O7: the offer page as OfferActivity runs it. */
@RunWith(RobolectricTestRunner.class)
public class OfferJobsTest {
    /**
     * Every test loads this URL through the offer_url extra; the notification tests add paths to
     * it.
     */
    private static final String START = "https://example.org/";
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowApplication shadowApp = shadowOf(app);

    static Object await(Function2<CoroutineScope, Continuation<Object>, Object> call) throws InterruptedException {
        // Runs a suspend call to completion on the calling thread and returns its value. The raw
        // Function2 cast lets a Java lambda serve as the block.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (Function2) call);
    }

    private OfferActivity start(String notifyUrl) {
        Intent intent = new Intent(app, OfferActivity.class).putExtra("offer_url", START);
        // A null notifyUrl leaves the extra out entirely; loadsTheOfferPage compares that with the
        // literal "null" and with an empty string.
        if (notifyUrl != null) intent.putExtra("NotifyUrl", notifyUrl);
        return Robolectric.buildActivity(OfferActivity.class, intent).setup().get();
    }

    private Intent next() {
        return shadowApp.getNextStartedActivity();
    }

    private static WebView page(OfferActivity a) {
        return (WebView) a.binding.offerView;
    }

    private static String loaded(OfferActivity a) {
        return shadowOf(page(a)).getLastLoadedUrl();
    }

    private static DataSource store(OfferActivity a) {
        // store is the DataSource the activity's view model saves links into, reached so a test
        // can seed it and read it back.
        return ((OfferViewModel) a.viewModel.getValue()).store;
    }

    /** Finishes a page (Robolectric's title is the last loaded URL) and waits for the save on IO. */
    private static void finishPage(OfferActivity a, String url) throws InterruptedException {
        // The loadUrl comes first; without it, onPageFinished would see the previous page's title
        // instead of url.
        page(a).loadUrl(url);
        shadowOf(page(a)).getWebViewClient().onPageFinished(page(a), url);
        // The lifecycle scope's Job is the parent of each coroutine the activity launched, so
        // joining its children waits for the save on IO. Only the children present when the list
        // is taken are joined.
        Job scope = JobKt.getJob(LifecycleOwnerKt.getLifecycleScope(a).getCoroutineContext());
        for (Job job : SequencesKt.toList(scope.getChildren())) await((s, c) -> job.join(c));
    }

    static <T> T proxy(Class<T> type, InvocationHandler answer) {
        // Every method call on the proxy, equals and toString included, goes to answer, so it fits
        // interfaces where the test needs one method.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, answer));
    }

    private static boolean navigate(OfferActivity a, String url) {
        // Every method of this fake request answers with the parsed Uri, so getUrl yields the
        // target.
        WebResourceRequest request = proxy(WebResourceRequest.class, (p, m, args) -> Uri.parse(url));
        // A true answer from shouldOverrideUrlLoading means the WebView does not load the URL
        // itself.
        return shadowOf(page(a)).getWebViewClient().shouldOverrideUrlLoading(page(a), request);
    }

    @Test
    public void loadsTheOfferPage() {
        OfferActivity a = start(null);
        // The offer URL is loaded at start, mixed content is disallowed, and the activity
        // registers itself as the OneSignal open handler through a ContentCommitHandler of kind 7.
        assertEquals(START, loaded(a));
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, page(a).getSettings().getMixedContentMode());
        assertSame(a, ((ContentCommitHandler) OneSignal.notificationOpenedHandler).target);
        assertEquals(7, ((ContentCommitHandler) OneSignal.notificationOpenedHandler).kind);
        // The latest dialog is the loading indicator. It shows at start and is expected gone after
        // 750 ms of looper time.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(750));
        assertFalse(loading.isShowing());
        // A NotifyUrl of the literal "null" or an empty string is ignored, and the offer URL still
        // loads.
        assertEquals(START, loaded(start("null")));
        assertEquals(START, loaded(start("")));
    }

    @Test
    public void savesTheFirstLinkAndClosesOnTheMarkerTitle() throws Exception {
        OfferActivity a = start(null);
        DataSource store = store(a);
        // The saved link starts as an empty string. After two finished pages only the first URL is
        // kept.
        await((s, c) -> store.saveLink("", c));
        finishPage(a, START + "first");
        finishPage(a, START + "second");
        assertEquals(START + "first", await((s, c) -> store.getString("saved_link", c)));

        // A plain activity set as the delegate stands in for the launcher. Finishing the page
        // whose path is the marker must close both it and the offer activity.
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        Listener.delegator.setDelegate(launcher);
        finishPage(a, START + "qo0rrqvrj3w0");
        assertTrue(a.isFinishing());
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void routesNavigations() {
        OfferActivity a = start(null);
        // Another page on the site is taken over (true) and handed to an intent that carries the
        // URL as its data.
        assertTrue(navigate(a, START + "x"));
        assertEquals(START + "x", next().getDataString());
        assertFalse(navigate(a, "igep://a"));
        assertNull(next());
        assertFalse(navigate(a, "igepu://w.ax/rixptxju/p"));
        assertEquals(Intent.ACTION_VIEW, next().getAction());
        // An nntlvr: URL becomes exactly one chooser wrapping an intent whose only EXTRA_EMAIL
        // entry is the text after the colon.
        assertTrue(navigate(a, "nntlvr:a@b.c"));
        Intent mail = next();
        assertNull(next());
        assertEquals(Intent.ACTION_CHOOSER, mail.getAction());
        Intent send = mail.getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[]{"a@b.c"}, send.getStringArrayExtra(Intent.EXTRA_EMAIL));
        // A urw: URL becomes a chooser wrapping ACTION_DIAL, with the whole URL as its data.
        assertTrue(navigate(a, "urw:123"));
        Intent dial = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertNull(next());
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("urw:123", dial.getDataString());
        // With checkActivities on, Robolectric throws when no activity resolves a started intent.
        // The navigation is still expected to answer true and to record nothing.
        shadowApp.checkActivities(true);
        assertTrue(navigate(a, START + "y"));
        assertNull(next());
    }

    @Test
    public void backStepsThroughHistoryAndNeverCloses() {
        OfferActivity a = start(null);
        ShadowWebView web = shadowOf(page(a));
        // The history holds three entries with page 3 loaded. The first back only calls goBack;
        // the second also leaves START as the last loaded URL.
        for (String url : new String[]{"1", "2", "3"}) web.pushEntryToHistory(START + url);
        page(a).loadUrl(START + "3");
        a.onBackPressed();
        assertEquals(1, web.getGoBackInvocations());
        assertEquals(START + "3", web.getLastLoadedUrl());
        a.onBackPressed();
        assertEquals(START, web.getLastLoadedUrl());
        assertEquals(2, web.getGoBackInvocations());
        // viewSettings.flag is up after the second back and is expected down after 500 ms of
        // looper time. A third back then neither goes back nor finishes the activity.
        assertTrue(a.viewSettings.flag);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(a.viewSettings.flag);
        a.onBackPressed();
        assertEquals(2, web.getGoBackInvocations());
        assertFalse(a.isFinishing());
    }

    @Test
    public void answersFileInputs() {
        OfferActivity a = start(null);
        // The activity's chrome client keeps the pending callback in filePathCallback until
        // onActivityResult answers it.
        FileChooserClient chooser = a.customWebChromeClient;
        List<Uri[]> answers = new ArrayList<>();
        shadowApp.grantPermissions(Manifest.permission.CAMERA);
        // With CAMERA granted, the chooser starts at once for result with request code 1323 and an
        // empty EXTRA_INITIAL_INTENTS array.
        assertTrue(chooser.onShowFileChooser(page(a), answers::add, null));
        ShadowActivity.IntentForResult shown = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(1323, shown.requestCode);
        assertEquals(0, shown.intent.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS).length);
        // A second request while one is pending answers the first callback with null, which is
        // what answers.get(0) holds.
        chooser.onShowFileChooser(page(a), answers::add, null);
        assertNull(answers.get(0));
        Uri picked = Uri.parse("content://files/1");
        // The picked Uri answers the newer callback, which is then cleared.
        a.onActivityResult(1323, Activity.RESULT_OK, new Intent().setData(picked));
        assertArrayEquals(new Uri[]{picked}, answers.get(1));
        assertNull(chooser.filePathCallback);

        // With CAMERA denied, the chooser first asks for it with request code 2000. Even a denial
        // (-1, PERMISSION_DENIED) still opens the chooser with code 1323.
        shadowApp.denyPermissions(Manifest.permission.CAMERA);
        chooser.onShowFileChooser(page(a), answers::add, null);
        assertEquals(2000, shadowOf(a).getLastRequestedPermission().requestCode);
        a.onRequestPermissionsResult(2000, new String[]{Manifest.permission.CAMERA}, new int[]{-1});
        assertEquals(1323, shadowOf(a).getNextStartedActivityForResult().requestCode);
        // A cancelled result answers the callback with null.
        a.onActivityResult(1323, Activity.RESULT_CANCELED, null);
        assertNull(answers.get(2));
        // An OK result with no data Intent is expected to throw Kotlin's
        // UninitializedPropertyAccessException.
        assertThrows(UninitializedPropertyAccessException.class, () -> a.onActivityResult(1323, Activity.RESULT_OK, null));
    }

    @Test
    public void opensATappedNotification() throws Exception {
        start(null);
        // A notification whose custom JSON has an empty u field opens nothing.
        OneSignal.openNotification(app, new JSONObject().put("custom", "{\"u\":\"\"}"));
        assertNull(next());
        // A non-empty u starts a new OfferActivity with the original offer URL and NotifyFlag set;
        // that activity then loads the notification URL instead.
        OneSignal.openNotification(app, new JSONObject().put("custom", "{\"u\":\"" + START + "n\"}"));
        Intent opened = next();
        assertEquals(OfferActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(START, opened.getStringExtra("offer_url"));
        assertTrue(opened.getBooleanExtra("NotifyFlag", false));
        OfferActivity b = Robolectric.buildActivity(OfferActivity.class, opened).setup().get();
        assertEquals(START + "n", loaded(b));
        DataSource store = store(b);
        // The saved link is seeded empty. A page finished in an activity opened from a
        // notification is expected to leave it unchanged.
        await((s, c) -> store.saveLink("", c));
        finishPage(b, START + "n");
        assertEquals("", await((s, c) -> store.getString("saved_link", c)));

        // With no handler registered, opening starts nothing at once. The next OfferActivity to
        // start then launches an intent carrying that URL as its NotifyUrl extra.
        OneSignal.notificationOpenedHandler = null;
        OneSignal.openNotification(app, new JSONObject().put("custom", "{\"u\":\"" + START + "m\"}"));
        assertNull(next());
        start(null);
        assertEquals(START + "m", next().getStringExtra("NotifyUrl"));
    }
}
