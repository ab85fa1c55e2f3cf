package webview;

import android.view.View;
import android.webkit.WebView;

public final class WebViewHelper {

    private WebViewHelper() {
    }

    /** Marks the page as important for autofill (API 26+). */
    public static void configure(WebView webView) {
        // This View method only exists from API 26, so callers must check the level first.
        webView.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES);
    }
}
