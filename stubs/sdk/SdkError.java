// Stand-in for the Facebook SDK's FacebookException.
package sdk;

public class SdkError extends RuntimeException {
    public SdkError(String message) {
        super(message);
    }
}
