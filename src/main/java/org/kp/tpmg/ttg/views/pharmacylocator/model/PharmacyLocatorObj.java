/*
 * Holds one pharmacy location's name, address parts, coordinates, distance, status strings,
 * preferred flag, hours and ids, and lets Android pass it through a Parcel. writeToParcel flattens
 * the fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads them
 * back in that same order, so the two must always change together. Each nullable Double travels as
 * a presence byte, followed by its value only when that byte is 1.
 */
package org.kp.tpmg.ttg.views.pharmacylocator.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PharmacyLocatorObj implements Parcelable {

    private String officialName;
    private String street;
    private String state;
    private String city;
    private String zip;
    /**
     * Boxed Double, so a missing coordinate stays null instead of becoming 0.0; latitude,
     * longitude and distance all cross the parcel under this rule.
     */
    private Double latitude;
    private Double longitude;

    private Double distance;
    private String departmentName;
    private String refillableOnline;
    private String temporarilyClosed;
    /**
     * Plain int, so it is never null and starts at 0 until set; it crosses the parcel with
     * writeInt and readInt.
     */
    private int isPreferredFacility;

    private String formattedHours;

    private String pharmacyId;

    private String deptId;
    private String cityStateAndZip;

    /**
     * Leaves every object field null and isPreferredFacility at 0 until the setters assign values.
     */
    public PharmacyLocatorObj() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; reading one out of step would
     * shift every later value into the wrong field.
     */
    protected PharmacyLocatorObj(Parcel in) {
        officialName = in.readString();
        street = in.readString();
        state = in.readString();
        city = in.readString();
        zip = in.readString();
        // A flag byte of 0 means the writer saw null and wrote no double, so nothing more is read;
        // for example latitude 37.5 arrives as byte 1 then 37.5.
        if (in.readByte() == 0) {
            latitude = null;
        } else {
            latitude = in.readDouble();
        }
        if (in.readByte() == 0) {
            longitude = null;
        } else {
            longitude = in.readDouble();
        }
        if (in.readByte() == 0) {
            distance = null;
        } else {
            distance = in.readDouble();
        }
        departmentName = in.readString();
        refillableOnline = in.readString();
        temporarilyClosed = in.readString();
        // Read between the status strings and formattedHours, matching the writeInt position in
        // writeToParcel.
        isPreferredFacility = in.readInt();

        formattedHours = in.readString();

        pharmacyId = in.readString();

        deptId = in.readString();
        cityStateAndZip = in.readString();

    }

    /**
     * Android looks up this static field to rebuild instances; newArray returns an array of the
     * given size whose slots are all null.
     */
    public static final Creator<PharmacyLocatorObj> CREATOR = new Creator<PharmacyLocatorObj>() {
        @Override
        public PharmacyLocatorObj createFromParcel(Parcel in) {
            return new PharmacyLocatorObj(in);
        }

        @Override
        public PharmacyLocatorObj[] newArray(int size) {
            return new PharmacyLocatorObj[size];
        }
    };

    public String getCity() {
        return city;
    }

    public String getCityStateAndZip() {
        return cityStateAndZip;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getDeptId() {
        return deptId;
    }

    /**
     * May be null when no distance was set or the parcel carried a 0 flag.
     */
    public Double getDistance() {
        return distance;
    }

    public String getFormattedHours() {
        return formattedHours;
    }

    public int getIsPreferredFacility() {
        return isPreferredFacility;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getOfficialName() {
        return officialName;
    }

    public String getPharmacyId() {
        return pharmacyId;
    }

    public String getRefillableOnline() {
        return refillableOnline;
    }

    public String getState() {
        return state;
    }

    public String getStreet() {
        return street;
    }

    public String getTemporarilyClosed() {
        return temporarilyClosed;
    }

    public String getZip() {
        return zip;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityStateAndZip(String cityStateAndZip) {
        this.cityStateAndZip = cityStateAndZip;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public void setFormattedHours(String formattedHours) {
        this.formattedHours = formattedHours;
    }

    public void setIsPreferredFacility(int isPreferredFacility) {
        this.isPreferredFacility = isPreferredFacility;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setOfficialName(String officialName) {
        this.officialName = officialName;
    }

    public void setPharmacyId(String pharmacyId) {
        this.pharmacyId = pharmacyId;
    }

    public void setRefillableOnline(String refillableOnline) {
        this.refillableOnline = refillableOnline;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStreet(String street) {
        this.street = street;
    }
    public void setTemporarilyClosed(String temporarilyClosed) {
        this.temporarilyClosed = temporarilyClosed;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    /**
     * 0 because none of the fields holds a file descriptor.
     */
    @Override

    public int describeContents() {
        return 0;
    }

    /**
     * Writes five address strings, then latitude, longitude and distance, then the remaining
     * strings and the int; flags is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(officialName);
        dest.writeString(street);
        dest.writeString(state);
        dest.writeString(city);
        dest.writeString(zip);

        // The null check must come first: writeDouble takes a primitive, so passing a null Double
        // would throw NullPointerException on unboxing.
        if (latitude == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(latitude);
        }

        if (longitude == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(longitude);
        }

        if (distance == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(distance);
        }
        // These follow the three coordinate blocks; moving any of them needs the same move in the
        // Parcel constructor.
        dest.writeString(departmentName);
        dest.writeString(refillableOnline);
        dest.writeString(temporarilyClosed);
        dest.writeInt(isPreferredFacility);

        dest.writeString(formattedHours);

        dest.writeString(pharmacyId);

        dest.writeString(deptId);
        dest.writeString(cityStateAndZip);

    }
}
