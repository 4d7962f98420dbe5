/*
 * On dismiss, calls dismiss again on the same dialog; a null dialog throws NullPointerException
 * first.
 */
package app.listeners;

import android.content.DialogInterface;


import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissListener
implements DialogInterface.OnDismissListener {
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "obj");
        dialogInterface.dismiss();
    }
}
