/*
 * Plays the game through GameActivity under Robolectric, driving it with clicks and slider values
 * and reading state from the game_settings preferences and the fragments' fields. Each test starts
 * from a launched activity showing the menu; start and click run the main looper so navigation
 * settles, while fly does not, so a test can change the multiplier in flightProgress before idling
 * the looper to land. Payouts are checked against the floor of stake times multiplier. The shop
 * tests lay out a tall RecyclerView so every skin row gets a view holder.
 */
package com.prileren.game;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.prileren.game.nav.GameFragment;
import com.prileren.game.nav.MenuFragment;
import com.prileren.game.nav.ShopFragment;
import com.prileren.klondi.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Map;

/** Jobs G1-G8 through GameActivity and its fragments. */
@RunWith(RobolectricTestRunner.class)
public class GameJobsTest {
    /** ⌊40 × m⌋ for each multiplier, keyed by m in thousandths. */
    private static final Map<Integer, Integer> WIN_OF_40 = Map.of(1, 0, 10, 0, 100, 4, 600, 24,
            1020, 40, 3100, 124, 5700, 228, 8400, 336);

    /**
     * Balance, chosen skin and the skin list live here; tests write it directly to set up state
     * before a start.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("game_settings", 0);
    }

    private static GameActivity start() {
        // Setup takes the activity through resume; idling the main looper lets pending navigation
        // show the menu.
        GameActivity a = Robolectric.buildActivity(GameActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return a;
    }

    private static Fragment shown(GameActivity a) {
        // The fragment currently in the navigation host, read after each step to see where
        // navigation went.
        return a.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    private static Fragment click(GameActivity a, int id) {
        // Idling after the click lets the fragment transaction finish before the host is read.
        a.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
        return shown(a);
    }

    /** Takes off without running the looper (its frames would fly the whole round). */
    private static void fly(GameActivity a) {
        a.findViewById(R.id.fly_button).performClick();
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    private static int resOf(ImageView v) {
        // The resource id a drawable was created from, so skins are compared by resource rather
        // than by bitmap.
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    /** Lays every row out, as a tall screen would. */
    private static RecyclerView layoutAll(ShopFragment s) {
        RecyclerView rv = s.binding.shopItems;
        // 480 wide by 8000 tall, measured exactly, is enough for all eight rows to bind.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 8000);
        return rv;
    }

    @Test
    public void g1_firstLaunchStoresSkinsAndShowsMenu_laterLaunchResetsOnlyEmptyBalance() throws Exception {
        GameActivity a = start();
        // First launch shows the menu, seeds the balance at 100, sets game_state, and stores each
        // skin as JSON under its position as a string key.
        assertTrue(shown(a) instanceof MenuFragment);
        assertEquals(100, prefs().getInt("user_balance", -1));
        assertTrue(prefs().getBoolean("game_state", false));
        JSONObject sky = new JSONObject(prefs().getString("5", ""));
        assertEquals("Sky P", sky.getString("title"));
        assertEquals(R.mipmap.plane_sky, sky.getInt("imageRes"));
        // Position 5 is the sky skin at 213162; position 7 is stored with price 0, the owned
        // default.
        assertEquals(213162, sky.getInt("price"));
        assertEquals(0, new JSONObject(prefs().getString("7", "")).getInt("price"));
        // Back on the menu does not close the activity.
        a.onBackPressed();
        assertFalse(a.isFinishing());

        // A later launch keeps a positive balance but puts a zero balance back to 100.
        prefs().edit().putInt("user_balance", 250).commit();
        start();
        assertEquals(250, prefs().getInt("user_balance", -1));
        prefs().edit().putInt("user_balance", 0).commit();
        start();
        assertEquals(100, prefs().getInt("user_balance", -1));
    }

    @Test
    public void g2_menuButtonsOpenGameAndShopAndExit() {
        GameActivity a = start();
        // Each click needs a fresh activity, since the earlier one has left the menu.
        assertTrue(click(a, R.id.start_game_button) instanceof GameFragment);
        a = start();
        assertTrue(click(a, R.id.shop_button) instanceof ShopFragment);
        a = start();
        // Exit finishes the activity.
        click(a, R.id.exit_button);
        assertTrue(a.isFinishing());
    }

    @Test
    public void g3_gameScreenShowsStoredBalanceSkinAndStake() {
        start();
        // Values written before the game screen opens are the ones it shows.
        prefs().edit().putInt("user_balance", 250).putInt("plane_skin", R.mipmap.plane_blue).commit();
        GameFragment f = (GameFragment) click(start(), R.id.start_game_button);
        assertEquals("Balance: 250", text(f.balanceText));
        assertEquals(R.mipmap.plane_blue, resOf(f.planeImage));
        assertEquals(View.VISIBLE, f.gameInfoLayout.getVisibility());
        // The stake slider runs from 0 to the balance, starts at 1, and its label shows the stake
        // with one decimal.
        assertEquals(0f, f.rateSlider.getValueFrom(), 0f);
        assertEquals(250f, f.rateSlider.getValueTo(), 0f);
        assertEquals(1f, f.rateSlider.getValue(), 0f);
        assertEquals("Rate: 1.0", text(f.rateValueText));
        assertEquals(1, f.rateValue);

        // Without a stored skin the plane falls back to the red one.
        prefs().edit().remove("plane_skin").commit();
        f = (GameFragment) click(start(), R.id.start_game_button);
        assertEquals(R.mipmap.plane_red, resOf(f.planeImage));
    }

    @Test
    public void g4_sliderSetsStake() {
        GameFragment f = (GameFragment) click(start(), R.id.start_game_button);
        // Moving the slider sets the integer stake and its label.
        f.rateSlider.setValue(40f);
        assertEquals(40, f.rateValue);
        assertEquals("Rate: 40.0", text(f.rateValueText));
    }

    @Test
    public void g5_roundTakesStakeThenPaysItTimesMultiplier() {
        GameActivity a = start();
        GameFragment f = (GameFragment) click(a, R.id.start_game_button);
        f.rateSlider.setValue(40f);
        // Takeoff takes the stake at once: 100 − 40 = 60, saved and shown, and the info panel
        // hides.
        fly(a);
        assertEquals(60, f.userBalance);
        assertEquals(60, prefs().getInt("user_balance", -1));
        assertEquals("Balance: 60", text(f.balanceText));
        assertEquals(View.GONE, f.gameInfoLayout.getVisibility());
        // The multiplier is one of the table's values; rounding to thousandths gives the key, e.g.
        // 3.1 → 3100 → win 124.
        Integer win = WIN_OF_40.get(Math.round(f.flightProgress * 1000));

        // Two seconds of looper time are enough to finish the flight.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2000));
        // Landing pays the win and resets the stake to 1, with the slider's top raised or lowered
        // to the new balance.
        assertEquals(60 + win, f.userBalance);
        assertEquals(60 + win, prefs().getInt("user_balance", -1));
        assertEquals(View.VISIBLE, f.gameInfoLayout.getVisibility());
        assertNull(f.flyAnimation);
        assertEquals(1f, f.rateSlider.getValue(), 0f);
        assertEquals(60f + win, f.rateSlider.getValueTo(), 0f);
        assertEquals(1, f.rateValue);
    }

    @Test
    public void g5_landingPaysFloorOfStakeTimesChosenMultiplier() {
        GameActivity a = start();
        GameFragment f = (GameFragment) click(a, R.id.start_game_button);
        f.rateSlider.setValue(40f);
        fly(a);
        f.flightProgress = 1.02f; // 40 × 1.02 = 40.8 → 40
        // The landing pays with flightProgress as changed after takeoff, not the value drawn.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(100, f.userBalance);

        f.rateSlider.setValue(40f);
        fly(a);
        // 40 × 5.7 = 228 exactly, so the balance goes 100 → 60 → 288.
        f.flightProgress = 5.7f;
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(60 + 228, f.userBalance);
        assertEquals(288, prefs().getInt("user_balance", -1));
    }

    @Test
    public void g5_refusedStakesChangeNothing() {
        GameActivity a = start();
        GameFragment f = (GameFragment) click(a, R.id.start_game_button);
        // A stake of 0 is refused, and so is 101, above the balance of 100; neither starts a
        // flight.
        f.rateSlider.setValue(0f);
        fly(a);
        // Set directly, bypassing the slider's range of 0 to 100.
        f.rateValue = 101;
        fly(a);
        assertEquals(100, f.userBalance);
        assertNull(f.flyAnimation);
        assertEquals(View.VISIBLE, f.gameInfoLayout.getVisibility());

        f.rateSlider.setValue(40f);
        fly(a);
        // A second takeoff mid-flight is ignored: the stake is not taken again and the multiplier
        // stays.
        float m = f.flightProgress;
        fly(a);
        assertEquals(60, f.userBalance);
        assertEquals(60, prefs().getInt("user_balance", -1));
        assertEquals(m, f.flightProgress, 0f);
    }

    @Test
    public void g6_backFromGameShowsNewMenu() {
        GameActivity a = start();
        Fragment menu = shown(a);
        click(a, R.id.start_game_button);
        // Back from the game creates a new menu fragment instead of returning to the first one.
        Fragment back = click(a, R.id.back_to_menu_button);
        assertTrue(back instanceof MenuFragment);
        assertNotSame(menu, back);
    }

    @Test
    public void g7_shopListsStoredSkinsAndGoesBack() {
        GameActivity a = start();
        ShopFragment s = (ShopFragment) click(a, R.id.shop_button);
        // The shop shows the stored balance and one row per stored skin.
        assertEquals("Balance: 100", text(s.balanceText));
        RecyclerView rv = layoutAll(s);
        assertEquals(8, rv.getChildCount());
        // Row 0 is the purple skin showing its raw price 213162394; row 7, priced 0, shows Owned.
        View purple = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Purple P", text(purple.findViewById(R.id.card_item_title)));
        assertEquals("213162394", text(purple.findViewById(R.id.card_item_price)));
        assertEquals(R.mipmap.plane_purple, resOf(purple.findViewById(R.id.card_image)));
        View red = rv.findViewHolderForAdapterPosition(7).itemView;
        assertEquals("Red P", text(red.findViewById(R.id.card_item_title)));
        assertEquals("Owned", text(red.findViewById(R.id.card_item_price)));

        // The shop's back button returns to the menu.
        assertTrue(click(a, R.id.back_button) instanceof MenuFragment);
    }

    @Test
    public void g8_rowClickBuysAffordableSkinAndSelectsIt_refusesTooDear() throws Exception {
        GameActivity a = start();
        // A balance of 300000 lies between the two prices tried below.
        prefs().edit().putInt("user_balance", 300000).commit();
        ShopFragment s = (ShopFragment) click(a, R.id.shop_button);
        RecyclerView rv = layoutAll(s);

        // Row 0 costs 213162394, more than the balance: nothing is charged or stored, and the
        // shown plane stays the red default.
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(300000, prefs().getInt("user_balance", -1));
        assertFalse(prefs().contains("plane_skin"));
        assertEquals(R.mipmap.plane_red, resOf(s.currentPlane));

        // Row 5 costs 213162: 300000 − 213162 = 86838 is left, the skin is stored with price 0 and
        // becomes the selected plane.
        rv.findViewHolderForAdapterPosition(5).itemView.performClick();
        assertEquals("Balance: 86838", text(s.balanceText));
        assertEquals(86838, prefs().getInt("user_balance", -1));
        assertEquals(0, new JSONObject(prefs().getString("5", "")).getInt("price"));
        assertEquals(R.mipmap.plane_sky, prefs().getInt("plane_skin", -1));
        assertEquals(R.mipmap.plane_sky, resOf(s.currentPlane));
        // After the looper runs and rows are laid out again, row 5 shows Owned.
        shadowOf(getMainLooper()).idle();
        layoutAll(s);
        assertEquals("Owned", text(rv.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.card_item_price)));
        // Buying keeps the shop on screen.
        assertSame(s, shown(a));
    }
}
