// Stand-in for Firebase Analytics' network response callback.
package analytics;

import java.util.Map;

public interface NetworkCallback {
    void onResponse(String appId, int statusCode, Throwable error, byte[] responseBody, Map headers);
}
