/*
 * Defines a Binder interface for Room's multi-instance invalidation service under the descriptor
 * "androidx.room.IMultiInstanceInvalidationService". A Stub decodes incoming transactions and a
 * Proxy encodes calls to a remote binder. Transaction 1 registers a callback with a string and
 * returns an int, 2 unregisters a callback and removes an int key from the service, and 3 delivers
 * invalidated table names one way. The Proxy writes and the Stub reads each call's fields in the
 * same order. The Stub casts itself to MultiInstanceInvalidationService$a, so transactions 1, 2
 * and 3 work only on that subclass.
 */
package app.tasks2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.room.MultiInstanceInvalidationService;
import androidx.room.MultiInstanceInvalidationService$a;

import kotlin.jvm.internal.Intrinsics;

public interface MultiInstanceInvalidationInterface extends IInterface {
    /**
     * Returns an int chosen by the service, which the Proxy reads from the reply after the
     * exception status.
     */
    int registerCallback(InvalidationCallback callback, String buildForPlatform) throws RemoteException;
    /**
     * Sends the table names together with an int. The Proxy writes the int first and the array
     * second.
     */
    void onInvalidated(String[] tables, int month) throws RemoteException;

    abstract class Stub extends Binder implements MultiInstanceInvalidationInterface {
        public static final int DEFAULT_FLAGS = 0;
        /**
         * Attaching registers this object for the descriptor, so queryLocalInterface in the same
         * process returns it directly instead of a proxy.
         */
        public Stub() {
            attachInterface(this, "androidx.room.IMultiInstanceInvalidationService");
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int aepMessage, Parcel message, Parcel charBuffer, int param) throws RemoteException {
            // 1 to 16777215 is Binder's user transaction range (FIRST_CALL_TRANSACTION to
            // LAST_CALL_TRANSACTION). Each call in that range must begin with the matching
            // interface token, or enforceInterface throws.
            if (1 <= aepMessage && aepMessage <= 16777215) {
                message.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
            }
            InvalidationCallback inputStream = null;
            // interface descriptor query
            if (aepMessage == 1598968902) {
                charBuffer.writeString("androidx.room.IMultiInstanceInvalidationService");
                return true;
            } else {
                // A callback binder that lives in this process is used directly, and any other
                // binder is wrapped in a callback proxy. A null binder leaves the callback null.
                if (aepMessage == 1) {
                    IBinder iBinder = message.readStrongBinder();
                    if (iBinder != null) {
                        IInterface iInterface;
                        String string = "androidx.room.IMultiInstanceInvalidationCallback";
                        iInterface = iBinder.queryLocalInterface(string);
                        if (iInterface == null || !(iInterface instanceof InvalidationCallback)) {
                            inputStream = new InvalidationCallback.Stub.Proxy(iBinder);
                        } else {
                            inputStream = (InvalidationCallback) iInterface;
                        }
                    }
                    String i = message.readString();
                    // The reply carries the no-exception status followed by the returned int, in
                    // the same order that Proxy.registerCallback reads them.
                    int result = ((MultiInstanceInvalidationService$a) this).registerCallback(inputStream, i);
                    charBuffer.writeNoException();
                    charBuffer.writeInt(result);
                    return true;
                } else if (aepMessage == 2) {
                    IBinder iBinder = message.readStrongBinder();
                    if (iBinder != null) {
                        IInterface iInterface;
                        String string = "androidx.room.IMultiInstanceInvalidationCallback";
                        iInterface = iBinder.queryLocalInterface(string);
                        if (iInterface == null || !(iInterface instanceof InvalidationCallback)) {
                            inputStream = new InvalidationCallback.Stub.Proxy(iBinder);
                        } else {
                            inputStream = (InvalidationCallback) iInterface;
                        }
                    }
                    // The int that follows the callback is the key removed from the service's map.
                    int i = message.readInt();
                    MultiInstanceInvalidationService$a binder = (MultiInstanceInvalidationService$a) this;
                    // A null callback fails here, before anything is unregistered or removed.
                    Intrinsics.checkNotNullParameter(inputStream, "callback");
                    MultiInstanceInvalidationService service = binder.this$0;
                    // Both removals happen while holding the callback list as a lock, so other
                    // code synchronized on it never sees one removal done without the other.
                    synchronized (service.u) {
                        service.u.unregister(inputStream);
                        service.s.remove(Integer.valueOf(i));
                    }
                    charBuffer.writeNoException();
                    return true;
                } else if (aepMessage == 3) {
                    // The int is read before the array, matching the write order in
                    // Proxy.onInvalidated. No reply is written because the Proxy sends this call
                    // one way.
                    int i = message.readInt();
                    String[] justification = message.createStringArray();
                    ((MultiInstanceInvalidationService$a) this).onInvalidated(justification, i);
                    return true;
                }
            }
            // Any other code, including 1598968902 after its early return is skipped, goes to
            // Binder's default handling.
            return super.onTransact(aepMessage, message, charBuffer, param);
        }

        public static final class Proxy implements MultiInstanceInvalidationInterface {
            public final IBinder remote;
            public Proxy(IBinder loggingRunnable) {
                this.remote = loggingRunnable;
            }
            @Override
            public final void onInvalidated(String[] tables, int month) throws RemoteException {
                Parcel localizedMessages = Parcel.obtain();
                try {
                    localizedMessages.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationService");
                    localizedMessages.writeInt(month);
                    localizedMessages.writeStringArray(tables);
                    // Flag 1 is FLAG_ONEWAY, so transact returns without waiting and no reply
                    // parcel is needed.
                    this.remote.transact(3, localizedMessages, (Parcel) null, 1);
                } finally {
                    // The request parcel is returned to the pool even if transact throws.
                    localizedMessages.recycle();
                }
            }
            @Override
            public final IBinder asBinder() {
                return this.remote;
            }
            @Override
            public final int registerCallback(InvalidationCallback callback, String serviderId) throws RemoteException {
                Parcel args = Parcel.obtain();
                Parcel result = Parcel.obtain();
                try {
                    args.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationService");
                    args.writeStrongInterface(callback);
                    args.writeString(serviderId);
                    // Flag 0 makes this a blocking call. readException rethrows any exception the
                    // service wrote before the int result is read.
                    this.remote.transact(1, args, result, 0);
                    result.readException();
                    return result.readInt();
                } finally {
                    // Both parcels are recycled on every exit, including when transact or
                    // readException throws.
                    result.recycle();
                    args.recycle();
                }
            }
        }
    }
}
