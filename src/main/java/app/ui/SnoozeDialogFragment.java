/*
 * Shows a non-cancelable dialog with four snooze choices and a cancel button, all routed to
 * onClick. A choice fills snoozeValues as hours and minutes and passes it to selectSnooze.
 * selectSnooze notifies the listener, if one is set, and then dismisses the dialog. Cancel only
 * dismisses, so the listener hears nothing.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.lannotor.mymeds.R;

public class SnoozeDialogFragment extends DialogFragment
        implements View.OnClickListener {
    public SnoozeListener listener;
    public Button cancelButton;

    /**
     * Slot 0 holds hours and slot 1 minutes; the listener receives this same array each time, so a
     * later choice overwrites values it was given.
     */
    public final int[] snoozeValues = new int[2];
    private final static int snoozeTimeZero = 0;
    private final static int snoozeTimeFifteen = 15;
    private final static int snoozeTimeThirty = 30;
    private final static int snoozeTimeFourtyFive = 45;
    /**
     * Goes in the hours slot, so the fourth choice means one hour and zero minutes.
     */
    private final static int snoozeTimeSixty = 1;

    public void onClick(final View view) {
        // Each id is checked in turn rather than with else; the ids are distinct, so at most one
        // branch runs. The four choices give 0:15, 0:30, 0:45 and 1:00.
        if (view.getId() == R.id.btn_snooze_cancel) {
            dismiss();
        }
        if (view.getId() == R.id.txtSnoozetimeOne) {
            snoozeValues[0] = snoozeTimeZero; //hours
            snoozeValues[1] = snoozeTimeFifteen; //minutes
            selectSnooze(snoozeValues);
        }

        if (view.getId() == R.id.txtSnoozetimeTwo) {
            snoozeValues[0] = snoozeTimeZero; //hours
            snoozeValues[1] = snoozeTimeThirty; //minutes
            selectSnooze(snoozeValues);
        }

        if (view.getId() == R.id.txtSnoozetimeThree) {
            snoozeValues[0] = snoozeTimeZero; //hours
            snoozeValues[1] = snoozeTimeFourtyFive; //minutes
            selectSnooze(snoozeValues);
        }

        if (view.getId() == R.id.txtSnoozetimeFour) {
            snoozeValues[0] = snoozeTimeSixty; //hours
            snoozeValues[1] = snoozeTimeZero; //minutes
            this.selectSnooze(snoozeValues);
        }


    }

    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        getDialog().requestWindowFeature(1);
        View snoozeView = inflater.inflate(R.layout.remind_me_dialog, container);
        TextView firstTimeView = (TextView) snoozeView.findViewById(R.id.txtSnoozetimeOne);
        TextView secondTimeView = (TextView) snoozeView.findViewById(R.id.txtSnoozetimeTwo);
        TextView thirdTimeView = (TextView) snoozeView.findViewById(R.id.txtSnoozetimeThree);
        TextView fourthTimeView = (TextView) snoozeView.findViewById(R.id.txtSnoozetimeFour);
        cancelButton = (Button) snoozeView.findViewById(R.id.btn_snooze_cancel);
        firstTimeView.setOnClickListener(this);
        secondTimeView.setOnClickListener(this);
        thirdTimeView.setOnClickListener(this);
        fourthTimeView.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        // Back presses and outside touches do not close the dialog; only cancel or a choice does.
        setCancelable(false);
        return snoozeView;

    }

    /**
     * The listener is called before the dialog is dismissed; with no listener set, a choice just
     * closes the dialog.
     */
    public final void selectSnooze(final int[] snoozeValues) {
        if (listener != null)
            listener.onSnoozeSelected(snoozeValues);
        if (getDialog() != null)
            getDialog().dismiss();
    }

    public interface SnoozeListener {
        void onSnoozeSelected(final int[] snoozeValues);
    }
}
