/*
 * Holds one row for a confirmation screen: drug name, brand name, dosage and rx number as text,
 * plus a header flag and a header type, with no JSON annotations.
 */
package org.kp.tpmg.ttg.model;

public class RxConfirmationScreenMedicationItem {
    private String rxNumber;

    public String getBrandName()
    {
        return brandName;
    }

    public String getDosage()
    {
        return dosage;
    }

    public String getDrugName()
    {
        return drugName;
    }

    public String getHeaderType() {
        return headerType;
    }

    public String getRxNumber()
    {
        return rxNumber;
    }

    public boolean isShowHeader()
    {
        return showHeader;
    }

    public void setBrandName(String brandName)
    {
        this.brandName = brandName;
    }

    public void setDosage(String dosage)
    {
        this.dosage = dosage;
    }

    public void setDrugName(String drugName)
    {
        this.drugName = drugName;
    }

    public void setHeaderType(String headerType) {
        this.headerType = headerType;
    }

    public void setRxNumber(String rxNumber)
    {
        this.rxNumber = rxNumber;
    }

    public void setShowHeader(boolean showHeader)
    {
        this.showHeader = showHeader;
    }

    /**
     * These fields sit after the accessors, and where they stand in the class has no effect.
     */
    private String brandName;

    private String dosage;

    private String drugName;

    private String headerType;

    /**
     * Primitive, so a new item shows no header until setShowHeader(true) is called, and headerType
     * stays null until it is set.
     */
    private boolean showHeader;
}
