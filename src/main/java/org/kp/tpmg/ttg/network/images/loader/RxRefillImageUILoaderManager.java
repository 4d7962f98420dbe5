/*
 * Starts a background decode task for a drug image whenever it is given a non-empty image string.
 * Callers use one loader that is created lazily.
 */
package org.kp.tpmg.ttg.network.images.loader;

import android.content.Context;
import android.text.TextUtils;

import org.kp.tpmg.ttg.views.RxRefillDrugRoundedImageView;

public class RxRefillImageUILoaderManager implements RefillImageUILoader {

    private static RefillImageUILoader mRefillImageUILoader;

    @Override
    public void loadDrugImage(Context context,
                              String imageForName,
                              RxRefillDrugRoundedImageView rxRefillDrugImageView,
                              String imageFilePath) {

        // A null or empty imageFilePath starts no task and leaves the view as it is.
        if (!TextUtils.isEmpty(imageFilePath)) {

            RefillImageLoaderTask task = new RefillImageLoaderTask(
                    rxRefillDrugImageView);
            // AsyncTask.execute runs tasks one at a time on the default serial executor.
            task.execute(imageFilePath);
        }


    }

    public static RefillImageUILoader getInstance() {

        if (mRefillImageUILoader == null) {

            mRefillImageUILoader = new RxRefillImageUILoaderManager();
        }
        return mRefillImageUILoader;
    }
}
