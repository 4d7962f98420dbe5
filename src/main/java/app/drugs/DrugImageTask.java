package app.drugs;

import android.graphics.Bitmap;
import android.view.View;

import com.lannotor.zaldeza.android.view.DrugDetailRoundedImageView;
import com.lannotor.zaldeza.android.view.TouchImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.util3.AppUtils;

/**
 * Decodes a stored Base64 drug image off the main thread and shows it in a drug image view.
 */
public final class DrugImageTask {
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public final View imageView;
    public final int kind;

    public DrugImageTask(View imageView) {
        this(imageView, 1);
    }

    public DrugImageTask(View imageView, int kind) {
        this.imageView = imageView;
        this.kind = kind;
    }

    public void load(String[] imageData) {
        executor.execute(() -> {
            if (imageView instanceof DrugDetailRoundedImageView) {
                DrugDetailRoundedImageView roundedView = (DrugDetailRoundedImageView) imageView;
                Bitmap bitmap = AppUtils.decodeBitmap(imageData[0], roundedView.get_imgView());
                if (bitmap != null) {
                    roundedView.post(() -> roundedView.setBitmap(bitmap));
                }
            } else {
                TouchImageView touchView = (TouchImageView) imageView;
                Bitmap bitmap = AppUtils.decodeBitmap(imageData[0], touchView);
                if (bitmap != null) {
                    touchView.post(() -> touchView.setBitmap(bitmap));
                }
            }
        });
    }
}
