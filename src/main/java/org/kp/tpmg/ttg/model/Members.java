/*
 * Wraps a single UserInfoResponse read from the JSON key "UserInfoResponse", which Gson matches
 * exactly, including the capital U.
 */
package org.kp.tpmg.ttg.model;

import com.google.gson.annotations.SerializedName;

public class Members {
    @SerializedName(value = "UserInfoResponse")
    private UserInfoResponse userInfoResponse;

    public UserInfoResponse getUserInfoResponse() {
        return userInfoResponse;
    }

    public void setUserInfoResponse(UserInfoResponse userInfoResponse) {
        this.userInfoResponse = userInfoResponse;
    }
}
