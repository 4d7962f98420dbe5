/*
 * Abstract binding holding name and detail TextViews around a DrugDetailRoundedImageView, plus
 * drug and presenter variables for a concrete subclass to bind. It registers no observed fields.
 * The presenter is set through the abstract setPresenter, while drug is a public field that has no
 * setter here.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.lannotor.zaldeza.android.view.DrugDetailRoundedImageView;
import com.lannotor.zaldeza.model.Drug;
import androidx.databinding.ViewDataBinding;

public abstract class DrugDetailBinding5 extends ViewDataBinding {

    public final TextView nameView;

    public final DrugDetailRoundedImageView drugImage;

    public final TextView detailView;

    public Drug drug;
    public com.lannotor.zaldeza.android.ScheduleFragment presenter;

    public DrugDetailBinding5(Object bindingComponent, View root
            , TextView nameView, DrugDetailRoundedImageView drugImage, TextView detailView) {
        super(bindingComponent, root, 0);
        this.nameView = nameView;
        this.drugImage = drugImage;
        this.detailView = detailView;
    }

    public abstract void setPresenter(com.lannotor.zaldeza.android.ScheduleFragment presenter);

}
