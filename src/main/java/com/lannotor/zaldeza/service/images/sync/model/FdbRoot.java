/*
 * Holds a description, a list of FdbImage records, an NDC code and a normalized NDC code. Each is
 * a plain field with a getter and a setter, with no validation or defaults, so any field that is
 * never set reads as null.
 */
package com.lannotor.zaldeza.service.images.sync.model;

import java.util.List;

public class FdbRoot {
    private String description;
    private List<FdbImage> images;

    public String getNdcCode() {
        return ndcCode;
    }

    private String ndcCode;

    private String normalizedNDCCode;

    public String getNormalizedNDCCode() {
        return normalizedNDCCode;
    }

    public String getDescription() {
        return description;
    }

    public List<FdbImage> getImages() {
        return images;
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
