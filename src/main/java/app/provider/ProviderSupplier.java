/*
 * Returns an object built on demand from two stored references, with kind choosing how they are
 * read. Kind 0 casts first to a FactoryTemplate and second to a Context, then builds a
 * FeatureClient from the template's settings and the ServiceDependency found in its container. Any
 * other kind casts first to a Job and second to a JobRunner, and returns whatever the runner's
 * guard yields for a JobAction wrapping both.
 */
package app.provider;

import android.content.Context;

import feature.FeatureClient;
import provider.Provider;
import scheduling.Job;
import scheduling.JobAction;
import scheduling.JobRunner;
import service.ServiceDependency;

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
        switch (kind) {
            case 0: {
                FactoryTemplate factoryTemplate = (FactoryTemplate) first;
                Context context = (Context) second;
                return new FeatureClient(
                        context,
                        factoryTemplate.settings(),
                        (ServiceDependency) factoryTemplate.container.get(ServiceDependency.class));
            }

            default:
                Job job = (Job) first;
                JobRunner runner = (JobRunner) second;
                // Calling getClass on the job throws NullPointerException when the job is null, so
                // the failure happens before the action is built.
                job.getClass();
                return runner.guard.runGuarded(new JobAction(runner, job));
        }
    }
}
