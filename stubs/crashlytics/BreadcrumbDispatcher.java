// Stand-in for Crashlytics' breadcrumb source holder: the source and the listeners waiting for it; the object is its own lock.
package crashlytics;

import app.logging.BreadcrumbListener;
import app.logging.BreadcrumbRegistry;

import java.util.ArrayList;
import java.util.List;

public final class BreadcrumbDispatcher {
    public final BreadcrumbRegistry source;
    public final List<BreadcrumbListener> pendingListeners = new ArrayList<>();

    public BreadcrumbDispatcher(BreadcrumbRegistry source) {
        this.source = source;
    }
}
