/*
 * Rebuilds a SafeParcelResponse from a parcel by reading field headers while the data position is
 * below the bound from a_2.v. Field 1 feeds depth through a_2.q, field 2 a copied sub-parcel, and
 * field 3 the zan from a_2.e with zan.CREATOR. Other ids go to a_2.u, and absent fields stay 0 or
 * null.
 */
package lorrirex;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.response.SafeParcelResponse;
import com.google.android.gms.common.server.response.zan;

import r4.a_2;

public final class SafeParcelResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = r4.a_2.v(parcel);
        int depth = 0;
        Parcel dataParcel = null;
        zan mapping = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits as the field id, so header 0x00080002 selects
            // case 2.
            switch ((char) readInt) {
                case 1:
                    depth = a_2.q(readInt, parcel);
                    break;
                case 2:
                    // Copy the nested parcel bytes into a parcel of their own
                    int size = a_2.t(readInt, parcel);
                    int dataPosition = parcel.dataPosition();
                    // Size 0 leaves dataParcel null; otherwise the source moves past the copied
                    // bytes so the next header is read from the right place.
                    if (size != 0) {
                        Parcel obtain = Parcel.obtain();
                        obtain.appendFrom(parcel, dataPosition, size);
                        parcel.setDataPosition(dataPosition + size);
                        dataParcel = obtain;
                        break;
                    } else {
                        dataParcel = null;
                        break;
                    }
                case 3:
                    mapping = a_2.e(parcel, readInt, zan.CREATOR);
                    break;
                default:
                    a_2.u(readInt, parcel);
                    break;
            }
        }
        a_2.j(end, parcel);
        return new SafeParcelResponse(depth, dataParcel, mapping);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SafeParcelResponse[size];
    }
}
