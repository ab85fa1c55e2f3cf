/*
 * Takes a deep-link result as a FacebookModel and passes it to Preconditions.checkParameter. It
 * then logs it under the DEEP_LINK tag and posts it to the view model's mutableDeepLink. It
 * returns Done because callers get no other value.
 */
package app.main.coroutine;

import android.util.Log;

import com.prileren.klondi.main.MainViewModel;

import functions.UnaryFunction;

import app.tracking.model.FacebookModel;

import runtime.FunctionBase;
import runtime.Preconditions;

import unit.Done;

/**
 * Posts each deep link result to the view model's mutableDeepLink, logging it first.
 */
public final class FacebookCallback extends FunctionBase implements UnaryFunction {

    public final MainViewModel model;

    public FacebookCallback(MainViewModel mainViewModel) {
        super(1);
        model = mainViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        FacebookModel fbModel = (FacebookModel) obj;
        Preconditions.checkParameter("model", fbModel);
        Log.e("DEEP_LINK", String.valueOf(fbModel));
        // postValue can be called from any thread, and LaunchFacebookCoroutine runs the fetch that
        // uses this callback on an SDK executor.
        model.mutableDeepLink.postValue(fbModel);
        return Done.INSTANCE;
    }

}
