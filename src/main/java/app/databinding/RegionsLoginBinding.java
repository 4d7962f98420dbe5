/*
 * Maps the views of a screen with an app bar, a region list, question and answer texts and link
 * texts into eighteen slots, and hands sixteen of them to the base class. The layout has no
 * variables: setVariable returns true for any id, and executeBindings only clears the dirty flag.
 * The pass scheduled at construction changes no view. Later invalidateAll calls only make
 * hasPendingBindings true until the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannotor.mymeds.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
public final class RegionsLoginBinding extends ManageAccessBinding {
    /**
     * Keys are view ids and values are slots 1 to 17 in the mapBindings array. Slot 0 is the root
     * RelativeLayout, so there are 18 slots in all.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.ll_regions, 2);
        sViewsWithIds.put(R.id.region_header, 3);
        sViewsWithIds.put(R.id.regions_table, 4);
        sViewsWithIds.put(R.id.linearLayout3, 5);
        sViewsWithIds.put(R.id.tv_question_one, 6);
        sViewsWithIds.put(R.id.tv_answer_one, 7);
        sViewsWithIds.put(R.id.tv_question_two, 8);
        sViewsWithIds.put(R.id.tv_answer_two, 9);
        sViewsWithIds.put(R.id.tv_member_Services, 10);
        sViewsWithIds.put(R.id.tv_register, 11);
        sViewsWithIds.put(R.id.tv_forgot_user, 12);
        sViewsWithIds.put(R.id.tv_forgot_pwd, 13);
        sViewsWithIds.put(R.id.tv_terms_conditions, 14);
        sViewsWithIds.put(R.id.tv_privacy_policy, 15);
        sViewsWithIds.put(R.id.deactivate_acc, 16);
        sViewsWithIds.put(R.id.tv_version, 17);
    }

    public RegionsLoginBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18,
                null, sViewsWithIds));
    }
    private RegionsLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes views in its own parameter order, not slot order. For example, slot 16
        // (deactivate_acc) comes second and slot 17 (tv_version) last. Renaming or adding ids
        // means updating both the map above and these casts.
        super(bindingComponent, root, (View) bindings[1], (TextView) bindings[16],
                (LinearLayout) bindings[2], (TextView) bindings[3],
                (RecyclerView) bindings[4], (TextView) bindings[7],
                (TextView) bindings[9], (TextView) bindings[13],
                (TextView) bindings[12], (TextView) bindings[10],
                (TextView) bindings[15], (TextView) bindings[6],
                (TextView) bindings[8], (TextView) bindings[11],
                (TextView) bindings[14], (TextView) bindings[17]
        );

        LinearLayout linearLayout3 = (LinearLayout) bindings[5];
        ((RelativeLayout) bindings[0]).setTag(null);
        // Registers this binding on the root under the dataBinding key after the root's own tag is
        // cleared.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x1 marks the full rebind. With no variables, it is the only bit this class ever
            // sets.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object object, int id) {
        return false;
    }

    @Override
    public final boolean setVariable(int id, Object object) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
