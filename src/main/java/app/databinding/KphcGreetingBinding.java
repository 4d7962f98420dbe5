/*
 * Shows a greeting name on a home card. setCards stores the KPHCCards model and sets bit 0x1, and
 * invalidateAll sets 0x2. executeBindings derives the text from the model's user and writes it to
 * titleText. Both bits fall inside the 0x3 mask, so either one recomputes and rewrites the title.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.android.home.KPHCCards;

import app.util3.AppUtils;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class KphcGreetingBinding extends KphcCardBinding {

    /**
     * The ids fill slots 2 and 3. Slots 0 and 1 are the FrameLayout and title text that the layout
     * tags for binding.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1L;

   static {
        viewIdMap.put(R.id.card_title,2);
        viewIdMap.put(R.id.card_subtitle,3);
    }

    public KphcGreetingBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, viewIdMap));
    }

    // Receives the views resolved once from the layout
    private KphcGreetingBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (TextView) bindings[1]);
        TextView subTitleText = (TextView) bindings[3];

        TextView cardTitle = (TextView) bindings[2];
        titleText.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);



        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // invalidateAll() sets 0x2, so the first e() writes the title, which stays null until cards are set.
        invalidateAll();
    }



    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        KPHCCards model = this.cards;


        String userGreeting = null;

        if ((dirtyFlags & (0x3L)) != 0) {

                // The nickname is passed first and the first name second to
                // AppUtils.firstNonBlank, with null for both when the model has no user. With no
                // model the text is null and the call is not made.
                userGreeting = (model) != null ? AppUtils.firstNonBlank((model.user) != null ? model.user.getNickName() : (String)null, (model.user) != null ? model.user.getFirstName() : (String)null) : null;
        }
        if ((dirtyFlags & (0x3L)) != 0) {


            // Example: setCards(model) leaves 0x1, and 0x1 & 0x3 is nonzero, so the greeting is
            // recomputed and passed to setText.
            TextViewBindingAdapter.setText(titleText, userGreeting);


        }
    }



    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }



    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observable fields are tracked, so every local field id yields false and no field
        // change triggers a rebind.
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }



    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 20 is also the id setCards announces through notifyPropertyChanged. Any other id returns
        // false.
        if (20 == variableId) {
            setCards((KPHCCards) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setCards(KPHCCards Cards) {
        this.cards = Cards;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }



}
