/*
 * Tells the CardState whether choiceId equals its current selection, calling onSelectionUnchanged
 * or onSelectionChanged with 1; the dialog and which arguments play no part.
 */
package app.listeners;

import android.content.DialogInterface;

import com.lannotor.zaldeza.android.CardState;

public final class ChoiceDialogClickListener implements DialogInterface.OnClickListener {
    public final CardState owner;
    public final int choiceId;

    public ChoiceDialogClickListener(CardState owner, int choiceId) {
        this.owner = owner;
        this.choiceId = choiceId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        CardState owner = this.owner;
        if (owner.mSelectedPosition == choiceId) {
            owner.onSelectionUnchanged(1);
        } else {
            owner.onSelectionChanged(1);
        }
    }

}
