// Stand-in for OneSignal's session manager type (type only).
package com.onesignal;

public interface SessionManager {
}
