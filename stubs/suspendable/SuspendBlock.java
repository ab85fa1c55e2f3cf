// Stand-in for Kotlin's SuspendLambda base; the app's bodies never suspend.
package suspendable;

import suspension.Resumable;
import unit.Done;

public abstract class SuspendBlock implements Resumable<Object> {

    /** Arity and completion are not kept: the bodies run straight through. */
    public SuspendBlock(int arity, Resumable<Object> completion) {
    }

    public abstract Object invokeSuspend(Object result);

    public Resumable<Done> create(Object value, Resumable<?> completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }
}
