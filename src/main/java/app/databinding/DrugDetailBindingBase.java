package app.databinding;

import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lannotor.zaldeza.android.view.DrugDetailRoundedImageView;
import com.lannotor.zaldeza.model.Drug;

import callbacks.DrugClickListener;

/**
 * Base for the tapering reminder list row: skip button, name and notes texts, drug image and the
 * header and footer layouts; variables drug, typefaces and the click listener.
 */
public abstract class DrugDetailBindingBase extends ViewDataBinding {
    public final Button skipButton;
    public final TextView nameView;
    public final TextView notesView;
    public final DrugDetailRoundedImageView drugImageView;
    public final LinearLayout headerLayout;
    public final LinearLayout footerLayout;
    public Drug drug;
    public Typeface boldTypeface;
    public Typeface mediumTypeface;
    public DrugClickListener scheduleMainDrug;

    public DrugDetailBindingBase(Object bindingComponent, View root, Button skipButton, TextView nameView,
            TextView notesView, DrugDetailRoundedImageView drugImageView, LinearLayout headerLayout,
            LinearLayout footerLayout) {
        super(bindingComponent, root, 0);
        this.skipButton = skipButton;
        this.nameView = nameView;
        this.notesView = notesView;
        this.drugImageView = drugImageView;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
    }

    public abstract void setDrug(Drug drug);
    public abstract void setMediumTypeface(Typeface typeface);
    public abstract void setBoldTypeface(Typeface typeface);
    public abstract void setLightTypeface(Typeface typeface);
    public abstract void setScheduleMainDrug(DrugClickListener scheduleMainDrug);
}
