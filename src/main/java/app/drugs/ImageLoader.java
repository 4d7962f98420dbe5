package app.drugs;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.lannotor.zaldeza.android.view.DrugDetailRoundedImageView;

/**
 * What the screens hold of the drug image loader; they call DrugImageLoader through it.
 */
public interface ImageLoader {
    void loadImage(Context context, String imageGuid, String drugId, DrugDetailRoundedImageView imageView, Drawable placeholder);
}
