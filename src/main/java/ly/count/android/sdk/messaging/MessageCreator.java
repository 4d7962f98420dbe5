/*
 * Rebuilds a push message from a parcel. It reads back the map written by writeToParcel and passes
 * it to the ModulePush$MessageImpl constructor, which derives every other field again. newArray
 * returns a typed array of the requested size.
 */
package ly.count.android.sdk.messaging;

import app.dao.b_2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

import app.analytics3.f_2;

public final class MessageCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        HashMap payload = new HashMap();
        parcel.readMap(payload, ClassLoader.getSystemClassLoader());
        int debugLevel = f_2.y;
        b_2 log = f_2.a_2.a.a;
        String campaignId = (String) payload.get("c.i");
        log.getClass();
        b_2.n();
        return new ModulePush$MessageImpl(payload);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ModulePush$MessageImpl[size];
    }
}
