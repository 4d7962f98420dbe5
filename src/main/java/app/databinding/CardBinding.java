package app.databinding;

import android.view.View;

public abstract class CardBinding extends t0.k_2 {
    public CardBinding(Object obj, View view) {
        super(0, view, obj);
    }

    /**
     * localFieldCount is not used, so both constructors behave the same.
     */
    public CardBinding(Object obj, View view, int localFieldCount) {
        super(0, view, obj);
    }
}
