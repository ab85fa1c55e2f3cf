package app.provider;

import android.content.Context;

import feature.FeatureClient;
import provider.Provider;
import scheduling.Job;
import scheduling.JobAction;
import scheduling.JobRunner;
import service.ServiceDependency;

/**
 * Builds a new object on every get() call, picking what to build from kind and the two held
 * values.
 */
public final class ProviderSupplier implements Provider {

    public final int kind; // 0 builds a FeatureClient, any other value runs the job through the runner's guard


    public final Object first;
    public final Object second;


    public ProviderSupplier(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }



    @Override
    public final Object get() {
        Object second = this.second;
        Object target = first;
        switch (kind) {
            case 0: {
                // Here first must be the factory template and second the Context; any other
                // pairing fails these casts with ClassCastException.
                FactoryTemplate factoryTemplate = (FactoryTemplate) target;
                Context context = (Context) second;
                return new FeatureClient(
                        context,
                        factoryTemplate.settings(),
                        (ServiceDependency) factoryTemplate.container.get(ServiceDependency.class));
            }

            default:
                Job message = (Job) target;
                JobRunner runner = (JobRunner) second;
                // A null job throws NullPointerException here, before the runner is touched.
                message.getClass();
                return runner.guard.runGuarded(new JobAction(runner, message));
        }
    }
}
