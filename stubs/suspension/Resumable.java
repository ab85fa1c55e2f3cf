// Stand-in for kotlin.coroutines.Continuation; the coroutine bodies only pass it along.
package suspension;

public interface Resumable<T> {
}
