/*
 * Abstract binding for a history event row with two rounded drug images, medication and time text,
 * left and right layouts, and a plain view. It carries three mutable variables: event and two
 * typefaces. Only the typefaces have abstract setters, so event has no setter declared in this
 * class.
 */
package app.databinding;

import android.graphics.Typeface;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lannotor.zaldeza.android.view.DrugDetailRoundedImageView;
import com.lannotor.zaldeza.database.model.HistoryEvent;

public abstract class HistoryEventBinding extends ViewDataBinding {

    public HistoryEvent event;

    public Typeface boldTypeface;

    public Typeface regularTypeface;

    public final RelativeLayout itemRoot;

    public final DrugDetailRoundedImageView drugImage;

    public final DrugDetailRoundedImageView drugLetterImage;

    public final RelativeLayout layoutLeft;

    public final RelativeLayout layoutRightContainer;

    public final TextView medicationText;

    public final TextView timeText;

    public final View view;

    public HistoryEventBinding(Object _bindingComponent, View _root, RelativeLayout itemRoot, DrugDetailRoundedImageView drugImage, TextView medicationText, TextView timeText, DrugDetailRoundedImageView drugLetterImage, RelativeLayout layoutLeft, RelativeLayout layoutRightContainer, View view) {
        // Zero observed local fields are registered, and each view argument is stored in the field
        // of the same name.
        super(_bindingComponent, _root, 0);
        this.itemRoot = itemRoot;
        this.drugImage = drugImage;
        this.medicationText = medicationText;
        this.timeText = timeText;
        this.drugLetterImage = drugLetterImage;
        this.layoutLeft = layoutLeft;
        this.layoutRightContainer = layoutRightContainer;
        this.view = view;
    }

    public abstract void setBoldTypeface(Typeface getBoldTypeface);

    public abstract void setRegularTypeface(Typeface getRegularTypeface);
}
