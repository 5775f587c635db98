/*
 * Carries a user's first and last name, avatar url, country code and profile url from the user
 * service as mutable Strings behind plain getters and setters, each null until set.
 * UserSearchStructure takes this class as its second type argument. Its fields match the social
 * service's UserAttributes, though neither class shares code with the other.
 */
package com.dradatro.android.network.users.data.user;

import com.dradatro.android.network.base.data.Attributes;

/**
 * Attributes of a user resource of the user service.
 */
public class UserAttributes extends Attributes {
    private String firstName;
    private String lastName;
    private String avatarUrl;
    private String countryCode;
    private String profileUrl;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getProfileUrl() {
        return profileUrl;
    }

    public void setProfileUrl(String profileUrl) {
        this.profileUrl = profileUrl;
    }
}
