// Stand-in for Kotlin's Intrinsics checks, under the renamed package the models and the file chooser import.
package checks;

import java.util.Objects;

import kotlin.UninitializedPropertyAccessException;

/**
 * Parameter-null messages name only the parameter, unlike Kotlin's, which also name the calling
 * class and method.
 */
public final class Preconditions {

    private Preconditions() {
    }

    public static void checkParameterIsNotNull(String name, Object value) {
        if (value == null) throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }

    public static void checkParameterNotNull(String name, Object value) {
        checkParameterIsNotNull(name, value);
    }

    public static void checkExpressionNotNull(String expression, Object value) {
        if (value == null) throw new NullPointerException(expression + " must not be null");
    }

    public static void checkNotNull(Object value) {
        if (value == null) throw new NullPointerException();
    }

    public static void throwUninitialized(String name) {
        throw new UninitializedPropertyAccessException("lateinit property " + name + " has not been initialized");
    }

    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
