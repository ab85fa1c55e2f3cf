// Stand-in for the Facebook SDK's value loader run on the SDK executor.
package sdk;

import java.util.concurrent.Callable;

public interface ValueLoader extends Callable {
}
