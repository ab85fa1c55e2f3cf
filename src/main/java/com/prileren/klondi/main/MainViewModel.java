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

public final class MainViewModel extends ViewModel {

    public final ConfigRepository dataSource;
    public final ReferrerRepository referrerRepository;
    public final TaggedHolder facebookRepository;
    public final Config config;
    public final EventLogger eventLogger;
    public final DataSource repository;
    public final MutableLiveData<RemoteModel> mutableState;
    public final MutableLiveData state;
    public final MutableLiveData<ReferrerModel> mutableMessage;
    public final MutableLiveData message;
    public final MutableLiveData<FacebookModel> mutableItems;
    public final MutableLiveData items;
    public final MutableLiveData<PhoneModel> mutableError;
    public final MutableLiveData error;


    public MainViewModel(ConfigRepository dataSource, ReferrerRepository referrerRepository, TaggedHolder facebookRepository, Config config, EventLogger eventLogger, DataSource repository) {
        Intrinsics.checkNotNullParameter("repository", repository);
        this.dataSource = dataSource;
        this.referrerRepository = referrerRepository;
        this.facebookRepository = facebookRepository;
        this.config = config;
        this.eventLogger = eventLogger;
        this.repository = repository;
        this.mutableState = new MutableLiveData<>();
        this.state = this.mutableState;
        this.mutableMessage = new MutableLiveData<>();
        this.message = this.mutableMessage;
        this.mutableItems = new MutableLiveData<>();
        this.items = this.mutableItems;
        this.mutableError = new MutableLiveData<>();
        this.error = this.mutableError;
    }

}
