// Stand-in for a OneSignal base class (type only).
package com.onesignal;

public abstract class BaseController {
}
