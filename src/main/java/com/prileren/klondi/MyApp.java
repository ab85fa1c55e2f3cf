package com.prileren.klondi;

import com.onesignal.OneSignal;

import application.BaseApplication;

public final class MyApp extends BaseApplication {

    @Override
    public final void onCreate() {
        super.onCreate();
        OneSignal.st8Lm(this);
        OneSignal.Jjb5c(getString(R.string.os_key));
        OneSignal.BSTov = 7;
        OneSignal.Cpu9A_3 = 1;
    }

}
