package app.telrolin;

import android.content.DialogInterface;

import app.kotlin.j_2;

import com.lannotor.zaldeza.kotlin.telrolin.view.TaperingMedDetailsActivity;

/**
 * Stateless listener that calls dismiss on the dialog it receives.
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    @Override
    public final void onDismiss(DialogInterface it) {
        int NO_RESULT = TaperingMedDetailsActivity.NO_RESULT;
        j_2.g(it, "dialog");
        it.dismiss();
    }
}
