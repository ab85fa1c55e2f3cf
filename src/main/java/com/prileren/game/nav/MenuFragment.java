/*
 * Shows the main menu and hands its buttons to helper listeners. onCreateView inflates
 * fragment_menu, confirms that five views exist by ID (throwing a NullPointerException naming the
 * first missing one) and returns the ConstraintLayout root. onViewCreated wires the start, shop
 * and exit buttons to a ClickDispatcher, an ActionDispatcher and a SessionAction, each given this
 * fragment. What each button does therefore lives in those helpers. The binding must exist before
 * onViewCreated runs, since the listeners are attached through it.
 */
package com.prileren.game.nav;

import actions.ActionDispatcher;

import clicks.ClickDispatcher;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.prileren.klondi.R;

import session.SessionAction;

import databinding.FragmentMenuBinding;

import util.ViewFinder;

public class MenuFragment extends Fragment {
    /**
     * Null until onCreateView assigns it; onViewCreated reads the buttons from it.
     */
    public FragmentMenuBinding bindings;
    public static final int DEFAULT_VALUE = 0;


    @Override
    public final View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        final View mv = inflater.inflate(R.layout.fragment_menu, container, false);

        // Each check below finds the ID under mv and, if nothing is found, throws a
        // NullPointerException ending with the full resource name, so the first missing view stops
        // creation.
        final int buttonsLayoutID = R.id.buttons_layout;
        final LinearLayout buttonsLayout = (LinearLayout) ViewFinder.findChildView(mv, buttonsLayoutID);

        if (buttonsLayout == null) {
            final String missingId = mv.getResources().getResourceName(buttonsLayoutID);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int exitButtonID = R.id.exit_button;
        final AppCompatButton exitButton = (AppCompatButton) ViewFinder.findChildView(mv, exitButtonID);

        if (exitButton == null) {
            final String missingId = mv.getResources().getResourceName(exitButtonID);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int menuHeaderID = R.id.menu_header;
        final TextView menuHeader = (TextView) ViewFinder.findChildView(mv, menuHeaderID);

        if (menuHeader == null) {
            final String missingId = mv.getResources().getResourceName(menuHeaderID);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int shopButtonID = R.id.shop_button;
        final AppCompatButton shopButton = (AppCompatButton) ViewFinder.findChildView(mv, shopButtonID);

        if (shopButton == null) {
            final String missingId = mv.getResources().getResourceName(shopButtonID);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int startGameButtonID = R.id.start_game_button;
        final AppCompatButton startGameButton = (AppCompatButton) ViewFinder.findChildView(mv, startGameButtonID);

        if (startGameButton == null) {
            final String missingId = mv.getResources().getResourceName(startGameButtonID);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The inflated root must be a ConstraintLayout, or this cast throws.
        final ConstraintLayout menuLayout = (ConstraintLayout) mv;
        // Only the root and the three buttons are bound; the onViewCreated listeners reach the buttons
        // through this binding.
        this.bindings = new FragmentMenuBinding(menuLayout, exitButton, shopButton, startGameButton);

        return menuLayout;
    }

    @Override
    public final void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        // GameFragment builds the same ClickDispatcher class with 1 for its fly button, so one
        // type serves both screens with different int arguments.
        final ClickDispatcher startListener = new ClickDispatcher(2, this);
        this.bindings.startGameButton.setOnClickListener(startListener);

        final ActionDispatcher shopListener = new ActionDispatcher(4, this);
        this.bindings.shopButton.setOnClickListener(shopListener);

        // Unlike the two dispatchers, SessionAction takes the fragment first and the int second.
        final SessionAction exitListener = new SessionAction(this, 1);
        this.bindings.exitButton.setOnClickListener(exitListener);
    }
}
