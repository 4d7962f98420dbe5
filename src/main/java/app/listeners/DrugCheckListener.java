/*
 * Handles clicks for two uses picked by type. Type 0 syncs a drug's checked state from a list
 * checkbox and reports it to the adapter's listener. Any other type forwards the click to the
 * sign-in fragment's auth-option handler along with the stored option value.
 */
package app.listeners;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.lannotor.zaldeza.android.DrugListAdapter;
import com.lannotor.zaldeza.model.Drug;

import kotlin.jvm.internal.Intrinsics;

import org.kp.mdk.kpconsumerauth.ui.NativeSignInFragment;

public final class DrugCheckListener implements View.OnClickListener {
    public final int type;
    public final Object first;
    public final Object second;

    public DrugCheckListener(int i, Object obj, Object obj2) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                Drug drug = (Drug) this.first;
                DrugListAdapter adapter = (DrugListAdapter) this.second;
                Intrinsics.checkNotNullParameter(drug, "$drug");
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(view, "view");
                // The clicked view must be a CheckBox, or this cast throws.
                CompoundButton compoundButton = (CheckBox) view;
                // The drug's own flag is updated first; then the adapter's listener gets the drug
                // guid and the new checked value.
                drug.setChecked(compoundButton.isChecked());
                Boolean checked = compoundButton.isChecked();
                String guid = drug.getGuid();
                adapter.checkListener.onCheckChanged(guid, checked);
                return;
            default:
                NativeSignInFragment.onAuthOptionClicked((NativeSignInFragment) this.first, (Enum) this.second, view);
                return;
        }
    }
}
