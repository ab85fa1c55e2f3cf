// Stand-in for Kotlin's ClassReference (KClass of a Java class).
package reflection;

public final class ClassRef<T> {
    private final Class<T> jClass;

    public ClassRef(Class<T> jClass) {
        this.jClass = jClass;
    }

    @Override
    public boolean equals(Object other) {
        // Compares exact classes, so int and Integer differ, unlike Kotlin's ClassReference.
        return other instanceof ClassRef && ((ClassRef) other).jClass == jClass;
    }

    @Override
    public int hashCode() {
        return jClass.hashCode();
    }

    @Override
    public String toString() {
        return jClass.toString();
    }
}
