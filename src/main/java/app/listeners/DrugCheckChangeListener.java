/*
 * Keeps a drug list adapter's selection in step with a row checkbox. Each click copies the box's
 * checked state onto the drug at the stored position, adds that drug to or removes it from the
 * adapter's selectedDrugs list, and then reports the position and selection to the adapter's
 * selection listener if one is set.
 */
package app.listeners;

import android.view.View;
import android.widget.CheckBox;

import com.lannotor.zaldeza.android.DrugListAdapter;
import com.lannotor.zaldeza.model.Drug;

import java.util.ArrayList;
import java.util.List;

public final class DrugCheckChangeListener implements View.OnClickListener {
    public final DrugListAdapter adapter;
    public final DrugListAdapter.ViewHolder holder;
    /**
     * The row index is fixed at construction and must still index drugList when the click arrives,
     * or get throws.
     */
    public final int position;

    public DrugCheckChangeListener(DrugListAdapter adapter, int position, DrugListAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        DrugListAdapter listAdapter = this.adapter;
        int drugPosition = this.position;
        CheckBox checkBox = (CheckBox) view;
        // getClass() throws NullPointerException on a null adapter before any list is read.
        listAdapter.getClass();
        listAdapter.drugList.get(drugPosition).setIsChecked(checkBox.isChecked());
        List<Drug> drugList = listAdapter.drugList;
        ArrayList<Drug> selectedDrugs = listAdapter.selectedDrugs;
        // Adding or removing follows the flag just written, and remove drops only the first equal
        // entry in selectedDrugs.
        if (drugList.get(drugPosition).isChecked()) {
            selectedDrugs.add(drugList.get(drugPosition));
        } else {
            selectedDrugs.remove(drugList.get(drugPosition));
        }
        DrugListAdapter.SelectionListener selectionListener = listAdapter.selectionListener;
        // The listener is cast to DrugActionCallback, so any other implementation set here throws
        // ClassCastException.
        if (selectionListener != null) {
            CheckBox holderCheckBox = this.holder.checkBox;
            ((DrugActionCallback) selectionListener).updateArchiveState(drugPosition, selectedDrugs);
        }
    }
}
