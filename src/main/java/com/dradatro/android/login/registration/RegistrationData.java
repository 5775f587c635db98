/*
 * Holds the registration form's fields as mutable properties and lets them travel between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must write and read the
 * fields in the same order, because parcel data carries no field names; CREATOR rebuilds instances
 * through that constructor. fromUserData builds an instance from server user data but copies only
 * gender, birthday, weight and height.
 */
package com.dradatro.android.login.registration;

import android.os.Parcel;
import android.os.Parcelable;

import at.dradatro.server.comm.resources.data.user.UserData;

public class RegistrationData implements Parcelable {
    /**
     * The Parcelable contract requires this to rebuild instances. newArray returns an array whose
     * slots are all null.
     */
    public static final Creator<RegistrationData> CREATOR = new Creator<RegistrationData>() {
        @Override
        public RegistrationData createFromParcel(Parcel in) {
            return new RegistrationData(in);
        }

        @Override
        public RegistrationData[] newArray(int size) {
            return new RegistrationData[size];
        }
    };

    private String firstName;
    private String lastName;
    private String email;
    private String password;
    private Long birthday;
    private String gender;
    /**
     * A primitive int, so an instance from the no-argument constructor or from fromUserData starts
     * at 0.
     */
    private int unitSystem;
    private String zipCode;
    /**
     * userId, city, street, phone and country are set only through setters or unparceling; no
     * constructor takes them.
     */
    private Long userId;
    private String city;
    private String street;
    private String phone;
    private String country;
    private Float weight;
    private Float height;

    public RegistrationData() {
    }

    public RegistrationData(String firstName, String lastName, String email, String password, Long birthday,
                            String gender, int unitSystem, String zipCode, Float weight, Float height) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.password = password;
        this.birthday = birthday;
        this.gender = gender;
        this.unitSystem = unitSystem;
        this.zipCode = zipCode;
        this.weight = weight;
        this.height = height;
    }

    public RegistrationData(String firstName, String lastName, String email, String password, Long birthday,
                            String gender, int unitSystem, String zipCode) {
        // Delegates with null weight and height. After a parcel round trip those nulls come back
        // as 0.0f.
        this(firstName, lastName, email, password, birthday, gender, unitSystem, zipCode, null, null);
    }

    protected RegistrationData(Parcel in) {
        firstName = in.readString();
        lastName = in.readString();
        email = in.readString();
        password = in.readString();
        // readLong yields a primitive, so a birthday that was null when written comes back as 0L
        // rather than null: null, then writeLong(0L), then readLong() gives 0.
        birthday = in.readLong();
        gender = in.readString();
        unitSystem = in.readInt();
        zipCode = in.readString();
        // readValue keeps nulls, so these five fields survive a round trip as null, unlike
        // birthday, weight and height.
        userId = (Long) in.readValue(Long.class.getClassLoader());
        city = (String) in.readValue(String.class.getClassLoader());
        street = (String) in.readValue(String.class.getClassLoader());
        phone = (String) in.readValue(String.class.getClassLoader());
        country = (String) in.readValue(String.class.getClassLoader());
        // A null weight or height comes back as 0.0f, not null, for the same reason as birthday.
        weight = in.readFloat();
        height = in.readFloat();
    }

    public static RegistrationData fromUserData(UserData userData){
        // Names, email, password, zip code and the address and contact fields stay null, and
        // unitSystem stays 0.
        RegistrationData data = new RegistrationData();
        data.setGender(userData.getGender());
        data.setBirthday(userData.getBirthday());
        data.setWeight(userData.getWeight());
        data.setHeight(userData.getHeight());
        return data;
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

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public Long getBirthday() {
        return birthday;
    }

    public void setBirthday(Long birthday) {
        this.birthday = birthday;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public int getUnitSystem() {
        return unitSystem;
    }

    public void setUnitSystem(int unitSystem) {
        this.unitSystem = unitSystem;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public Float getWeight() {
        return weight;
    }

    public void setWeight(Float weight) {
        this.weight = weight;
    }

    public Float getHeight() {
        return height;
    }

    public void setHeight(Float height) {
        this.height = height;
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(email);
        dest.writeString(password);
        // The order here must match the Parcel constructor field for field. Inserting or
        // reordering a write shifts every later read.
        dest.writeLong(birthday != null ? birthday : 0L);
        dest.writeString(gender);
        dest.writeInt(unitSystem);
        dest.writeString(zipCode);
        dest.writeValue(userId);
        dest.writeValue(city);
        dest.writeValue(street);
        dest.writeValue(phone);
        dest.writeValue(country);
        // The ternary unboxes weight and widens the int 0 to float, so null is written as 0.0f.
        dest.writeFloat(weight != null ? weight : 0);
        dest.writeFloat(height != null ? height : 0);
    }
}
