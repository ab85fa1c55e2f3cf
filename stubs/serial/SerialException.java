// Stand-in for kotlinx-serialization's SerializationException.
package serial;

public class SerialException extends IllegalArgumentException {
    public SerialException(String message) {
        super(message);
    }
}
