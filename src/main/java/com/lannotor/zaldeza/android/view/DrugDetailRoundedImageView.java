package com.lannotor.zaldeza.android.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Drug photo: an inner image view, clipped to rounded corners, that shows the drug's bitmap.
 */
public class DrugDetailRoundedImageView extends FrameLayout {
    private final ImageView imgView;

    public DrugDetailRoundedImageView(Context context) {
        this(context, null);
    }

    public DrugDetailRoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imgView = new ImageView(context);
        imgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imgView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        final float radius = 8 * context.getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }

    public ImageView get_imgView() {
        return imgView;
    }

    public void setBitmap(Bitmap bitmap) {
        imgView.setImageBitmap(bitmap);
    }

    public void setDrawable(Drawable drawable) {
        imgView.setImageDrawable(drawable);
    }
}
