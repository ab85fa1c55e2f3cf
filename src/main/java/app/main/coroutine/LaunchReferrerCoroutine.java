/*
 * Coroutine body that connects the client of the view model's referrerRepository. The referrer
 * result is routed to a ReferrerCallback, which posts it to the view model. The
 * ReferrerStateListener gets both the repository and the callback. invokeSuspend returns Done
 * straight after starting the connection, without waiting for it.
 */
package app.main.coroutine;

import android.util.Log;

import com.prileren.klondi.main.MainViewModel;

import common.TaskScope;

import functions.BinaryFunction;

import referrer.ReferrerRepository;
import referrer.ReferrerStateListener;

import results.ResultChecks;

import suspendable.DebugInfo;
import suspendable.SuspendBlock;

import suspension.Resumable;

import unit.Done;

@DebugInfo(c = "com.prileren.klondi.main.MainViewModel$launchReferrer$1", f = "MainViewModel.kt", l = {}, m = "invokeSuspend")
public final class LaunchReferrerCoroutine extends SuspendBlock implements BinaryFunction {

    public final MainViewModel viewModel;

    @Override
    public final Object invokeSuspend(Object result) {
        ResultChecks.throwIfFailure(result);
        MainViewModel model = viewModel;
        ReferrerRepository repository = model.referrerRepository;
        ReferrerCallback callback = new ReferrerCallback(model);
        repository.getClass();
        try {
            repository.client.startConnection(new ReferrerStateListener(repository, callback));
        } catch (Exception e) {
            callback.invoke(ReferrerRepository.defaultReferrer());
            Log.e("ReferrerRepository", "Something went wrong " + e);
        }
        return Done.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object someItem) {
        return ((LaunchReferrerCoroutine) (Object) create((TaskScope) scope, (Resumable) someItem)).invokeSuspend(Done.INSTANCE);
    }

    @Override
    public final Resumable<Done> create(Object obj, Resumable<?> continuation) {
        // Each call makes a new instance for the given continuation; the first argument is not
        // used.
        return (Resumable<Done>) (Resumable) new LaunchReferrerCoroutine(viewModel, (Resumable) continuation);
    }

    public LaunchReferrerCoroutine(MainViewModel mainViewModel, Resumable<? super LaunchReferrerCoroutine> continuation) {
        super(2, (Resumable) continuation);
        viewModel = mainViewModel;
    }
}
