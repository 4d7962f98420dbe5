/*
 * Wraps a remote IBinder with its interface descriptor for building and sending parcels.
 * newInterfaceParcel writes the descriptor token so the remote side can check the interface.
 * transactAndRead then sends that parcel and returns the reply.
 */
package app.text;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderProxy implements IInterface
{
    public final IBinder remote;
    public final String descriptor;

    public BinderProxy(IBinder remote, String descriptor)
    {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder()
    {
        return remote;
    }

    /**
     * The caller owns the returned reply and must recycle it. The data parcel is recycled in every
     * case, including failures.
     */
    public final Parcel transactAndRead(int id, Parcel data)
        throws RemoteException
    {
        Parcel reply = Parcel.obtain();
        try
        {
            remote.transact(id, data, reply, 0);
            // Rethrows an exception that the remote side wrote into the reply.
            reply.readException();
        }
        catch (RuntimeException e)
        {
            // On a runtime failure the reply is recycled here, because the caller never receives
            // it.
            reply.recycle();
            throw e;
        }
        finally
        {
            data.recycle();
        }
        return reply;
    }

    public final Parcel newInterfaceParcel()
    {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }
}
