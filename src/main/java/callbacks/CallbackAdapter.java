package callbacks;

import android.net.Uri;

import app.tracking.model.FacebookModel;
import applinks.AppLinks;
import functions.UnaryFunction;

/**
 * Hands a deferred app link to the target as a FacebookModel ("null" when there is none).
 */
public final class CallbackAdapter implements AppLinks.CompletionHandler {

    private final UnaryFunction target;

    public CallbackAdapter(int kind, UnaryFunction target) {
        this.target = target;
    }

    @Override
    public void onDeferredAppLinkDataFetched(AppLinks appLinkData) {
        Uri uri = appLinkData == null ? null : appLinkData.getTargetUri();
        target.invoke(new FacebookModel(uri == null ? "null" : uri.toString()));
    }

}
