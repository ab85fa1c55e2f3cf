// Stand-in for the Facebook SDK's deferred app link fetch; reads SharedPreferences com.facebook.applinks, no network.
package applinks;

import android.content.Context;
import android.net.Uri;

public final class AppLinkFetchTask implements Runnable {

    private final Context context;
    private final AppLinks.CompletionHandler handler;

    /** The application id names the app to the server the real SDK asks; offline it is not needed. */
    public AppLinkFetchTask(Context context, String applicationId, AppLinks.CompletionHandler handler) {
        this.context = context;
        this.handler = handler;
    }

    @Override
    public void run() {
        String link = context.getSharedPreferences("com.facebook.applinks", Context.MODE_PRIVATE)
                .getString("deferred_app_link", null);
        handler.onDeferredAppLinkDataFetched(link == null ? null : new AppLinks(Uri.parse(link)));
    }
}
