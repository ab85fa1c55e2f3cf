/*
 * Holds the views of the game screen as final fields, each filled once in the constructor.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.slider.Slider;

/** Views of fragment_game; the root is the game layout. */
public final class FragmentGameBinding {
    public final AppCompatButton backToMenuButton;
    public final TextView balance;
    public final AppCompatButton flyButton;
    public final ConstraintLayout gameLayout;
    public final LinearLayout gameInfoLayout;
    /**
     * The letters A to H do not follow the multiplier order; the constructor maps each
     * multiplier-named image to its letter.
     */
    public final ImageView modifierImageA, modifierImageB, modifierImageC, modifierImageD, modifierImageE,
            modifierImageF, modifierImageG, modifierImageH;
    public final ImageView plane;
    public final Slider rateSlider;
    public final TextView rateValueText;

    public FragmentGameBinding(ConstraintLayout root, AppCompatButton backToMenuButton, TextView balance,
                               AppCompatButton flyButton, ConstraintLayout gameLayout, LinearLayout gameInfoLayout,
                               ImageView x0001, ImageView x001, ImageView x01, ImageView x06, ImageView x102,
                               ImageView x31, ImageView x57, ImageView x84, ImageView plane, Slider rateSlider,
                               TextView rateValueText) {
        this.backToMenuButton = backToMenuButton;
        this.balance = balance;
        this.flyButton = flyButton;
        this.gameLayout = gameLayout;
        this.gameInfoLayout = gameInfoLayout;
        // Parameters map to fields as x0001 to F, x001 to G, x01 to E, x06 to H, x102 to B, x31 to
        // D, x57 to C and x84 to A. This is the same order ClickDispatcher's targets list uses, so
        // each image meets the multiplier its name shows.
        this.modifierImageF = x0001;
        this.modifierImageG = x001;
        this.modifierImageE = x01;
        this.modifierImageH = x06;
        this.modifierImageB = x102;
        this.modifierImageD = x31;
        this.modifierImageC = x57;
        this.modifierImageA = x84;
        this.plane = plane;
        this.rateSlider = rateSlider;
        this.rateValueText = rateValueText;
    }
}
