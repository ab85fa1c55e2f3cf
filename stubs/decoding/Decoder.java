// Stand-in for kotlinx-serialization's Decoder.
package decoding;

import descriptor.Descriptor;
import serial.Deserializer;

/**
 * Adds endDecoding and reset, which kotlinx-serialization's Decoder lacks, and has no decodeNull.
 */
public interface Decoder {
    boolean decodeBoolean();

    byte decodeByte();

    short decodeShort();

    int decodeInt();

    long decodeLong();

    float decodeFloat();

    double decodeDouble();

    char decodeChar();

    String decodeString();

    int decodeEnum(Descriptor enumDescriptor);

    boolean decodeNotNullMark();

    Decoder decodeInline(Descriptor descriptor);

    CompositeDecoder beginStructure(Descriptor descriptor);

    Object decodeSerializableValue(Deserializer deserializer);

    void endDecoding();

    void reset();

    /** Decoder's default method bodies. */
    final class Defaults {
        private Defaults() {
        }

        public static Object decodeSerializableValue(Decoder decoder, Deserializer deserializer) {
            return deserializer.deserialize(decoder);
        }
    }
}
