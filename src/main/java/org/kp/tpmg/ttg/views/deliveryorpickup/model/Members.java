/*
 * Wraps the UserInfoResponse found under the capitalized UserInfoResponse key, one step on the
 * path from PharmacyDetails down to Member.
 */
package org.kp.tpmg.ttg.views.deliveryorpickup.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Members {

    @SerializedName("UserInfoResponse")
    @Expose
    private UserInfoResponse userInfoResponse;

    public UserInfoResponse getUserInfoResponse() {
        return userInfoResponse;
    }

    public void setUserInfoResponse(UserInfoResponse userInfoResponse) {
        this.userInfoResponse = userInfoResponse;
    }

}
