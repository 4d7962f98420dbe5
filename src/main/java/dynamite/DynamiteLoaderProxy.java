/*
 * Binder proxy for the dynamite loader interface. Each method writes a wrapper via f5.c_2.c, then
 * the module name, then its numeric arguments into the parcel from i(). It passes that parcel to e
 * with a fixed transaction code (2, 8, 4 or 7). The strong binder read from the returned parcel is
 * converted by b5.b_2.a_2.i into the result.
 */
package dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class DynamiteLoaderProxy extends f5.a_2 {
    public DynamiteLoaderProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoader");
    }

    public final b5.b_2 createModuleContext(b5.c_2 wrapper, String moduleName, int version) throws RemoteException {
        Parcel parcel = i();
        // Arguments are written in a fixed order; the receiving side reads them in the same order,
        // so reordering these lines changes what it sees.
        f5.c_2.c(parcel, wrapper);
        parcel.writeString(moduleName);
        parcel.writeInt(version);
        parcel = e(2, parcel);
        b5.b_2 result = b5.b_2.a_2.i(parcel.readStrongBinder());
        // The reply is recycled only after the binder has been read out of it.
        parcel.recycle();
        return result;
    }

    public final b5.b_2 loadModuleWithVersion(b5.c_2 wrapper, String moduleName, int version, b5.c_2 context) throws RemoteException {
        Parcel parcel = i();
        f5.c_2.c(parcel, wrapper);
        parcel.writeString(moduleName);
        parcel.writeInt(version);
        // Unlike createModuleContext, this call also writes a second wrapper after the version.
        f5.c_2.c(parcel, context);
        parcel = e(8, parcel);
        b5.b_2 result = b5.b_2.a_2.i(parcel.readStrongBinder());
        parcel.recycle();
        return result;
    }

    public final b5.b_2 getModuleVersion(b5.c_2 wrapper, String moduleName, int version) throws RemoteException {
        Parcel parcel = i();
        f5.c_2.c(parcel, wrapper);
        parcel.writeString(moduleName);
        parcel.writeInt(version);
        parcel = e(4, parcel);
        b5.b_2 result = b5.b_2.a_2.i(parcel.readStrongBinder());
        parcel.recycle();
        return result;
    }

    public final b5.b_2 loadModuleWithFlags(b5.c_2 wrapper, String moduleName, boolean enabled, long value) throws RemoteException {
        // The boolean travels as an int, 1 for true and 0 for false, followed by the long as eight
        // bytes.
        int flag = 1;
        Parcel parcel = i();
        f5.c_2.c(parcel, wrapper);
        parcel.writeString(moduleName);
        if(!enabled) {
            flag = 0;
        }

        parcel.writeInt(flag);
        parcel.writeLong(value);
        parcel = e(7, parcel);
        b5.b_2 result = b5.b_2.a_2.i(parcel.readStrongBinder());
        parcel.recycle();
        return result;
    }
}
