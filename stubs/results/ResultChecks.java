// Stand-in for Kotlin's Result.throwOnFailure under the renamed package the coroutine bodies import.
package results;

import kotlin.ResultKt;

public final class ResultChecks {

    private ResultChecks() {
    }

    public static void throwIfFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
