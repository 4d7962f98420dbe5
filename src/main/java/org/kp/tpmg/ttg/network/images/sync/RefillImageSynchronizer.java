/*
 * Contract for downloading one pill image by NDC code, reporting through the given listener;
 * RefillImageSyncManager implements it.
 */
package org.kp.tpmg.ttg.network.images.sync;

public interface RefillImageSynchronizer {

    public void downloadFdbImageByNdcCode(final String pillId, final String ndcCode,
                                                                    final RefillImageSyncManager.OnFDBImageDownloadListener imageDownloadListener);
}
