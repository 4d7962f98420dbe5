package app.refill.common;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * The refill screens' error alert: a title, a message and one button.
 */
public final class RefillAlertDialog {
    private final AlertDialog.Builder builder;

    public RefillAlertDialog(Context context, String title, String message, String button, DialogInterface.OnClickListener listener) {
        builder = new AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton(button, listener);
    }

    public void show() {
        builder.show();
    }
}
