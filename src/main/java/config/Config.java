package config;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import app.tracking.model.PhoneModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Device data for tracking: the advertising id.
 */
public final class Config {

    private final Context context;

    public Config(Context context) {
        this.context = context;
    }

    /** Blocking; call it off the main thread. A missing id or any error gives the "null" model. */
    public final void loadPhoneModel(Function1<? super PhoneModel, Unit> callback) {
        PhoneModel model;
        try {
            String id = AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
            model = id == null ? new PhoneModel() : new PhoneModel(id);
        } catch (Exception e) {
            model = new PhoneModel();
        }
        callback.invoke(model);
    }

}
