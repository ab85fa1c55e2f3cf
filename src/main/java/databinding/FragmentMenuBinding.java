/*
 * Holds the menu screen's root and its three buttons as final fields, each set once by the
 * constructor with no checks, so a null view passes through unchanged.
 */
package databinding;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

/** Views of fragment_menu. */
public final class FragmentMenuBinding {
    public final ConstraintLayout root;
    public final AppCompatButton exitButton;
    public final AppCompatButton shopButton;
    public final AppCompatButton startGameButton;

    public FragmentMenuBinding(ConstraintLayout root, AppCompatButton exitButton, AppCompatButton shopButton,
                               AppCompatButton startGameButton) {
        this.root = root;
        this.exitButton = exitButton;
        this.shopButton = shopButton;
        this.startGameButton = startGameButton;
    }
}
