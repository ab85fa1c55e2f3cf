package com.prileren.offer;

import androidx.lifecycle.ViewModel;

import data.DataSource;

/** View model of the offer page; holds the saved-link store. */
public final class OfferViewModel extends ViewModel {
    public final DataSource store;

    public OfferViewModel(DataSource store) {
        this.store = store;
    }
}
