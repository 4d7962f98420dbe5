package com.lannotor.zaldeza.model;

/**
 * What a member-profile request changes for one member: the member's relID, and the nickname or
 * profile image to save.
 */
public class MemberProfileRequestObj {
    private String relID;
    private String nickName;
    private String profileImage;

    public String getRelID() {
        return relID;
    }

    public void setRelID(String relID) {
        this.relID = relID;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }
}
