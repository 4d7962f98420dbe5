/*
 * Holds the member object and a responseCode string read from the member and responseCode keys;
 * member is null when its key is missing, so check it before reading addresses or phones.
 */
package org.kp.tpmg.ttg.views.deliveryorpickup.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserInfoResponse {

    @SerializedName("member")
    @Expose
    private Member member;
    @SerializedName("responseCode")
    @Expose
    private String responseCode;

    public Member getMember() {
        return member;
    }

    public void setMember(Member member) {
        this.member = member;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

}
