// Stand-in for kotlin.Unit under the renamed package the callbacks and coroutine bodies return.
package unit;

public final class Done {

    public static final Done INSTANCE = new Done();

    private Done() {
    }
}
