/*
 * Builds the game screen from fragment_game and hands its state to helper listeners. onCreateView
 * finds every view it needs by ID, throws a NullPointerException naming the first one missing, and
 * packs them into a FragmentGameBinding. onViewCreated copies views from that binding into the
 * public fields, loads the plane skin and balance from "game_settings", shows the balance and info
 * panel, and sets the slider range to 0..balance. It then posts a LandingTask and attaches a
 * RateSliderListener, ClickDispatcher and ActionDispatcher, each given this fragment, so they work
 * through its public fields and prefsEditor. onViewCreated dereferences bindings, so it needs
 * onCreateView to have run first.
 */
package com.prileren.game.nav;

import actions.ActionDispatcher;

import clicks.ClickDispatcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.slider.Slider;
import com.prileren.klondi.R;

import databinding.FragmentGameBinding;

import listeners.RateSliderListener;


import util.ViewFinder;

public class GameFragment extends Fragment {
    /**
     * Null until onCreateView builds it; onViewCreated reads every view field from it.
     */
    public FragmentGameBinding bindings;
    /**
     * Editor on "game_settings", created in onViewCreated and public so the helpers given this
     * fragment can reach it.
     */
    public SharedPreferences.Editor prefsEditor;

    public ConstraintLayout gameLayout;
    public LinearLayout gameInfoLayout;
    public ImageView planeImage;

    public Slider rateSlider;
    public TextView rateValueText, balanceText;

    public ImageView modifierImageA, modifierImageB, modifierImageC, modifierImageD, modifierImageE,
            modifierImageF, modifierImageG, modifierImageH;

    /**
     * userBalance comes from preferences (default 100) and caps the slider; rateValue is the
     * slider value, truncated to int.
     */
    public int userBalance, rateValue;

    public static final int INITIAL_STATE = 0;

    public float flightProgress = 0.0F;
    public TranslateAnimation flyAnimation = null;

    public GameFragment() {
    }

    @Override
    public final View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // attachToRoot is false: the fragment manager attaches the returned view, and the
        // container only supplies layout parameters.
        final View gv = inflater.inflate(R.layout.fragment_game, container, false);

        // Each lookup below repeats one pattern: search gv for the ID and, if nothing is found,
        // throw a NullPointerException whose message ends with the full name from getResourceName.
        // View creation stops at the first missing view.
        final int backToMenuButtonID = R.id.back_to_menu_button;
        final AppCompatButton backToMenuButton = (AppCompatButton) ViewFinder.findChildView(gv, backToMenuButtonID);

