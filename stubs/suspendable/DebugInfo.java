// Stand-in for Kotlin's coroutine DebugMetadata annotation.
package suspendable;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Lacks the version and local-variable elements of Kotlin's DebugMetadata.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface DebugInfo {
    String c();

    String f();

    int[] l();

    String m();
}
