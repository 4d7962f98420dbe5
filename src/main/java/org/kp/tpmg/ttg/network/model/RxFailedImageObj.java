/*
 * Record of a failed image download, keyed by NDC code with an optional pill id, that the sync
 * manager stores in FailedImageStore.
 */
package org.kp.tpmg.ttg.network.model;

/**
 * Bean class  for downloading failed images
 */
public class RxFailedImageObj {

    private String ndcCode;
    private String pillID;

    public String getNdcCode() {
        return ndcCode;
    }

    public String getPillID() {
        return pillID;
    }

    public void setNdcCode(String ndcCode) {
        this.ndcCode = ndcCode;
    }

    public void setPillID(String pillID) {
        this.pillID = pillID;
    }

}
