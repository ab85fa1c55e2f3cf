/*
 * Click handler for two game buttons: one swaps in a new game screen, and the other starts a round
 * by taking the stake, choosing a random modifier and scheduling the landing.
 */
package clicks;

import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.prileren.game.nav.GameFragment;
import com.prileren.klondi.R;

import java.util.Random;

/** Kind 1: the fly button of a GameFragment; kind 2: the start button of the menu. */
public final class ClickDispatcher implements View.OnClickListener {
    public static final long FLIGHT_MS = 2000;
    /** Multipliers in thousandths, in the order of {@link #targets}. */
    private static final int[] MULTIPLIERS = {1, 10, 100, 600, 1020, 3100, 5700, 8400};

    private final int kind;
    private final Fragment target;

    public ClickDispatcher(int kind, Fragment target) {
        if (kind != 1 && kind != 2) {
            throw new IllegalArgumentException("Unknown kind " + kind);
        }
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        if (kind == 2) {
            target.getParentFragmentManager().beginTransaction()
                    .replace(R.id.nav_host_fragment, new GameFragment()).commit();
        } else {
            fly((GameFragment) target);
        }
    }

    /**
     * Order matters: index i here lines up with MULTIPLIERS[i], so the first image gets a
     * multiplier of 0.001 and the last one 8.4.
     */
    private static ImageView[] targets(GameFragment f) {
        return new ImageView[]{f.modifierImageF, f.modifierImageG, f.modifierImageE, f.modifierImageH,
                f.modifierImageB, f.modifierImageD, f.modifierImageC, f.modifierImageA};
    }

    /** Takes the stake, picks a modifier at random and flies the plane to it; the landing follows after FLIGHT_MS. */
    private static void fly(GameFragment f) {
        // A round already in flight, a stake below 1 or a stake above the balance ends the click
        // with nothing changed.
        if (f.flyAnimation != null || f.rateValue < 1 || f.rateValue > f.userBalance) {
            return;
        }
        f.userBalance -= f.rateValue;
        f.prefsEditor.putInt("user_balance", f.userBalance);
        f.prefsEditor.apply();
        f.updateBalanceDisplay(false);

        final int i = new Random().nextInt(MULTIPLIERS.length);
        final ImageView t = targets(f)[i];
        // flightProgress holds the multiplier as a float, e.g. 5700 becomes 5.7, which LandingTask
        // later rounds back to thousandths when it pays out.
        f.flightProgress = MULTIPLIERS[i] / 1000.0F;
        // The plane moves by the gap between its own position and the target's, so the animation
        // ends over the chosen modifier image.
        f.flyAnimation = new TranslateAnimation(0, t.getX() - f.planeImage.getX(), 0, t.getY() - f.planeImage.getY());
        f.flyAnimation.setDuration(FLIGHT_MS);
        f.flyAnimation.setFillAfter(true);
        f.planeImage.startAnimation(f.flyAnimation);
        // The landing is posted after the same 2000 ms the animation lasts; flyAnimation stays
        // non-null until then, which blocks new rounds.
        f.gameLayout.postDelayed(new androidx.activity.LandingTask(8, f), FLIGHT_MS);
    }
}
