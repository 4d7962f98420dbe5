package app.databinding;

import android.graphics.Typeface;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lannotor.zaldeza.android.view.DrugDetailRoundedImageView;
import com.lannotor.zaldeza.model.Drug;

import app.reminder.CurrentReminderViewModel;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a drug detail layout. It holds the bound variables and eight views that are set once in
 * the constructor. Subclasses implement the setters.
 */
public abstract class DrugDetailBinding9 extends ViewDataBinding {

  // variables
  public CurrentReminderViewModel drugDetail;
  public Drug drug;
  public Typeface typefaceTitle;
  public Typeface typefaceText;

  // views
  public final RelativeLayout detailLayout;
  public final DrugDetailRoundedImageView drugImage;
  public final TextView nameView;
  public final RelativeLayout infoLayout;
  public final TextView infoView;
  public final DrugDetailRoundedImageView secondaryImage;
  public final TextView secondaryView;
  public final RelativeLayout footerLayout;


  /**
   * Views are positional. The two image views share a type, as do the three text views, so swapped
   * arguments still compile.
   */
  public DrugDetailBinding9(
      Object bindingComponent,
      View root,
      RelativeLayout detailLayout,
      DrugDetailRoundedImageView drugImage,
      TextView nameView,
      RelativeLayout infoLayout,
      TextView infoView,
      DrugDetailRoundedImageView secondaryImage,
      TextView secondaryView,
      RelativeLayout footerLayout
  ) {
    super(bindingComponent, root, 0);

    this.detailLayout = detailLayout;
    this.drugImage = drugImage;
    this.nameView = nameView;
    this.infoLayout = infoLayout;
    this.infoView = infoView;
    this.secondaryImage = secondaryImage;
    this.secondaryView = secondaryView;
    this.footerLayout = footerLayout;
  }

  public abstract void setDrug(@Nullable Drug drug);
  public abstract void setDrugDetail(@Nullable CurrentReminderViewModel drugDetail);
  public abstract void setTypefaceTitle(@Nullable Typeface typefaceTitle);
  public abstract void setTypefaceText(@Nullable Typeface typefaceText);

}
