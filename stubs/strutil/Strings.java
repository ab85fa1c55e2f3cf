// Stand-in for Kotlin's Intrinsics.stringPlus, renamed (null becomes "null").
package strutil;

public final class Strings {

    private Strings() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
