// Stand-in for a OneSignal base class (type only).
package com.onesignal;

public abstract class h1otH_2 {
}
