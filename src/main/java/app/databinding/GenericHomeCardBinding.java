/*
 * Abstract base that holds a title view, a subtitle view and the home card value bound to them.
 * The subclass implements setHomeCard().
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannotor.zaldeza.android.home.GenericHomeCard;
import androidx.databinding.ViewDataBinding;
public abstract class GenericHomeCardBinding extends ViewDataBinding {
    public GenericHomeCard mhomeCard;
    @NonNull
    public final TextView msubTitle;
    @NonNull
    public final TextView mtitle;

    public GenericHomeCardBinding(Object bindingComponent, View root, TextView title, TextView subTitle) {
        // Passes 0 observable local fields, so mhomeCard is a plain field with no change tracking.
        super(bindingComponent, root, 0);
        this.mtitle = title;
        this.msubTitle = subTitle;
    }

    public abstract void setHomeCard(@Nullable GenericHomeCard homeCard);
}
