/*
 * Carries one medicine's names, dosage, legend indicator, source system id and code list. Every
 * field is marked @Expose, so Gson still reads and writes each one when it is configured to keep
 * only exposed fields.
 */
package org.kp.tpmg.ttg.model;

import java.util.List;

import com.google.gson.annotations.Expose;

public class Medicine {
    @Expose
    private String commonBrandName;
    @Expose
    private String dosage;
    @Expose
    private String legendIndicator;
    @Expose
    private String name;
    @Expose
    private String shortName;
    @Expose
    private SourceSystemId sourceSystemId;
    @Expose
    private List<Code> codes;

    /**
     * Assigns all seven fields at once. Gson can build instances without running this constructor,
     * so objects read from JSON get their values straight into the fields, and any checks added
     * here would not apply to them.
     */
    public Medicine(List<Code> codes, String commonBrandName, String dosage, String legendIndicator, String name, String shortName, SourceSystemId sourceSystemId) {
        this.codes = codes;
        this.commonBrandName = commonBrandName;
        this.dosage = dosage;
        this.legendIndicator = legendIndicator;
        this.name = name;
        this.shortName = shortName;
        this.sourceSystemId = sourceSystemId;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes codes changes
     * this medicine's list; it is null when the constructor or setter was given null.
     */
    public List<Code> getCodes() {
        return codes;
    }

    public String getCommonBrandName() {
        return commonBrandName;
    }

    public String getDosage() {
        return dosage;
    }

    public String getLegendIndicator() {
        return legendIndicator;
    }

    public String getName() {
        return name;
    }

    public String getShortName() {
        return shortName;
    }

    public SourceSystemId getSourceSystemId() {
        return sourceSystemId;
    }

    public void setCodes(List<Code> codes) {
        this.codes = codes;
    }

    public void setCommonBrandName(String commonBrandName) {
        this.commonBrandName = commonBrandName;
    }

    public void setDosage(String dosage) {
        this.dosage = dosage;
    }

    public void setLegendIndicator(String legendIndicator) {
        this.legendIndicator = legendIndicator;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setSourceSystemId(SourceSystemId sourceSystemId) {
        this.sourceSystemId = sourceSystemId;
    }
}
