/*
 * Runs each tracking coroutine of MainViewModel against the Robolectric application and checks the
 * model it posts to the view model's live data. setUp builds a fresh view model for every test,
 * and its collaborators are built on the same application, so SharedPreferences a test writes are
 * what the next coroutine run reads. Tests that run a pipeline twice set the live data back to
 * null in between, so the value awaited afterwards can only come from the second run.
 */
package com.prileren.klondi;

import static com.prileren.klondi.LaunchTest.await;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.internal.measurement.EventLogger;
import com.prileren.klondi.main.MainViewModel;

import app.main.coroutine.GetSavedLinkCoroutineKt;
import app.main.coroutine.LaunchFacebookCoroutine;
import app.main.coroutine.LaunchPhoneKt;
import app.main.coroutine.LaunchReferrerCoroutine;
import app.main.coroutine.LaunchRemoteConfigCoroutine;
import app.tracking.model.FacebookModel;
import app.tracking.model.PhoneModel;
import app.tracking.model.ReferrerModel;
import app.tracking.model.RemoteModel;
import config.Config;
import data.implementation.DataImplementation;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import referrer.ReferrerRepository;
import runtime.ConfigRepository;
import shared.TaggedHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** M3-M6 the four tracking pipelines, M7 the saved-link read. */
@RunWith(RobolectricTestRunner.class)
public class PipelineTest {

    private Application app;
    private MainViewModel vm;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Every collaborator is a real class constructed over the one application object, not a
        // mock, so the pipelines read the preference files the tests seed; TaggedHolder gets tag
        // 0.
        vm = new MainViewModel(new ConfigRepository(), new ReferrerRepository(app), new TaggedHolder(0, app),
                new Config(app), new EventLogger(), new DataImplementation(app));
    }

    @Test
    public void remoteConfigGivesTemplateValuesOrNullModel() throws Exception {
        // Both arguments of invoke are null. The local template is still empty on this first run,
        // so the expected result is the no-argument RemoteModel.
        new LaunchRemoteConfigCoroutine(vm, null).invoke(null, null);
        assertEquals(new RemoteModel(), await(() -> vm.mutableRemote.getValue()));
        // Clearing the value means the await below cannot return the first run's model, which
        // would still be held otherwise.
        vm.mutableRemote.setValue(null);
        // commit writes synchronously, so all three keys are in place before the second run. The
        // expected model takes them in constructor order: baseLink, afKeyState, gameState.
        app.getSharedPreferences("frc_local_template", Context.MODE_PRIVATE).edit()
                .putString("baseLink", "https://example.org/p").putString("afKeyState", "k").putString("gameState", "false").commit();
        new LaunchRemoteConfigCoroutine(vm, null).invoke(null, null);
        assertEquals(new RemoteModel("https://example.org/p", "k", "false"), await(() -> vm.mutableRemote.getValue()));
    }

    @Test
    public void referrerWithoutPlayStoreGivesDefaultModel() throws Exception {
        // No Play Store install referrer is reachable under Robolectric, so the default
        // ReferrerModel is expected; RemnantsTest shows it holds the string "null" in all seven
        // fields.
        new LaunchReferrerCoroutine(vm, null).invoke(null, null);
        assertEquals(new ReferrerModel(), await(() -> vm.mutableReferrer.getValue()));
    }

    @Test
    public void deferredLinkGivesStoredLinkOrNull() throws Exception {
        // With no deferred_app_link stored, the model carries the four-character string "null",
        // not a null reference.
        new LaunchFacebookCoroutine(vm, null).invoke(null, null);
        assertEquals(new FacebookModel("null"), await(() -> vm.mutableDeepLink.getValue()));
        vm.mutableDeepLink.setValue(null);
        // A value stored under deferred_app_link in the applinks preferences is passed through
        // unchanged.
        app.getSharedPreferences("com.facebook.applinks", Context.MODE_PRIVATE).edit()
                .putString("deferred_app_link", "app://x").commit();
        new LaunchFacebookCoroutine(vm, null).invoke(null, null);
        assertEquals(new FacebookModel("app://x"), await(() -> vm.mutableDeepLink.getValue()));
    }

    @Test
    public void phoneModelKeepsOneAdvertisingId() throws Exception {
        // launchPhone is a suspend function, so it is called inside runBlocking with the block's
        // continuation cast to the raw type. runBlocking returns only after the call completes.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> LaunchPhoneKt.launchPhone(vm, (Continuation) cont));
        PhoneModel first = await(() -> vm.mutablePhone.getValue());
        // The second run must give an equal model, which shows the advertising id is stored on the
        // first run and reused rather than created again.
        vm.mutablePhone.setValue(null);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> LaunchPhoneKt.launchPhone(vm, (Continuation) cont));
        assertEquals(first, await(() -> vm.mutablePhone.getValue()));
        // Nothing seeds the adid preferences, so the id under key id there must have been written
        // by the first run.
        assertEquals(new PhoneModel(app.getSharedPreferences("adid", Context.MODE_PRIVATE).getString("id", null)), first);
    }

    @Test
    public void savedLinkIsReadBack() throws Exception {
        // The link is written first with LaunchTest's helper; getSavedLink must return the same
        // string unchanged.
        LaunchTest.saveLink(app, "https://a/");
        assertEquals("https://a/", BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> GetSavedLinkCoroutineKt.getSavedLink(vm, (Continuation) cont)));
    }
}
