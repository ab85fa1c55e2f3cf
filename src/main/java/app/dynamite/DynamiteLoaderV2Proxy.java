/*
 * Binder proxy for the second loader interface, offering two module-load calls that each take two
 * wrappers. Both calls write the wrapper, the module name, an int and the extra wrapper in that
 * order. They send code 3 or code 2 and convert the returned binder to an ObjectWrapper before
 * recycling the reply.
 */
package app.dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class DynamiteLoaderV2Proxy extends ipcbase.BaseProxy {
    public DynamiteLoaderV2Proxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoaderV2", 1);
    }

    /**
     * Sends code 3; this is the same request layout that the older loader sends under code 8.
     */
    public final dynamic.ObjectWrapper loadModuleWithCreator(dynamic.WrappedObject wrapper, String moduleName, int i, dynamic.WrappedObject extraWrapper)
            throws RemoteException {
        Parcel data = obtainData();
        parcelio.ParcelWriter.writeInterface(data, wrapper);
        data.writeString(moduleName);
        data.writeInt(i);
        parcelio.ParcelWriter.writeInterface(data, extraWrapper);
        Parcel reply = transact(data, 3);
        dynamic.ObjectWrapper result = dynamic.ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    /**
     * Sends code 2 like the older loader's version lookup, but with an extra wrapper appended
     * after the version.
     */
    public final dynamic.ObjectWrapper loadModuleByVersion(dynamic.WrappedObject wrapper, String moduleName, int moduleVersion, dynamic.WrappedObject extraWrapper)
            throws RemoteException {
        Parcel data = obtainData();
        parcelio.ParcelWriter.writeInterface(data, wrapper);
        data.writeString(moduleName);
        data.writeInt(moduleVersion);
        parcelio.ParcelWriter.writeInterface(data, extraWrapper);
        // The reply Parcel is recycled only after its binder has been read.
        Parcel reply = transact(data, 2);
        dynamic.ObjectWrapper result = dynamic.ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
