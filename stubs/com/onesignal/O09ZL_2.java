// Stand-in for OneSignal's notification-opened handler type.
package com.onesignal;

public interface O09ZL_2 {

    interface CZVbM_2 {
        void notificationOpened(String launchUrl);
    }
}
