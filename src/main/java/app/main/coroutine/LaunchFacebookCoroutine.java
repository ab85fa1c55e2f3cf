/*
 * Coroutine body that starts an app-link fetch for the view model. It takes the Context from the
 * target of facebookRepository and wraps a FacebookCallback in a CallbackAdapter. It then submits
 * an AppLinkFetchTask to the SDK executor. invokeSuspend returns Done straight after submitting,
 * so the result arrives later, only through the callback.
 */
package app.main.coroutine;

import android.content.Context;

import applinks.AppLinkFetchTask;

import callbacks.CallbackAdapter;

import com.prileren.klondi.main.MainViewModel;

import common.TaskScope;

import functions.BinaryFunction;

import results.ResultChecks;

import sdk.SdkSettings;

import shared.TaggedHolder;

import runtime.Preconditions;

import suspendable.DebugInfo;
import suspendable.SuspendBlock;

import suspension.Resumable;

import unit.Done;

@DebugInfo(c = "com.prileren.klondi.main.MainViewModel$launchFacebook$1", f = "MainViewModel.kt", l = {}, m = "invokeSuspend")
public final class LaunchFacebookCoroutine extends SuspendBlock implements BinaryFunction {

    public final MainViewModel viewModel;

    @Override
    public final Object invokeSuspend(Object result) {
        ResultChecks.throwIfFailure(result);
        MainViewModel mainViewModel = viewModel;
        TaggedHolder bridge = mainViewModel.facebookRepository;
        FacebookCallback facebookCallback = new FacebookCallback(mainViewModel);
        bridge.getClass();
        Context context = (Context) bridge.target;
        CallbackAdapter adapter = new CallbackAdapter(1, facebookCallback);
        Preconditions.checkParameter("context", context);
        String appId = SdkSettings.getAppId();
        // The task gets the application context rather than the holder's own context, so it does
        // not keep a shorter-lived context alive.
        Context applicationContext = context.getApplicationContext();
        SdkSettings.getExecutor().execute(new AppLinkFetchTask(applicationContext, appId, adapter));
        return Done.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object someItem) {
        // invoke builds a fresh copy bound to the given continuation and runs its body at once
        // with Done as the resume value.
        return ((LaunchFacebookCoroutine) (Object) create((TaskScope) scope, (Resumable) someItem)).invokeSuspend(Done.INSTANCE);
    }

    @Override
    public final Resumable<Done> create(Object obj, Resumable<?> continuation) {
        // The first argument is ignored; every copy shares the same view model.
        return (Resumable<Done>) (Resumable) new LaunchFacebookCoroutine(viewModel, (Resumable) continuation);
    }

    public LaunchFacebookCoroutine(MainViewModel mainViewModel, Resumable<? super LaunchFacebookCoroutine> continuation) {
        super(2, (Resumable) continuation);
        viewModel = mainViewModel;
    }

}
