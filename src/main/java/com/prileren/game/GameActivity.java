/*
 * Sets up the game screen and seeds the "game_settings" preferences. onCreate inflates
 * activity_game and throws a NullPointerException naming the resource if the nav host container is
 * missing; only then does it install the layout. It resets a stored balance of zero or less to
 * 100. While "game_state" reads false or is absent, buildDefaultSkins writes eight skins as JSON
 * under keys "0" to "7", plus the starting balance and the flag.
 */
package com.prileren.game;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.gson.Gson;
import com.prileren.klondi.R;

import java.util.List;

import planes.PlaneData;
import util.ViewFinder;

public class GameActivity extends AppCompatActivity {
    private static final int USER_DEFAULT_BALANCE = 100;
    private static final int DEFAULT_VALUE = 0;

    // Stores each default skin as JSON under its list index
    private void buildDefaultSkins(final SharedPreferences.Editor prefsEditor) {
        // List.of gives a fixed list of eight skins whose order decides each key, so Purple P
        // lands under "0" and Red P under "7"; the third PlaneData argument is passed as given.
        final List<PlaneData> predefinedSkins = List.of(
                new PlaneData("Purple P", R.mipmap.plane_purple, 213162394),
                new PlaneData("Blue P", R.mipmap.plane_blue, 213165690),
                new PlaneData("White P", R.mipmap.plane_white, 21316233),
                new PlaneData("Green P", R.mipmap.plane_green, 21316231),
                new PlaneData("Grey P", R.mipmap.plane_grey, 2131623),
                new PlaneData("Sky P", R.mipmap.plane_sky, 213162),
                new PlaneData("Yellow P", R.mipmap.plane_yellow, 213123),
                new PlaneData("Red P", R.mipmap.plane_red, 0)
        );

        final Gson infoHandler = new Gson();
        int skinsIndex = 0;

        while (skinsIndex < predefinedSkins.size()) {
            final PlaneData skinInfo = predefinedSkins.get(skinsIndex);
            final String jsonData = infoHandler.toJson(skinInfo);
            prefsEditor.putString(String.valueOf(skinsIndex), jsonData);
            skinsIndex++;
        }

        prefsEditor.putInt("user_balance", USER_DEFAULT_BALANCE);
        // Marks seeding as done: the next onCreate reads true for "game_state", so the check there
        // skips this method.
        prefsEditor.putBoolean("game_state", true);
        prefsEditor.apply();
    }

    @Override
    public final void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final LayoutInflater activityInflater = getLayoutInflater();
        // Inflated without a parent; the root must be a ConstraintLayout, or the cast passed to
        // setContentView throws.
        final View gameView = activityInflater.inflate(R.layout.activity_game, null, false);
        final FragmentContainerView navHost = (FragmentContainerView) ViewFinder.findChildView(gameView, R.id.nav_host_fragment);

        if (navHost == null) {
            final String resourceName = gameView.getResources().getResourceName(R.id.nav_host_fragment);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        setContentView((ConstraintLayout) gameView);

        final SharedPreferences gState = this.getSharedPreferences("game_settings", Context.MODE_PRIVATE);
        final SharedPreferences.Editor prefsEditor = gState.edit();

        final boolean gameIsNotStart = gState.getBoolean("game_state", false);
        final int curUserBalance = gState.getInt("user_balance", USER_DEFAULT_BALANCE);

        // Example: a stored balance of 0 or -5 is rewritten as 100, while a missing key already
        // reads as 100 through the getInt default.
        if (curUserBalance <= DEFAULT_VALUE) {
            prefsEditor.putInt("user_balance", USER_DEFAULT_BALANCE);
            prefsEditor.apply();
        }

        if (!gameIsNotStart) {
            buildDefaultSkins(prefsEditor);
        }
    }

    /**
     * Empty override with no super call, so the default back handling never runs and pressing back
     * does nothing on this screen.
     */
    @Override
    public final void onBackPressed() {
    }
}
