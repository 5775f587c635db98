/*
 * Holds the registration form's values in public mutable fields and flattens them into an Android
 * Parcel and back, so writeToParcel and the Parcel constructor must keep the same field order.
 * fromUserData builds a partial instance from a server UserData.
 */
package com.dradatro.android.common.logincomponent.registration;

import android.os.Parcel;
import android.os.Parcelable;

import at.dradatro.server.comm.resources.data.user.UserData;

public class RegistrationData implements Parcelable {
    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel;
     * createFromParcel delegates to the protected Parcel constructor.
     */
    public static final Creator<RegistrationData> CREATOR = new Creator<RegistrationData>() {
        public RegistrationData createFromParcel(Parcel parcel) {
            return new RegistrationData(parcel);
        }

        public RegistrationData[] newArray(int i) {
            return new RegistrationData[i];
        }
    };
    public Long birthday;
    /**
     * A primitive, so an instance built with the no-arg constructor or fromUserData has countryId
     * 0 rather than null.
     */
    public int countryId;
    public String email;
    public String firstName;
    public String gender;
    public String lastName;
    public String newsletterFlag;
    public String password;

    public RegistrationData() {
    }

    /**
     * Takes no last name and sets lastName to null, so an instance built here writes a null string
     * in that slot of the Parcel.
     */
    public RegistrationData(String email, String password, String firstName, Long birthday, String gender, int countryId, String newsletterFlag) {
        this.email = email;
        this.password = password;
        this.firstName = firstName;
        this.lastName = null;
        this.birthday = birthday;
        this.gender = gender;
        this.countryId = countryId;
        this.newsletterFlag = newsletterFlag;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; birthday always comes back
     * non-null, e.g. a null birthday is read back as Long 0, indistinguishable from a real value
     * of 0.
     */
    protected RegistrationData(Parcel parcel) {
        this.email = parcel.readString();
        this.password = parcel.readString();
        this.firstName = parcel.readString();
        this.lastName = parcel.readString();
        this.birthday = parcel.readLong();
        this.gender = parcel.readString();
        this.countryId = parcel.readInt();
        this.newsletterFlag = parcel.readString();
    }

    /**
     * Copies only gender and birthday; email, password, firstName, lastName and newsletterFlag
     * stay null and countryId stays 0.
     */
    public static RegistrationData fromUserData(UserData userData) {
        RegistrationData registrationData = new RegistrationData();
        registrationData.gender = userData.getGender();
        registrationData.birthday = userData.getBirthday();
        return registrationData;
    }

    /**
     * Returning 0 declares that the flattened contents hold no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored; the write order here is the read order the Parcel constructor
     * relies on.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.email);
        parcel.writeString(this.password);
        parcel.writeString(this.firstName);
        parcel.writeString(this.lastName);
        // A missing birthday is written as 0.
        parcel.writeLong(this.birthday != null ? this.birthday.longValue() : 0);
        parcel.writeString(this.gender);
        parcel.writeInt(this.countryId);
        parcel.writeString(this.newsletterFlag);
    }
}
