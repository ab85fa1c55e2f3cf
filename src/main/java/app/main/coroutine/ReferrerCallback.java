/*
 * Takes a referrer result as a ReferrerModel and passes it to Preconditions.checkParameter. It
 * then logs it under the REFERRER tag and posts it to the view model's mutableReferrer. It returns
 * Done, since callers use no other value.
 */
package app.main.coroutine;

import android.util.Log;

import com.prileren.klondi.main.MainViewModel;

import functions.UnaryFunction;

import app.tracking.model.ReferrerModel;

import runtime.FunctionBase;
import runtime.Preconditions;

import unit.Done;

/**
 * Posts each referrer result to the view model's mutableReferrer, logging it first.
 */
public final class ReferrerCallback extends FunctionBase implements UnaryFunction {

    public final MainViewModel model;

    public ReferrerCallback(MainViewModel mainViewModel) {
        super(1);
        model = mainViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        ReferrerModel referrer = (ReferrerModel) obj;
        Preconditions.checkParameter("model", referrer);
        Log.e("REFERRER", String.valueOf(referrer));
        // postValue may be called from any thread, and the referrer connection reports through a
        // listener rather than the caller's thread.
        model.mutableReferrer.postValue(referrer);
        return Done.INSTANCE;
    }

}
