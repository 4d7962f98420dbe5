/*
 * Contract for loading a drug image into a rounded drug image view, given a context, an image name
 * and an image string or path.
 */
package org.kp.tpmg.ttg.network.images.loader;

import android.content.Context;

import org.kp.tpmg.ttg.views.RxRefillDrugRoundedImageView;

public interface RefillImageUILoader {

    public void loadDrugImage(Context context,
                              String imageForName,

                              RxRefillDrugRoundedImageView rxRefillDrugImageView,

                              String imageFilePath);
}
