/*
 * Holds the button-bar layout's title, message, two buttons and their container as final fields
 * for a binding subclass to fill in.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonBarBindingBase extends ViewDataBinding {

    public final Button primaryButton;

    public final Button secondaryButton;

    public final TextView titleText;

    public final LinearLayout buttonContainer;

    public final TextView messageText;

    public ButtonBarBindingBase(Object bindingComponent, View root, Button primaryButton, Button secondaryButton, TextView titleText, LinearLayout buttonContainer, TextView messageText) {
        // Passing 0 as the local field count means this binding observes no observable fields.
        super(bindingComponent, root, 0);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
        this.buttonContainer = buttonContainer;
        this.messageText = messageText;
    }
}
