/*
 * Click handler that swaps the navigation host's fragment for a fresh menu or shop screen, the
 * choice fixed by the kind given at construction.
 */
package actions;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.prileren.game.nav.MenuFragment;
import com.prileren.game.nav.ShopFragment;
import com.prileren.klondi.R;

/** Kind 3 shows a new menu, kind 4 a new shop. */
public final class ActionDispatcher implements View.OnClickListener {
    private final int kind;
    private final Fragment target;

    public ActionDispatcher(int kind, Fragment target) {
        // Kinds other than 3 or 4 are refused here, so onClick's two-way choice never meets an
        // unknown kind.
        if (kind != 3 && kind != 4) {
            throw new IllegalArgumentException("Unknown kind " + kind);
        }
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        target.getParentFragmentManager().beginTransaction()
                .replace(R.id.nav_host_fragment, kind == 3 ? new MenuFragment() : new ShopFragment()).commit();
    }
}
