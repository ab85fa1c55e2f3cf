package androidx.activity;

import com.prileren.game.nav.GameFragment;

/** Kind 8 lands the round of a GameFragment. */
public final class LandingTask implements Runnable {
    private final GameFragment fragment;

    public LandingTask(int kind, Object target) {
        if (kind != 8) {
            throw new IllegalArgumentException("Unknown kind " + kind);
        }
        this.fragment = (GameFragment) target;
    }

    /** Pays the stake times the multiplier back (rounded down), stores the balance and shows the info layout again. */
    @Override
    public void run() {
        final GameFragment f = this.fragment;
        if (f.flyAnimation == null) {
            return;
        }
        f.userBalance += (int) ((long) f.rateValue * Math.round(f.flightProgress * 1000) / 1000);
        f.prefsEditor.putInt("user_balance", f.userBalance);
        f.prefsEditor.apply();
        f.flyAnimation = null;
        f.flightProgress = 0.0F;
        f.updateBalanceDisplay(true);
        f.resetRateSlider();
    }
}
