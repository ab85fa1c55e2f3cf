// Stand-in for kotlinx.coroutines.CoroutineScope; the coroutine bodies only cast to it.
package common;

public interface TaskScope {
}
