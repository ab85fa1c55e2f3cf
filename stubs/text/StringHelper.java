// Stand-in for Kotlin's String.replace (StringsKt), renamed: every literal occurrence.
package text;

public final class StringHelper {

    private StringHelper() {
    }

    public static String replace(String text, String old, String neu) {
        return text.replace(old, neu);
    }
}
