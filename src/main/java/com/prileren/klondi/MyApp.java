package com.prileren.klondi;

import com.onesignal.OneSignal;

import application.BaseApplication;

public final class MyApp extends BaseApplication {

    @Override
    public final void onCreate() {
        super.onCreate();
        // OneSignal is started only after the base application's own setup, with the app id taken
        // from resources.
        OneSignal.initWithContext(this);
        OneSignal.setAppId(getString(R.string.os_key));
        OneSignal.logLevel = 7;
        OneSignal.visualLogLevel = 1;
    }

}
