/*
 * Covers application start, how MainActivity routes a launch, and the view-model factory. Routing
 * reads a saved link from the process-wide DataStore and a template from preferences, so setUp
 * clears the link before each test. A saved link leads to OfferActivity with the launch extras, a
 * template with a base link leads to OfferActivity with tracking parameters, and neither leads to
 * GameActivity. Routing finishes in the background, so tests poll the main looper with await until
 * a started activity shows up.
 */
package com.prileren.klondi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.onesignal.OneSignal;
import com.prileren.game.GameActivity;
import com.prileren.klondi.main.MainActivity;
import com.prileren.klondi.main.MainViewModel;
import com.prileren.offer.OfferActivity;

import java.util.function.Supplier;

import data.implementation.DataImplementation;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** M1 app start, M2 launch routing, M8 view-model injection. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        // The DataStore is one per process: clear a link an earlier test left.
        saveLink(app, "");
    }

    static void saveLink(Context context, String link) throws InterruptedException {
        // runBlocking drives the suspending saveLink from Java, handing it the coroutine's
        // continuation, so the link is stored before the method returns.
        DataImplementation store = new DataImplementation(context);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> store.saveLink(link, (Continuation) cont));
    }

    /** Runs the main looper until value gives non-null (background work goes on meanwhile). */
    static <T> T await(Supplier<T> value) throws InterruptedException {
        // At most 400 rounds of 25 ms, about ten seconds, before failing.
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T found = value.get();
            if (found != null) return found;
            Thread.sleep(25);
        }
        throw new AssertionError("nothing arrived");
    }

    private Intent launch(Intent intent) throws InterruptedException {
        Robolectric.buildActivity(MainActivity.class, intent).setup();
        // Waits for the first started activity; the extra idle then gives any second start a
        // chance to appear before checking for none.
        Intent next = await(() -> shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("routes once", shadowOf(app).getNextStartedActivity());
        return next;
    }

    @Test
    public void appStartInitialisesOneSignal() {
        // Resets the static OneSignal fields so the assertions see only what onCreate sets.
        OneSignal.initDone = false;
        OneSignal.logLevel = 0;
        OneSignal.visualLogLevel = 0;
        app.onCreate();
        assertTrue(OneSignal.initDone);
        assertEquals(7, OneSignal.logLevel);
        assertEquals(1, OneSignal.visualLogLevel);
    }

    @Test
    public void savedLinkOpensOfferWithOwnExtras() throws Exception {
        // A saved link wins: the offer opens on it and keeps the launching intent's extras.
        saveLink(app, "https://example.org/saved");
        Intent own = new Intent(app, MainActivity.class).putExtra("NotifyUrl", "https://example.org/n").putExtra("NotifyFlag", true);
        Intent next = launch(own);
        assertEquals(OfferActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://example.org/saved", next.getStringExtra("offer_url"));
        assertEquals("https://example.org/n", next.getStringExtra("NotifyUrl"));
        assertTrue(next.getBooleanExtra("NotifyFlag", false));
    }

    @Test
    public void emptyTemplateOpensGame() throws Exception {
        // With no saved link and no template, routing opens the game and finishes MainActivity.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Intent next = await(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(GameActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.get().isFinishing());
    }

    @Test
    public void templateOpensOfferWithTrackingParameters() throws Exception {
        // A template with a base link and gameState false routes to the offer.
        app.getSharedPreferences("frc_local_template", Context.MODE_PRIVATE).edit()
                .putString("baseLink", "https://example.org/p").putString("gameState", "false").commit();
        Intent next = launch(new Intent(app, MainActivity.class));
        // The Google id is stored under adid during routing and appended as the last parameter.
        String googleId = app.getSharedPreferences("adid", Context.MODE_PRIVATE).getString("id", null);
        assertNotNull(googleId);
        assertEquals(OfferActivity.class.getName(), next.getComponent().getClassName());
        // Every tracking value the test leaves unset is written as the text null.
        assertEquals("https://example.org/p?adID=null&adGroup=null&campId=null&accountId=null&camp=null"
                + "&channel=null&source=null&deepLink=null&googleId=" + googleId, next.getStringExtra("offer_url"));
    }

    /**
     * A view model with only the default constructor, used to check the factory still creates
     * plain ones.
     */
    public static class PlainViewModel extends ViewModel {
    }

    @Test
    public void viewModelsComeFromTheAppSingletons() {
        MainActivity first = Robolectric.buildActivity(MainActivity.class).create().get();
        MainActivity second = Robolectric.buildActivity(MainActivity.class).create().get();
        // Models are per activity: the same owner returns the same instance, another owner a new
        // one.
        MainViewModel a = new ViewModelProvider(first).get(MainViewModel.class);
        MainViewModel b = new ViewModelProvider(second).get(MainViewModel.class);
        assertSame(a, new ViewModelProvider(first).get(MainViewModel.class));
        assertTrue(a != b);
        // Both models share one repository but each gets its own referrer repository; the facebook
        // repository targets the application.
        assertSame(a.repository, b.repository);
        assertTrue(a.referrerRepository != b.referrerRepository);
        assertSame(app, a.facebookRepository.target);
        assertNotNull(new ViewModelProvider(first).get(PlainViewModel.class));
    }
}
