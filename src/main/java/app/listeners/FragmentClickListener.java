/*
 * Single click listener that dispatches on kind and casts the stored target to match. Kind 0
 * notifies a StatusUpdateAlert's listener, and kind 1 dismisses an AlertDialog. Kinds 2 to 5
 * forward the click and view to static handlers on CAFHFragment, ChangePasswordFragment,
 * FrontDoorFragment and StayInTouchInterruptFragmentV2. Any other kind goes to
 * UpdateEmailInterruptFragment's toolbar navigation handler.
 */
package app.listeners;

import android.view.View;

import org.kp.mdk.kpconsumerauth.ui.CAFHFragment;
import org.kp.mdk.kpconsumerauth.ui.ChangePasswordFragment;
import org.kp.mdk.kpconsumerauth.ui.FrontDoorFragment;
import org.kp.mdk.kpconsumerauth.ui.StayInTouchInterruptFragmentV2;
import org.kp.mdk.kpconsumerauth.ui.UpdateEmailInterruptFragment;
import org.kp.tpmg.mykpmeds.activation.model.AppData;

import app.asynctask.BrowserUtils;

public final class FragmentClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Must be of the type its kind expects; a mismatch throws ClassCastException when the click
     * arrives.
     */
    public final Object target;

    /**
     * Takes the target first and the kind second.
     */
    public FragmentClickListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        switch (kind) {
            case 0:
                StatusUpdateAlert statusUpdateAlert = (StatusUpdateAlert) obj;
                statusUpdateAlert.listener.onAction();
                return;
            case 1:
                androidx.appcompat.app.AppCompatDialog dialog = (androidx.appcompat.app.AlertDialog) obj;
                AppData appData = BrowserUtils.appData;
                dialog.dismiss();
                return;
            case 2:
                CAFHFragment.onNextClick((CAFHFragment) obj, view);
                return;
            case 3:
                ChangePasswordFragment.onSaveClicked((ChangePasswordFragment) obj, view);
                return;
            case 4:
                FrontDoorFragment.onSignInButtonClick((FrontDoorFragment) obj, view);
                return;
            case 5:
                StayInTouchInterruptFragmentV2.onNavigationIconClick((StayInTouchInterruptFragmentV2) obj, view);
                return;
            default:
                UpdateEmailInterruptFragment.onToolbarNavigationClick((UpdateEmailInterruptFragment) obj, view);
                return;
        }
    }
}
