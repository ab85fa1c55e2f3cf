package com.prileren.offer;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Supplies the activity's default creation extras when the lazy view model is first built.
 */
public final class ExtrasProducer extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public ExtrasProducer(ComponentActivity component) {
        super(0);
        this.activity = component;
    }

    @Override
    public final Object invoke() {
        return this.activity.getDefaultViewModelCreationExtras();
    }

}
