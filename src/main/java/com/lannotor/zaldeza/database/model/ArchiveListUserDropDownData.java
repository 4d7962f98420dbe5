package com.lannotor.zaldeza.database.model;

/**
 * One enabled user in the archive list's user picker.
 */
public class ArchiveListUserDropDownData {
    private final String userId;
    private final String firstName;
    private final String lastName;
    private final String nickName;
    private final String sortedDisplayName;
    private final String userType;

    public ArchiveListUserDropDownData(String userId, String firstName, String lastName, String nickName, String sortedDisplayName, String userType) {
        this.userId = userId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.nickName = nickName;
        this.sortedDisplayName = sortedDisplayName;
        this.userType = userType;
    }

    public String getUserId() {
        return userId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSortedDisplayName() {
        return sortedDisplayName;
    }

    public String getUserType() {
        return userType;
    }
}
