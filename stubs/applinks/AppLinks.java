// Stand-in for the Facebook SDK's AppLinkData: a deferred app link and its completion handler.
package applinks;

import android.net.Uri;

public final class AppLinks {

    private final Uri targetUri;

    AppLinks(Uri targetUri) {
        this.targetUri = targetUri;
    }

    public Uri getTargetUri() {
        return targetUri;
    }

    public interface CompletionHandler {
        void onDeferredAppLinkDataFetched(AppLinks appLinkData);
    }
}
