package offer.web.view;

import android.webkit.WebView;

import com.prileren.offer.OfferActivity;

/** The offer page's start URL, its WebView and host; {@code flag} is true for 500 ms after a back step. */
public final class ViewSettings {
    public final String initialUrl;
    public final WebView webView;
    public final OfferActivity activity;
    public boolean flag;

    /**
     * Only flag can change. The URL, the view and the activity stay fixed for the object's life.
     */
    public ViewSettings(String initialUrl, WebView webView, OfferActivity activity) {
        this.initialUrl = initialUrl;
        this.webView = webView;
        this.activity = activity;
    }
}
