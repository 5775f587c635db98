/*
 * Holds one Facebook profile as plain fields with getters and setters, and is Serializable.
 * first_name and last_name keep snake_case field names while their accessors are camelCase. A
 * mapper reading fields and one reading accessors therefore see different names.
 */
package com.dradatro.android.interfaces;

import java.io.Serializable;
import java.util.Calendar;

/**
 * The Graph API "me" profile, parsed from its JSON.
 */
public class FacebookMeResponse implements Serializable {
    /**
     * A primitive long, so a profile never given an id holds 0 rather than null.
     */
    private long id;
    private String email;
    private String first_name;
    private String last_name;
    private String gender;
    /**
     * A Calendar rather than text, so whatever fills it must turn the date into a Calendar. It
     * stays null until set.
     */
    private Calendar birthday;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFirstName() {
        return first_name;
    }

    public void setFirstName(String firstName) {
        this.first_name = firstName;
    }

    public String getLastName() {
        return last_name;
    }

    public void setLastName(String lastName) {
        this.last_name = lastName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public Calendar getBirthday() {
        return birthday;
    }

    public void setBirthday(Calendar birthday) {
        this.birthday = birthday;
    }
}
