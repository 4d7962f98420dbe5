package app.databinding;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lannotor.zaldeza.android.ZaldezaScheduleFragment;
import com.lannotor.zaldeza.model.ScheduleMainDrug;

/**
 * Base for a scheduled drug row: the title view; variables presenter, drug and two typefaces.
 */
public abstract class ScheduleMainDrugBindingBase extends ViewDataBinding {
    public final TextView mTitleView;
    public ZaldezaScheduleFragment drugDetailPresenter;
    public ScheduleMainDrug scheduleMainDrug;
    public Typeface regularTypeface;
    public Typeface boldTypeface;

    public ScheduleMainDrugBindingBase(Object bindingComponent, View root, TextView titleView) {
        super(bindingComponent, root, 0);
        this.mTitleView = titleView;
    }

    public Typeface getTypefaceRegular() {
        return regularTypeface;
    }

    public Typeface getTypefaceBold() {
        return boldTypeface;
    }

    public abstract void setTypefaceRegular(Typeface typefaceRegular);
    public abstract void setTypefaceBold(Typeface typefaceBold);
}
