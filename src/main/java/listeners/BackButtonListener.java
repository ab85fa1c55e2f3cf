/*
 * Click handler for the shop screen that replaces whatever sits in the navigation host with a
 * newly created menu fragment.
 */
package listeners;

import android.view.View;

import com.prileren.game.nav.MenuFragment;
import com.prileren.game.nav.ShopFragment;
import com.prileren.klondi.R;

/** The shop's back button: shows a new menu. */
public final class BackButtonListener implements View.OnClickListener {
    private final ShopFragment shop;

    public BackButtonListener(ShopFragment shop) {
        this.shop = shop;
    }

    @Override
    public void onClick(View view) {
        // A new MenuFragment is made each time, and the transaction is committed without being
        // added to the back stack.
        shop.getParentFragmentManager().beginTransaction()
                .replace(R.id.nav_host_fragment, new MenuFragment()).commit();
    }
}
