package app.databinding;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lannotor.zaldeza.android.view.ActionEditText;

import app.ui.DrugModel;
import androidx.databinding.ViewDataBinding;

/**
 * Base for an action edit row. Its four views are non-null and fixed at construction.
 */
public abstract class ActionEditBinding extends ViewDataBinding {
    public DrugModel model;
    public Typeface typefaceBold;
    public Typeface typefaceRegular;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ActionEditText editText;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final Spinner spinner;

    public ActionEditBinding(Object bindingComponent, View root, ImageView imageView,
            ActionEditText editText, TextView labelView, Spinner spinner) {
        super(bindingComponent, root, 0);
        this.imageView = imageView;
        this.editText = editText;
        this.labelView = labelView;
        this.spinner = spinner;
    }

    /**
     * Unlike the other bindings here, these setters carry no nullability annotation.
     */
    public abstract void setModel(DrugModel model);

    public abstract void setTypefaceBold(Typeface typefaceBold);

    public abstract void setTypefaceRegular(Typeface typefaceRegular);

}
