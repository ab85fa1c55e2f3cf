package kotlinx.coroutines.flow;

/**
 * A {@link SharedFlow} that exposes its current value.
 */
public interface ValueFlow<T> extends SharedFlow<T> {

  /**
   * The current value of this flow.
   */
  T getValue();
  Object collect(FlowCollector collector, kotlin.coroutines.Continuation continuation);
}
