/*
 * Abstract binding for a header with two texts, two images, a button and a sign-in view, plus a
 * Header variable and two typefaces. A subclass implements the three abstract setters, and no
 * local field is observed.
 */
package app.databinding;

import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannotor.zaldeza.kotlin.telrolin.model.Header;

import androidx.databinding.ViewDataBinding;
public abstract class HeaderBinding extends ViewDataBinding {
  public final Button nextBtn;
  public final ImageView close;
  public final TextView descriptionText;
  public final ImageView iconImage;
  public final TextView nameText;
  public final View signInBtn;
  /**
   * Mutable binding variables that start null. setTypefaceRegular and setTypefaceBold correspond
   * to mRegularTypeface and mBoldTypeface despite the different word order.
   */
  public Header mHeader;
  public Typeface mBoldTypeface;
  public Typeface mRegularTypeface;
  /**
   * Parameters are positional and differ from the field order: nameText1 comes first and
   * signInBtn last.
   */
  public HeaderBinding(Object activity, View root, TextView nameText1, TextView descriptionText1, ImageView iconImage1, ImageView close, Button nextBtn, View signInBtn)
  {
    super(activity, root, 0);
    this.nextBtn = nextBtn;
    this.close = close;
    this.descriptionText = descriptionText1;
    this.iconImage = iconImage1;
    this.nameText = nameText1;
    this.signInBtn = signInBtn;
  }

  public abstract void setHeader(Header header);

  public abstract void setTypefaceRegular(Typeface regularTypeface);

  public abstract void setTypefaceBold(Typeface boldTypeface);
}
