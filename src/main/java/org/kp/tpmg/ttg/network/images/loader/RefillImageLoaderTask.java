/*
 * Decodes a Base64 image string off the main thread into a bitmap sampled down to the target
 * view's size, then shows it. If decoding yields null, the default pill drawable is shown instead.
 */
package org.kp.tpmg.ttg.network.images.loader;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;

import org.kp.tpmg.ttg.R;
import org.kp.tpmg.ttg.views.RxRefillDrugRoundedImageView;

public class RefillImageLoaderTask extends AsyncTask<String, Void, Bitmap> {


    /**
     * Held weakly so a pending task does not keep a discarded view alive; the result is dropped if
     * the view has been collected.
     */
    private final WeakReference<RxRefillDrugRoundedImageView> mImageViewWeakReference;

    private int mTargetImageViewWidth;
    private int mTargetImageViewHeight;


    public RefillImageLoaderTask(RxRefillDrugRoundedImageView imageView) {

        mImageViewWeakReference = new WeakReference<RxRefillDrugRoundedImageView>(
                imageView);

        // The view's size is read at construction. If the view is not laid out yet, both values
        // are 0, and calculateInSampleSize then returns 1, which decodes at full resolution.
        mTargetImageViewWidth = imageView.getWidth();
        mTargetImageViewHeight = imageView.getHeight();

    }


    @Override
    protected Bitmap doInBackground(String... params) {

        // params[0] must be the Base64 image string passed to execute.
        return RefillImageLoaderUtil
                .decodeSampleBitmapFromDatabase(params[0],
                        mTargetImageViewWidth, mTargetImageViewHeight);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {

        RxRefillDrugRoundedImageView imageViewObj = mImageViewWeakReference.get();

        if (mImageViewWeakReference != null && bitmap != null) {

            if (imageViewObj != null) {

                imageViewObj.setBitmap(bitmap);
            }
        } else {


            // Reached when decoding produced no bitmap.
            if (imageViewObj != null) {

                imageViewObj.setDefaultImage(R.drawable.pill_default);
            }
        }

    }
}
