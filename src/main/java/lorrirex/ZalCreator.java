/*
 * Rebuilds a zal from a parcel by reading field headers while the data position is below the bound
 * from a_2.v. Field 1 feeds depth, field 2 the text from a_2.f, and field 3 the list from a_2.i
 * with zam.CREATOR, while other ids go to a_2.u.
 */
package lorrirex;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.response.zal;
import com.google.android.gms.common.server.response.zam;

import java.util.ArrayList;

import r4.a_2;

public final class ZalCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = r4.a_2.v(parcel);
        String text = null;
        int depth = 0;
        ArrayList entries = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case 1:
                    depth = a_2.q(readInt, parcel);
                    break;
                case 2:
                    text = a_2.f(readInt, parcel);
                    break;
                case 3:
                    entries = a_2.i(parcel, readInt, zam.CREATOR);
                    break;
                default:
                    a_2.u(readInt, parcel);
                    break;
            }
        }
        a_2.j(end, parcel);
        // Fields absent from the parcel reach the constructor as 0 or null.
        return new zal(depth, text, entries);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zal[size];
    }
}
