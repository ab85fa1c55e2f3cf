/*
 * Callback for the install-referrer connection that reads the referrer string, pulls seven named
 * parameters out of it and passes one model on.
 */
package referrer;

import android.net.Uri;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

import app.tracking.model.ReferrerModel;
import functions.UnaryFunction;

/**
 * Turns the referrer client's answer into one ReferrerModel for the callback: the referrer's query
 * parameters on OK, the default model otherwise.
 */
public final class ReferrerStateListener implements InstallReferrerStateListener {

    private final ReferrerRepository repository;
    private final UnaryFunction callback;

    public ReferrerStateListener(ReferrerRepository repository, UnaryFunction callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        // Any response other than OK reports the default model at once, without reading the
        // referrer or ending the connection.
        if (responseCode != InstallReferrerClient.InstallReferrerResponse.OK) {
            callback.invoke(ReferrerRepository.defaultReferrer());
            return;
        }
        ReferrerModel model;
        try {
            // The referrer string is parsed as an encoded query, so utm_source=x&ad_id=y becomes
            // parameters that can be read by name.
            Uri query = new Uri.Builder().encodedQuery(repository.client.getInstallReferrer().getInstallReferrer()).build();
            model = new ReferrerModel(param(query, "ad_id"), param(query, "adgroup_id"), param(query, "campaign_id"),
                    param(query, "account_id"), param(query, "utm_campaign"), param(query, "utm_medium"),
                    param(query, "utm_source"));
            // The connection is ended only on success; if reading throws, the catch skips this
            // call.
            repository.client.endConnection();
        } catch (Exception e) {
            Log.e("ReferrerRepository", "Something went wrong " + e);
            model = ReferrerRepository.defaultReferrer();
        }
        callback.invoke(model);
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
    }

    private static String param(Uri query, String name) {
        String value = query.getQueryParameter(name);
        // An absent parameter becomes the literal string null rather than a null reference.
        return value == null ? "null" : value;
    }

}
