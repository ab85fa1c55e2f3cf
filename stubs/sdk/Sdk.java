// Stand-in for the Facebook SDK's shared background executor.
package sdk;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class Sdk {
    private static Executor executor;

    private Sdk() {
    }

    public static synchronized Executor getExecutor() {
        if (executor == null) {
            executor = Executors.newCachedThreadPool();
        }
        return executor;
    }
}
