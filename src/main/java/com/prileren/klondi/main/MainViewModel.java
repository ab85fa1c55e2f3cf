package com.prileren.klondi.main;

import data.DataSource;

import shared.TaggedHolder;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.android.gms.internal.measurement.EventLogger;

import app.tracking.model.FacebookModel;
import app.tracking.model.PhoneModel;
import app.tracking.model.ReferrerModel;
import app.tracking.model.RemoteModel;

import config.Config;
import referrer.ReferrerRepository;

import runtime.ConfigRepository;
import runtime.Intrinsics;

/**
 * Each LiveData is held twice: a typed mutable field and a raw alias that points to the same
 * object.
 */
public final class MainViewModel extends ViewModel {

    public final ConfigRepository dataSource;
    public final ReferrerRepository referrerRepository;
    public final TaggedHolder facebookRepository;
    public final Config config;
    public final EventLogger eventLogger;
    public final DataSource repository;
    public final MutableLiveData<RemoteModel> mutableRemote;
    public final MutableLiveData remote;
    public final MutableLiveData<ReferrerModel> mutableReferrer;
    public final MutableLiveData referrer;
    public final MutableLiveData<FacebookModel> mutableDeepLink;
    public final MutableLiveData deepLink;
    public final MutableLiveData<PhoneModel> mutablePhone;
    public final MutableLiveData phone;


    public MainViewModel(ConfigRepository dataSource, ReferrerRepository referrerRepository, TaggedHolder facebookRepository, Config config, EventLogger eventLogger, DataSource repository) {
        // Only repository is null-checked; the other arguments are stored as given.
        Intrinsics.checkNotNullParameter("repository", repository);
        this.dataSource = dataSource;
        this.referrerRepository = referrerRepository;
        this.facebookRepository = facebookRepository;
        this.config = config;
        this.eventLogger = eventLogger;
        this.repository = repository;
        this.mutableRemote = new MutableLiveData<>();
        // remote and mutableRemote are one instance, so a value set on one is seen by observers of
        // the other. The same holds for the pairs below.
        this.remote = this.mutableRemote;
        this.mutableReferrer = new MutableLiveData<>();
        this.referrer = this.mutableReferrer;
        this.mutableDeepLink = new MutableLiveData<>();
        this.deepLink = this.mutableDeepLink;
        this.mutablePhone = new MutableLiveData<>();
        this.phone = this.mutablePhone;
    }

}
