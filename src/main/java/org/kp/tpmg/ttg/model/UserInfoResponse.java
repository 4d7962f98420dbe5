/*
 * Pairs a decoded Member with a response code string. Both are @Expose, and member stays null when
 * its key is absent.
 */
package org.kp.tpmg.ttg.model;

import com.google.gson.annotations.Expose;

public class UserInfoResponse {
    @Expose
    private Member member;
    @Expose
    private String responseCode;

    public Member getMember() {
        return this.member;
    }

    public String getResponseCode() {
        return this.responseCode;
    }

    public void setMember(Member member) {
        this.member = member;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }
}
