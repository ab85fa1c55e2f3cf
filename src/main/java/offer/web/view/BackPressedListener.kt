/*
 * Steps the ViewSettings WebView back one page when it has history, and does nothing otherwise.
 */
package offer.web.view

import kotlinx.coroutines.delay

class BackPressedListener(private val viewSettings: ViewSettings) {
    suspend fun onBackPressed() {
        val webView = viewSettings.webView
        if (webView.canGoBack()) {
            // flag stays true for 500 ms after a press, so a repeat press in that window loads
            // initialUrl first.
            if (viewSettings.flag) {
                webView.loadUrl(viewSettings.initialUrl)
            }
            viewSettings.flag = true
            webView.goBack()
            delay(500)
            viewSettings.flag = false
        }
    }
}
