package kotlinx.coroutines.internal;

/**
 * Marker that wraps a LinkedNode; toString shows the wrapped node.
 */
public final class Removed {

  public final LinkedNode node;

  public Removed(LinkedNode node) {
    this.node = node;
  }

  @Override
  public final String toString() {
    return "Removed[" + this.node + ']';
  }
}
