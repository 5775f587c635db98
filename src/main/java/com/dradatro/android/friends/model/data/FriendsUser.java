package com.dradatro.android.friends.model.data;

import java.io.Serializable;

/**
 * A user the current user is (or could become) friends with, as cached in the users table.
 */
public class FriendsUser implements Serializable {
    public String id;
    public String avatarUrl;
    public String firstName;
    public String lastName;
    public String countryCode;
    public String cityName;
    public String profileUrl;
    public long updatedAt;
    public long createdAt;

    public FriendsUser() {
    }

    public FriendsUser(String id, String avatarUrl, String firstName, String lastName, String countryCode, String cityName, String profileUrl) {
        this.id = id;
        this.avatarUrl = avatarUrl;
        this.firstName = firstName;
        this.lastName = lastName;
        this.countryCode = countryCode;
        this.cityName = cityName;
        this.profileUrl = profileUrl;
    }

    public String getId() {
        return id;
    }

    /** First and last name, whichever are known, separated by a space. */
    public String getName() {
        StringBuilder name = new StringBuilder();
        if (firstName != null) {
            name.append(firstName);
        }
        if (lastName != null) {
            if (name.length() > 0) {
                name.append(' ');
            }
            name.append(lastName);
        }
        return name.toString();
    }
}
