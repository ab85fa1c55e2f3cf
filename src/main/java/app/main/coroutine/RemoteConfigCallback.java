/*
 * Takes a remote config result as a RemoteModel and passes it to Preconditions.checkParameter. It
 * then posts it to the view model's mutableRemote, with no logging. It returns Done, since callers
 * use no other value.
 */
package app.main.coroutine;

import com.prileren.klondi.main.MainViewModel;

import functions.UnaryFunction;

import app.tracking.model.RemoteModel;

import runtime.FunctionBase;
import runtime.Preconditions;

import unit.Done;

/**
 * Posts each remote config result to the view model's mutableRemote.
 */
public final class RemoteConfigCallback extends FunctionBase implements UnaryFunction {

    public final MainViewModel model;

    public RemoteConfigCallback(MainViewModel mainViewModel) {
        super(1);
        model = mainViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        RemoteModel remote = (RemoteModel) obj;
        Preconditions.checkParameter("model", remote);
        // postValue may be called from any thread; the remote config chain completes on task
        // executors.
        model.mutableRemote.postValue(remote);
        return Done.INSTANCE;
    }

}
