/*
 * Holds a name and a source object; b builds its result from the source record and the value it is
 * given under that name.
 */
package app.network2;

import com.google.android.gms.internal.measurement.d0_2;
import com.google.android.gms.internal.measurement.p_2;
import com.google.android.gms.internal.measurement.q3_2;

import java.util.ArrayList;

public final class ValueSetter implements d0_2 {
    public String name;
    public final Object source;

    public ValueSetter(q3_2 record, String name) {
        this.source = record;
        this.name = name;
    }

    @Override // com.google.android.gms.internal.measurement.d0_2
    public final q3_2 b(p_2 value) {
        // Works on what a() returns rather than on the source itself, then passes the stored name
        // and value to e. A source set by the ArrayList constructor fails this cast with
        // ClassCastException.
        q3_2 clone = ((q3_2) this.source).a();
        clone.e(this.name, value);
        return clone;
    }

    public ValueSetter(String name, ArrayList list) {
        this.name = name;
        this.source = list;
    }
}
