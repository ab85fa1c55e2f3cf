// Stand-in for Kotlin's Intrinsics null checks, under the renamed package the app imports.
package runtime;

import java.util.Objects;

public final class Preconditions {

    private Preconditions() {
    }

    /**
     * The message holds only the name; Kotlin's also names the calling method.
     */
    public static void checkParameter(String name, Object value) {
        if (value == null) throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }

    public static void checkExpression(String expression, Object value) {
        if (value == null) throw new NullPointerException(expression + " must not be null");
    }

    public static void checkNotNull(String name, Object value) {
        if (value == null) throw new NullPointerException(name + " must not be null");
    }

    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
