// Stand-in for kotlinx-serialization's DeserializationStrategy.
package serial;

import decoding.Decoder;

public interface Deserializer<T> {
    T deserialize(Decoder decoder);
}
