/*
 * Serializable holder of the WeChat identity and profile fields for one login attempt. The
 * identity fields are fixed at construction, while names, email, birthdate and gender have
 * setters, so the form can overwrite what the profile supplied.
 */
package app.ui;

import java.io.Serializable;

/**
 * The WeChat user of a login attempt, built from the WeChat profile or the registration form;
 * kept in the instance state.
 */
public final class WeChatUser implements Serializable {
    /**
     * openId and accessToken have no setters: they identify the WeChat session and stay as given.
     */
    private String openId;
    private String accessToken;
    private String firstName;
    private String lastName;
    private String email;
    /**
     * A primitive long, so the birthdate can never be null; the constructor and setter store it
     * without any check or conversion.
     */
    private long birthdate;
    private String avatarUrl;
    /**
     * Kept as text, unlike the numeric sex code of the userinfo answer; this class does no
     * conversion between the two.
     */
    private String gender;

    public WeChatUser(String openId, String accessToken, String firstName, String lastName, String email, long birthdate, String avatarUrl, String gender) {
        this.openId = openId;
        this.accessToken = accessToken;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.birthdate = birthdate;
        this.avatarUrl = avatarUrl;
        this.gender = gender;
    }

    public String getOpenId() {
        return openId;
    }

    public String getAccessToken() {
        return accessToken;
    }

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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public long getBirthdate() {
        return birthdate;
    }

    public void setBirthdate(long birthdate) {
        this.birthdate = birthdate;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }
}
