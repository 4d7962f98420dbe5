/*
 * Closes a dialog when its dismiss callback fires, after a null check that throws on a null
 * dialog.
 */
package app.telrolin;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;


public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    @Override
    public final void onDismiss(DialogInterface it) {
        Intrinsics.checkNotNullParameter(it, "dialog");
        it.dismiss();
    }
}
