/*
 * Holds the header and sign-in view references for a concrete binding, plus a mutable typeface
 * field a subclass can apply to those views.
 */
package app.databinding;

import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 *  Abstract binding class for the header and sign-in views
 */
public abstract class HeaderSignInBinding extends ViewDataBinding {


    public final ImageView backIcon;

    public final TextView dateTimeText;

    public final TextView signInText;

    public final RelativeLayout headerLayout;

    public final Button signInButton;


    public HeaderSignInBinding(Object obj, View view, ImageView backIcon,
                                  TextView dateTimeText, TextView signInText,
                                  RelativeLayout headerLayout, Button signInButton) {
        // The 0 is the number of observable local fields, so nothing here is watched for changes.
        super(obj, view, 0);
        this.backIcon = backIcon;
        this.dateTimeText = dateTimeText;
        this.signInText = signInText;
        this.headerLayout = headerLayout;
        this.signInButton = signInButton;
    }

    /**
     * It is not final, so a subclass can replace it each time its typeface variable is set.
     */
    public Typeface typeface;

}
