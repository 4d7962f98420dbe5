/*
 * Declares the view references and bound variables for a drug detail layout. The setters for a
 * drug and two typefaces are left to a concrete subclass, which decides how those values reach the
 * views. The view fields are set once in the constructor and never reassigned.
 */
package app.databinding;

import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannotor.zaldeza.android.view.DrugDetailRoundedImageView;
import com.lannotor.zaldeza.model.Drug;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract Binding class for Drug
 * Detail related operations
 */
public abstract class DrugDetailBinding7 extends ViewDataBinding {

    public final Button actionButton;

    public final View dividerView;

    public final DrugDetailRoundedImageView firstImage;

    public final DrugDetailRoundedImageView secondImage;

    public final LinearLayout infoLayout;

    public final TextView titleText;


    /**
     * It is a blank final assigned once in the static initializer below, so every subclass sees it
     * as 0.
     */
    public static final int DEFAULT_MARGIN;

    static {
        DEFAULT_MARGIN = 0;
    }

    //DRUG DETAIL INFORMATION BINDING OBJECT
    public Drug drug;

    public Typeface regularTypeface;

    public Typeface boldTypeface;



    public DrugDetailBinding7(Object component, View root, Button actionButton,
                                 View dividerView, DrugDetailRoundedImageView firstImage,
                                 DrugDetailRoundedImageView secondImage,
                                 LinearLayout infoLayout, TextView titleText) {
        // The 0 given to ViewDataBinding is the count of observed local fields, so this binding
        // registers no observable data. Changes inside a bound Drug do not by themselves schedule
        // a rebind.
        super(component, root, 0);
        this.actionButton = actionButton;
        this.dividerView = dividerView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.infoLayout = infoLayout;
        this.titleText = titleText;
    }


    public abstract void setDrug(Drug drug);

    public abstract void setBoldTypeface(Typeface boldTypeface);

    public abstract void setRegularTypeface(Typeface regularTypeface);

}
