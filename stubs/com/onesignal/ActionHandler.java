// Stand-in for OneSignal's action handler type (type only).
package com.onesignal;

public interface ActionHandler {
}
