// Stand-in for kotlinx-serialization's SerialDescriptor.
package descriptor;

public interface Descriptor {
    Descriptor getElementDescriptor(int index);
}
