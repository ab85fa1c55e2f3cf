// Stand-in for a Firebase feature client built by a component factory.
package feature;

import android.content.Context;

import service.ServiceDependency;

public class FeatureClient {
    public final Context context;
    public final String settings;
    public final ServiceDependency dependency;

    public FeatureClient(Context context, String settings, ServiceDependency dependency) {
        this.context = context;
        this.settings = settings;
        this.dependency = dependency;
    }
}
