/*
 * Owns one install-referrer client built from the given context; defaultReferrer gives the
 * fallback model that the state listener uses on errors.
 */
package referrer;

import android.content.Context;

import com.android.installreferrer.api.InstallReferrerClient;

import app.tracking.model.ReferrerModel;

/**
 * Install referrer source: the Play Store's referrer client.
 */
public final class ReferrerRepository {

    public final InstallReferrerClient client;

    public ReferrerRepository(Context context) {
        client = InstallReferrerClient.newBuilder(context).build();
    }

    public static ReferrerModel defaultReferrer() {
        return new ReferrerModel();
    }

}
