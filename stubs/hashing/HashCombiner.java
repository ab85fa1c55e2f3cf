// Stand-in for the data-class hashCode step Kotlin inlines: (acc + value.hashCode()) * mult.
package hashing;

public final class HashCombiner {

    private HashCombiner() {
    }

    public static int combine(String value, int acc, int mult) {
        return (acc + value.hashCode()) * mult;
    }
}
