package androidx.appcompat.widget;

import android.view.View;

/** View binding shared by several layouts; kind 9 is activity_offer, whose O4yS8 is the offer WebView. */
public final class VCbf1_2 {
    public final View root;
    public final int kind;
    public final View O4yS8;

    public VCbf1_2(View root, int kind, View view) {
        this.root = root;
        this.kind = kind;
        this.O4yS8 = view;
    }
}
