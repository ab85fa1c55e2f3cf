/*
 * Coroutine body that configures Firebase Remote Config and starts a fetch whose outcome reaches
 * the view model. It sets a minimum fetch interval of one second and hands those settings to the
 * Remote Config executor. It then builds a fetch chain using the interval stored in metadata. At
 * the end of the chain, a CompletionListener gets the remote config, a RemoteConfigCallback and
 * the dataSource. invokeSuspend returns Done once the chain is wired, so the callback fires later.
 */
package app.main.coroutine;

import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;

import com.prileren.klondi.main.MainViewModel;

import common.TaskScope;

import components.AppInstance;

import fetch.FetchContinuation;

import functions.BinaryFunction;

import java.util.concurrent.Executor;

import listeners.CompletionListener;

import prediction.ConfigStep;

import remoteconfig.RemoteConfig;
import remoteconfig.RemoteConfigProvider;
import remoteconfig.RemoteConfigSettings;

import results.ResultChecks;

import runtime.ConfigRepository;
import runtime.Preconditions;

import sdk.ResultStep;

import support.IndexedCall;

import suspendable.DebugInfo;
import suspendable.SuspendBlock;

import suspension.Resumable;

import tasks.PendingTask;
import tasks.TaskCalls;

import unit.Done;

@DebugInfo(c = "com.prileren.klondi.main.MainViewModel$launchRemoteConfig$1", f = "MainViewModel.kt", l = {}, m = "invokeSuspend")
public final class LaunchRemoteConfigCoroutine extends SuspendBlock implements BinaryFunction {
    public final MainViewModel viewModel;

    @Override
    public final Object invokeSuspend(Object result) {
        ResultChecks.throwIfFailure(result);
        MainViewModel mainViewModel = viewModel;
        ConfigRepository dataSource = mainViewModel.dataSource;
        RemoteConfigCallback remoteConfigCallback = new RemoteConfigCallback(mainViewModel);
        dataSource.getClass();
        RemoteConfig remoteConfig = AppInstance.getInstance().get(RemoteConfigProvider.class).getDefault();
        // Preconditions.checkExpression is given the getInstance() expression name and the Remote
        // Config instance before the settings calls.
        Preconditions.checkExpression("getInstance()", remoteConfig);
        RemoteConfigSettings.Builder builder = new RemoteConfigSettings.Builder();
        // The value is in seconds, so this allows a new fetch one second after the last one.
        builder.minimumFetchInterval = 1L;
        RemoteConfigSettings settings = new RemoteConfigSettings(builder);
        // The new settings go to TaskCalls.call on the Remote Config executor through an
        // IndexedCall with tag 1; nothing below waits on that call.
        IndexedCall settingsCall = new IndexedCall(remoteConfig, 1, settings);
        Executor executor = remoteConfig.executor;
        TaskCalls.call(executor, settingsCall);
        ConfigFetchHandler fetchHandler = remoteConfig.fetchHandler;
        ConfigMetadataClient metadataClient = fetchHandler.frcMetadata;
        metadataClient.getClass();
        long defaultInterval = ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS;
        // The interval is read from the metadata preferences under
        // minimum_fetch_interval_in_seconds. If none is stored, the library default is used. The
        // value is handed to FetchContinuation with the fetch handler.
        long cachedSeconds = metadataClient.frcMetadata.getLong("minimum_fetch_interval_in_seconds",
                defaultInterval);

        PendingTask fetcher = fetchHandler.fetchedConfigsCache.get();
        FetchContinuation fetchRequest = new FetchContinuation(fetchHandler, cachedSeconds);
        // The chain starts from the cached fetched-configs task and continues with the fetch on
        // the handler's executor. It then runs ResultStep and ConfigStep, the latter on the Remote
        // Config executor. The CompletionListener is attached last, so it sees the outcome of the
        // whole chain.
        fetcher.continueWithTask(fetchHandler.executor, fetchRequest).onSuccessTask(new ResultStep(9))
                .onSuccessTaskOn(executor, new ConfigStep(10, remoteConfig))
                .addOnCompleteListener(new CompletionListener(remoteConfig, remoteConfigCallback,
                        dataSource, 3));
        return Done.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object someItem) {
        return ((LaunchRemoteConfigCoroutine) (Object) create((TaskScope) scope, (Resumable) someItem)).invokeSuspend(Done.INSTANCE);
    }

    @Override
    public final Resumable<Done> create(Object obj, Resumable<?> continuation) {
        return (Resumable<Done>) (Resumable)
                new LaunchRemoteConfigCoroutine(viewModel, (Resumable) continuation);
    }

    public LaunchRemoteConfigCoroutine(MainViewModel mainViewModel,
                                Resumable<? super LaunchRemoteConfigCoroutine> continuation) {
        super(2, (Resumable) continuation);
        viewModel = mainViewModel;
    }

}
