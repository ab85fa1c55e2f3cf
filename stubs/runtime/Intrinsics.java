// Stand-in for Kotlin's Intrinsics (kotlin.jvm.internal), renamed; names come first, unlike Kotlin.
package runtime;

import java.util.Objects;

import kotlin.UninitializedPropertyAccessException;

public final class Intrinsics {

    private Intrinsics() {
    }

    public static void throwUninitializedPropertyAccessException(String name) {
        throw new UninitializedPropertyAccessException("lateinit property " + name + " has not been initialized");
    }

    public static void checkNotNullExpressionValue(String expression, Object value) {
        if (value == null) throw new NullPointerException(expression + " must not be null");
    }

    /**
     * The message carries only the name, without the calling method Kotlin adds from the stack
     * trace.
     */
    public static void checkNotNullParameter(String name, Object value) {
        if (value == null) throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }

    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
