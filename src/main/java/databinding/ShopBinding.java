/*
 * Holds the shop screen's root, back button, balance text, current plane image and item list as
 * final fields, each set once by the constructor.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** Views of fragment_shop. */
public final class ShopBinding {
    public final ConstraintLayout root;
    public final AppCompatButton backButton;
    public final TextView balanceText;
    public final ImageView currentPlane;
    /**
     * No checks are made, so a null view passed in stays null in its field.
     */
    public final RecyclerView shopItems;

    public ShopBinding(ConstraintLayout root, AppCompatButton backButton, TextView balanceText,
                       ImageView currentPlane, RecyclerView shopItems) {
        this.root = root;
        this.backButton = backButton;
        this.balanceText = balanceText;
        this.currentPlane = currentPlane;
        this.shopItems = shopItems;
    }
}
