/*
 * Runs the app end to end under Robolectric from a single JUnit method and prints where it lands.
 * start seeds the offline preference stores from system properties and resolves the manifest's
 * launcher activity. It then builds and sets up activities one after another, using
 * waitForNextActivity to drive the main looper until the current activity starts another, and
 * stops after four activities or when none is started. print then walks the final activity's
 * content view tree and writes one indented line for each visible view.
 */
package com.prileren.klondi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start, not a test (its name keeps it out of `mvn -B test`): seeds the offline stores from -D
 * options, starts the launcher activity of the manifest, follows the activities it starts and prints
 * the screen it ends on. Options: frc.baseLink, frc.gameState, frc.afKeyState (remote config template),
 * fb.deferredLink (deferred app link).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences.Editor template = app.getSharedPreferences("frc_local_template", Context.MODE_PRIVATE).edit();
        for (String key : new String[]{"baseLink", "gameState", "afKeyState"}) {
            String value = System.getProperty("frc." + key);
            // Only properties that are set are written, so an absent -D option leaves the key
            // missing in the template instead of storing anything.
            if (value != null) template.putString(key, value);
        }
        // commit, unlike apply, writes before returning, so the values are on disk before any
        // activity reads them.
        template.commit();
        String deferredLink = System.getProperty("fb.deferredLink");
        if (deferredLink != null) {
            app.getSharedPreferences("com.facebook.applinks", Context.MODE_PRIVATE).edit()
                    .putString("deferred_app_link", deferredLink).commit();
        }
        // Granting POST_NOTIFICATIONS here lets code that checks it go on as if the user had
        // allowed it.
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");

        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // The launcher is found through the package manager, as a real launch finds it. Only the
        // first match is used, and get(0) throws if the manifest declares no launcher activity.
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launch, 0);
        launch.setClassName(app, found.get(0).activityInfo.name);
        Activity shown = null;
        // At most four activities are started; a null intent from waitForNextActivity ends the
        // chain early.
        for (int hop = 0; hop < 4 && launch != null; hop++) {
            // The class is loaded by name from the intent's component. waitForNextActivity returns
            // null for an intent without a component, so launch always names one here.
            Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            System.out.println("== starting " + type.getName() + " " + launch.getExtras());
            // setup() takes the activity through create, start, postCreate, resume and visible, so
            // its onCreate work and first layout have run before the looper is driven.
            shown = Robolectric.buildActivity(type, launch).setup().get();
            launch = waitForNextActivity(app);
        }
        // shown cannot be null here: launch is non-null after setClassName, so the first pass of
        // the loop is certain to run.
        System.out.println("== on screen: " + shown.getClass().getName() + (shown.isFinishing() ? " (finishing)" : ""));
        // Only the content subtree is printed; the window's decor views are left out.
        print(shown.getWindow().getDecorView().findViewById(android.R.id.content), "");
    }

    /** Runs the main looper while the background work goes on; the next started activity or null. */
    private static Intent waitForNextActivity(Application app) throws InterruptedException {
        // Allows up to 100 rounds, each with 100 ms of looper time and a 20 ms real sleep: about
        // ten seconds of virtual time and at least two seconds of wall time before giving up.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(app).getNextStartedActivity();
            // An implicit intent has no component and ends the chain with null instead of being
            // followed.
            if (next != null) return next.getComponent() == null ? null : next;
            // The real sleep gives background threads time to post their results to the main
            // looper before the next round.
            Thread.sleep(20);
        }
        return null;
    }

    private static void print(View view, String indent) {
        // Views that are invisible or gone are skipped along with all their children.
        if (view.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        // Ids are printed as resource entry names, not as numbers.
        if (view.getId() != View.NO_ID) line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
        if (view instanceof TextView) line.append(" \"").append(((TextView) view).getText()).append('"');
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            // Robolectric's drawable shadow keeps the resource id the drawable was made from. A
            // value of zero or less means it did not come from a resource, so no name is printed.
            int res = shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
            if (res > 0) line.append(" image=").append(view.getResources().getResourceEntryName(res));
        }
        // For a WebView, the shadow's record of the last URL passed to loadUrl is printed;
        // Robolectric loads no page.
        if (view instanceof WebView) line.append(" url=").append(shadowOf((WebView) view).getLastLoadedUrl());
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }
}
