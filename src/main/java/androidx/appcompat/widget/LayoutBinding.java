package androidx.appcompat.widget;

import android.view.View;

/** View binding of a layout and its bound view; kind 9 is activity_offer, whose offerView is the offer WebView. */
public final class LayoutBinding {
    public final View root;
    public final int kind;
    public final View offerView;

    public LayoutBinding(View root, int kind, View view) {
        this.root = root;
        this.kind = kind;
        this.offerView = view;
    }
}
