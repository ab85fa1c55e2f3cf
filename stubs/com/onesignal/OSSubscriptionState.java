// Stand-in for OneSignal's subscription state, for its JSON form.
package com.onesignal;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * isSubscribed ignores notification permission here, unlike OneSignal, which also requires it.
 */
public class OSSubscriptionState {
    private final String userId;
    private final String pushToken;
    private final boolean pushDisabled;

    public OSSubscriptionState(String userId, String pushToken, boolean pushDisabled) {
        this.userId = userId;
        this.pushToken = pushToken;
        this.pushDisabled = pushDisabled;
    }

    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("userId", userId != null ? userId : JSONObject.NULL);
        json.put("pushToken", pushToken != null ? pushToken : JSONObject.NULL);
        json.put("isPushDisabled", pushDisabled);
        json.put("isSubscribed", userId != null && pushToken != null && !pushDisabled);
        return json;
    }
}
