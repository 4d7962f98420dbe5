/*
 * Touch handler that hides the soft keyboard for the owner's binding editText on every touch,
 * using the owner's activity.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.databinding.ActionEditBinding;

import app.util3.AppUtils;

public final class HideKeyboardTouchListener implements View.OnTouchListener {
    public final DrugModel owner;

    public HideKeyboardTouchListener(DrugModel scheduleFragment) {
        this.owner = scheduleFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        DrugModel fragment = this.owner;

        FragmentActivity activity = fragment.getActivity();
        ActionEditBinding scheduleBinding = fragment.binding;
        AppUtils.hideKeyboard(activity, scheduleBinding.editText);
        // Returning false leaves the event unconsumed, so the touched view still receives and
        // handles it.
        return false;
    }
}
