// Stand-in for Remote Config's metadata client: its SharedPreferences frc_settings.
package com.google.firebase.remoteconfig.internal;

import android.content.Context;
import android.content.SharedPreferences;

public final class ConfigMetadataClient {

    public final SharedPreferences frcMetadata;

    ConfigMetadataClient(Context context) {
        frcMetadata = context.getSharedPreferences("frc_settings", Context.MODE_PRIVATE);
    }
}
