/*
 * Client-side binder proxy that packs module-load requests into Parcels and turns each reply into
 * an ObjectWrapper. Every method follows the same order: take a data Parcel from the base proxy,
 * write the caller's wrapper, the module name and the integer, long or second-wrapper arguments,
 * send them with a fixed transaction code, then read one strong binder back. The methods differ
 * only in their argument lists and transaction codes (2, 8, 7 and 4). No state is kept between
 * calls beyond what the base proxy holds.
 */
package app.dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class DynamiteLoader extends ipcbase.BaseProxy {
    public DynamiteLoader(IBinder iBinder) {
        // The descriptor string names the remote interface these transactions are addressed to.
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoader", 1);
    }

    /**
     * Sends code 2 with the wrapper, name and version in that order; the remote side reads fields
     * positionally, so reordering the writes breaks the call.
     */
    public final dynamic.ObjectWrapper loadModuleByVersion(dynamic.WrappedObject wrapper, String moduleName, int moduleVersion) throws RemoteException {
        Parcel data = obtainData();
        parcelio.ParcelWriter.writeInterface(data, wrapper);
        data.writeString(moduleName);
        data.writeInt(moduleVersion);
        // The reply must be read before it is recycled, since a recycled Parcel cannot be read.
        Parcel reply = transact(data, 2);
        dynamic.ObjectWrapper result = dynamic.ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    /**
     * Uses code 8 and appends a second wrapper after the integer, so its layout differs from the
     * code 2 call only by that trailing interface.
     */
    public final dynamic.ObjectWrapper loadModuleWithCreator(dynamic.WrappedObject wrapper, String moduleName, int i, dynamic.WrappedObject extraWrapper)
            throws RemoteException {
        Parcel data = obtainData();
        parcelio.ParcelWriter.writeInterface(data, wrapper);
        data.writeString(moduleName);
        data.writeInt(i);
        parcelio.ParcelWriter.writeInterface(data, extraWrapper);
        Parcel reply = transact(data, 8);
        dynamic.ObjectWrapper result = dynamic.ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    /**
     * Code 7 carries a boolean and a long in place of the version integer.
     */
    public final dynamic.ObjectWrapper loadModuleWithFlags(dynamic.WrappedObject wrapper, String moduleName, boolean z, long j) throws RemoteException {
        Parcel data = obtainData();
        parcelio.ParcelWriter.writeInterface(data, wrapper);
        data.writeString(moduleName);
        // The boolean goes out as an int, 1 for true and 0 for false, matching a positional int
        // read on the other side.
        data.writeInt(z ? 1 : 0);
        data.writeLong(j);
        Parcel reply = transact(data, 7);
        dynamic.ObjectWrapper result = dynamic.ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    /**
     * Code 4 has the same argument layout as the code 2 call, but a different transaction code.
     */
    public final dynamic.ObjectWrapper loadModuleDescriptor(dynamic.WrappedObject wrapper, String moduleName, int i) throws RemoteException {
        Parcel data = obtainData();
        parcelio.ParcelWriter.writeInterface(data, wrapper);
        data.writeString(moduleName);
        data.writeInt(i);
        Parcel reply = transact(data, 4);
        dynamic.ObjectWrapper result = dynamic.ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
