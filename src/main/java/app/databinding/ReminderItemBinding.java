/*
 * Declares the base binding for a reminder item: an icon, title, subtitle and action button fixed
 * at construction, and three typefaces held in fields. Passing 0 to the ViewDataBinding
 * constructor means no observable fields are tracked. The three typeface setters are abstract, so
 * a concrete subclass decides which views each typeface styles and when they are redrawn.
 */
package app.databinding;

import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ReminderItemBinding extends ViewDataBinding {

    public final AppCompatImageView iconView;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    public final Button actionButton;

    public Typeface secondaryTypeface;

    public Typeface primaryTypeface;

    public Typeface tertiaryTypeface;

    public ReminderItemBinding(Object bindingComponent, View root, AppCompatImageView iconView, AppCompatTextView titleView, AppCompatTextView subtitleView, Button actionButton) {
        super(bindingComponent, root, 0);
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.actionButton = actionButton;
    }

    public abstract void setPrimaryTypeface(Typeface typeface);

    public abstract void setSecondaryTypeface(Typeface typeface);

    public abstract void setTertiaryTypeface(Typeface typeface);
}
