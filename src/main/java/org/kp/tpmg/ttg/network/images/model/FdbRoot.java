/*
 * Holds a description, an NDC code, a normalized NDC code and a list of FdbImage entries. The
 * fields are exposed through a no-argument constructor and plain getters and setters.
 */
package org.kp.tpmg.ttg.network.images.model;

import java.util.List;

public class FdbRoot {
    private String description;
    private List<FdbImage> images;
    private String ndcCode;
    private String normalizedNDCCode;

    public FdbRoot() {
    }

    public String getDescription() {
        return this.description;
    }

    /**
     * Returns the stored list itself, which is null until setImages is called.
     */
    public List<FdbImage> getImages() {
        return this.images;
    }

    public String getNdcCode() {
        return this.ndcCode;
    }

    public String getNormalizedNDCCode() {
        return this.normalizedNDCCode;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImages(List<FdbImage> images) {
        this.images = images;
    }

    public void setNdcCode(String ndcCode) {
        this.ndcCode = ndcCode;
    }

    public void setNormalizedNDCCode(String normalizedNDCCode) {
        this.normalizedNDCCode = normalizedNDCCode;
    }
}