        if (backToMenuButton == null) {
            final String missingId = gv.getResources().getResourceName(backToMenuButtonID);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int balanceID = R.id.balance;
        final TextView balance = (TextView) ViewFinder.findChildView(gv, balanceID);

        if (balance == null) {
            final String missingId = gv.getResources().getResourceName(balanceID);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int flyButtonID = R.id.fly_button;
        final AppCompatButton flyButton = (AppCompatButton) ViewFinder.findChildView(gv, flyButtonID);

        if (flyButton == null) {
            final String missingId = gv.getResources().getResourceName(flyButtonID);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The layout root itself must be a ConstraintLayout, or this cast throws.
        final ConstraintLayout gameLayout = (ConstraintLayout) gv;

        final int gameInfoLayoutID = R.id.game_info_layout;
        final LinearLayout gameInfoLayout = (LinearLayout) ViewFinder.findChildView(gv, gameInfoLayoutID);

        if (gameInfoLayout == null) {
            final String missingId = gv.getResources().getResourceName(gameInfoLayoutID);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int modifierImageFID = R.id.modifier_x0001;
        final ImageView modifierX0001 = (ImageView) ViewFinder.findChildView(gv, modifierImageFID);

        if (modifierX0001 == null) {
            final String missingId = gv.getResources().getResourceName(modifierImageFID);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int modifierImageGID = R.id.modifier_x001;
        final ImageView modifierX001 = (ImageView) ViewFinder.findChildView(gv, modifierImageGID);

        if (modifierX001 == null) {
            final String missingId = gv.getResources().getResourceName(modifierImageGID);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int modifierImageEID = R.id.modifier_x01;
        final ImageView modifierX01 = (ImageView) ViewFinder.findChildView(gv, modifierImageEID);

        if (modifierX01 == null) {
            final String missingId = gv.getResources().getResourceName(modifierImageEID);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int modifierImageHID = R.id.modifier_x06;
        final ImageView modifierX06 = (ImageView) ViewFinder.findChildView(gv, modifierImageHID);

        if (modifierX06 == null) {
            final String missingId = gv.getResources().getResourceName(modifierImageHID);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int modifierImageBID = R.id.modifier_x102;
        final ImageView modifierX102 = (ImageView) ViewFinder.findChildView(gv, modifierImageBID);

        if (modifierX102 == null) {
            final String missingId = gv.getResources().getResourceName(modifierImageBID);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int modifierImageDID = R.id.modifier_x31;
        final ImageView modifierX31 = (ImageView) ViewFinder.findChildView(gv, modifierImageDID);

        if (modifierX31 == null) {
            final String missingId = gv.getResources().getResourceName(modifierImageDID);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int modifierImageCID = R.id.modifier_x57;
        final ImageView modifierX57 = (ImageView) ViewFinder.findChildView(gv, modifierImageCID);

        if (modifierX57 == null) {
            final String missingId = gv.getResources().getResourceName(modifierImageCID);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int modifierImageAID = R.id.modifier_x84;
        final ImageView modifierX84 = (ImageView) ViewFinder.findChildView(gv, modifierImageAID);

        if (modifierX84 == null) {
            final String missingId = gv.getResources().getResourceName(modifierImageAID);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int planeID = R.id.plane;
        final ImageView planeImage = (ImageView) ViewFinder.findChildView(gv, planeID);

        if (planeImage == null) {
            final String missingId = gv.getResources().getResourceName(planeID);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int rateSliderID = R.id.rate_slider;
        final Slider rateSlider = (Slider) ViewFinder.findChildView(gv, rateSliderID);

        if (rateSlider == null) {
            final String missingId = gv.getResources().getResourceName(rateSliderID);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int rateValueTextID = R.id.rate_value_text;
        final TextView rateValueText = (TextView) ViewFinder.findChildView(gv, rateValueTextID);

        if (rateValueText == null) {
            final String missingId = gv.getResources().getResourceName(rateValueTextID);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is passed twice, once as the binding root and once as its gameLayout view, so
        // both refer to the same object.
        this.bindings = new FragmentGameBinding(gameLayout, backToMenuButton, balance, flyButton,
                gameLayout, gameInfoLayout, modifierX0001, modifierX001,
                modifierX01, modifierX06, modifierX102, modifierX31,
                modifierX57, modifierX84, planeImage, rateSlider, rateValueText);

        return gameLayout;
    }

    /**
     * Formats R.string.balance with userBalance as text; for example, a balance of 100 passes
     * "100". GONE hides the info panel without keeping its space. Needs balanceText and
     * gameInfoLayout set, which onViewCreated does first.
     */
    public final void updateBalanceDisplay(final boolean gameIsNotStart) {
        this.balanceText.setText(this.getResources().getString(R.string.balance, String.valueOf(this.userBalance)));
        this.gameInfoLayout.setVisibility(gameIsNotStart ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets the value to 1 and then the range 0..userBalance. For a balance of 100, the range is
     * 0..100 and the label receives String.valueOf(1.0F), which is "1.0", read back from the
     * slider after the reset.
     */
    public final void resetRateSlider() {
        this.rateSlider.setValue(1.0F);
        this.rateSlider.setValueFrom(0.0F);
        this.rateSlider.setValueTo(this.userBalance);
        this.rateValueText.setText(this.getResources().getString(R.string.rate, String.valueOf(rateSlider.getValue())));
    }

    @Override
    public final void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        // Same preferences file that GameActivity seeds on start.
        final SharedPreferences userSettings = this.requireActivity().getSharedPreferences("game_settings", Context.MODE_PRIVATE);
        this.prefsEditor = userSettings.edit();

        // The stored int is used directly as a drawable resource ID, and Red P's mipmap is the
        // fallback when no "plane_skin" is saved.
        final int planeResource = userSettings.getInt("plane_skin", R.mipmap.plane_red);
        this.userBalance = userSettings.getInt("user_balance", 100);

        // The fields must be filled before updateBalanceDisplay and resetRateSlider, which
        // dereference them.
        this.gameLayout = this.bindings.gameLayout;
        this.gameInfoLayout = this.bindings.gameInfoLayout;
        this.rateSlider = this.bindings.rateSlider;
        this.rateValueText = this.bindings.rateValueText;
        this.balanceText = this.bindings.balance;

        this.planeImage = this.bindings.plane;

        this.modifierImageD = this.bindings.modifierImageD;
        this.modifierImageA = this.bindings.modifierImageA;
        this.modifierImageG = this.bindings.modifierImageG;
        this.modifierImageE = this.bindings.modifierImageE;
        this.modifierImageF = this.bindings.modifierImageF;
        this.modifierImageC = this.bindings.modifierImageC;
        this.modifierImageB = this.bindings.modifierImageB;
        this.modifierImageH = this.bindings.modifierImageH;

        // Read before resetRateSlider, so rateValue holds the value from the inflated layout, not
        // the 1.0 set afterwards; the cast truncates, so 2.7 becomes 2.
        this.rateValue = (int) this.rateSlider.getValue();

        this.planeImage.setImageResource(planeResource);

        // true keeps the info panel visible on entry.
        this.updateBalanceDisplay(true);

        this.resetRateSlider();
        // Queued on the layout's message queue, so it runs after this method returns and the view
        // is attached.
        this.gameLayout.post(new androidx.activity.LandingTask(8, this));

        // Listeners go on last, after the fields, balance and slider range are set, so no callback
        // sees them unset.
        final RateSliderListener updateListener = new RateSliderListener(this);
        this.rateSlider.addOnChangeListener(updateListener);

        final ClickDispatcher flyListener = new ClickDispatcher(1, this);
        this.bindings.flyButton.setOnClickListener(flyListener);

        final ActionDispatcher backListener = new ActionDispatcher(3, this);
        this.bindings.backToMenuButton.setOnClickListener(backListener);
    }
}
