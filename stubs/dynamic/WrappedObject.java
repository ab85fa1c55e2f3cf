// Stand-in for Play services' IObjectWrapper as the loader arguments name it.
package dynamic;

import android.os.IInterface;

public interface WrappedObject extends IInterface {
}
