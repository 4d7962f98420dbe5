/*
 * Binder proxy for the version-2 loader interface. Both methods marshal the same fields in the
 * same order: wrapper, module name, version, then a second wrapper. They differ only in the
 * transaction code passed to e, 2 or 3, and both convert the returned strong binder into the
 * result.
 */
package dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class DynamiteLoaderV2Proxy extends f5.a_2 {
    public DynamiteLoaderV2Proxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
    }

    public final b5.b_2 createModuleContextV2(b5.c_2 wrapper, String moduleName, int version, b5.c_2 context) throws RemoteException {
        Parcel parcel = i();
        f5.c_2.c(parcel, wrapper);
        parcel.writeString(moduleName);
        parcel.writeInt(version);
        f5.c_2.c(parcel, context);
        // Code 2 here is looked up against the V2 descriptor, so it selects a different remote
        // method than code 2 in the first loader proxy.
        parcel = e(2, parcel);
        b5.b_2 result = b5.b_2.a_2.i(parcel.readStrongBinder());
        parcel.recycle();
        return result;
    }

    public final b5.b_2 loadModuleWithVersionV2(b5.c_2 wrapper, String moduleName, int version, b5.c_2 context) throws RemoteException {
        Parcel parcel = i();
        f5.c_2.c(parcel, wrapper);
        parcel.writeString(moduleName);
        parcel.writeInt(version);
        f5.c_2.c(parcel, context);
        parcel = e(3, parcel);
        b5.b_2 result = b5.b_2.a_2.i(parcel.readStrongBinder());
        parcel.recycle();
        return result;
    }
}
