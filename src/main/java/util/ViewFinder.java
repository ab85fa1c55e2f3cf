package util;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

/** View lookup and the app's string helpers. */
public final class ViewFinder {

    private ViewFinder() {
    }

    /** The first view with this id below one of root's direct children; the root itself never matches. */
    public static View findChildView(View root, int id) {
        // A view that is not a ViewGroup has no children to search, so the result is null.
        if (!(root instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            // findViewById also checks the child itself, so a direct child carrying the id
            // matches.
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) return found;
        }
        return null;
    }

    /** Hidden literals stay as they are written. */
    public static String decode(String text) {
        return text;
    }

    /** Hidden literals stay as they are written. */
    public static String decrypt(String text) {
        return text;
    }

    public static LifecycleCoroutineScope getLifecycleScope(LifecycleOwner owner) {
        // The scope follows the owner's lifecycle and is cancelled when the owner is destroyed.
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
