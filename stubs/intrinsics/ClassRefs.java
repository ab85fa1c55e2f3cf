// Stand-in for Kotlin's Reflection.getOrCreateKotlinClass.
package intrinsics;

import reflection.ClassRef;

public final class ClassRefs {
    private ClassRefs() {
    }

    public static ClassRef of(Class type) {
        return new ClassRef(type);
    }
}
