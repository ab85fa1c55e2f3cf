// Stand-in for kotlinx-serialization's CompositeDecoder.
package decoding;

import descriptor.Descriptor;
import serial.Deserializer;

/**
 * Declares only endStructure and the element readers; kotlinx-serialization's CompositeDecoder
 * also has decodeElementIndex.
 */
public interface CompositeDecoder {
    void endStructure(Descriptor descriptor);

    boolean decodeBooleanElement(Descriptor descriptor, int index);

    byte decodeByteElement(Descriptor descriptor, int index);

    short decodeShortElement(Descriptor descriptor, int index);

    char decodeCharElement(Descriptor descriptor, int index);

    int decodeIntElement(Descriptor descriptor, int index);

    long decodeLongElement(Descriptor descriptor, int index);

    float decodeFloatElement(Descriptor descriptor, int index);

    double decodeDoubleElement(Descriptor descriptor, int index);

    String decodeStringElement(Descriptor descriptor, int index);

    Decoder decodeInlineElement(Descriptor descriptor, int index);

    Object decodeSerializableElement(Descriptor descriptor, int index, Deserializer deserializer, Object previousValue);
}
