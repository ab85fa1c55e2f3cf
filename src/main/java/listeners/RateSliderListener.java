/*
 * Slider listener that copies each value change into the game fragment's stake and its label.
 */
package listeners;

import androidx.annotation.NonNull;

import com.google.android.material.slider.Slider;
import com.prileren.game.nav.GameFragment;
import com.prileren.klondi.R;

/** Takes the slider value as the stake and shows it. */
public final class RateSliderListener implements Slider.OnChangeListener {
    private final GameFragment f;

    public RateSliderListener(GameFragment f) {
        this.f = f;
    }

    @Override
    public void onValueChange(@NonNull Slider slider, float value, boolean fromUser) {
        // The cast drops the fraction, e.g. 12.7 becomes a stake of 12, while the label shows the
        // raw float as text, such as 12.7.
        f.rateValue = (int) value;
        f.rateValueText.setText(f.getResources().getString(R.string.rate, String.valueOf(value)));
    }
}
