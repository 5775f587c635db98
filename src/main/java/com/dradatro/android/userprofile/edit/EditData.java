/*
 * Holds a copy of the user's profile for editing and lets it be passed between Android components
 * as a Parcelable. Values are copied once from UserPreferences. Weight and height units can be
 * changed tentatively through the pending fields. The unit queries report the pending unit when
 * one is set and the stored unit otherwise. Commit moves a pending unit into the stored one, and
 * discard drops it. writeToParcel and the Parcel constructor must use the same field order.
 */
package com.dradatro.android.userprofile.edit;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;
import java.util.GregorianCalendar;

import app.ui.UserPreferences;

public class EditData implements Parcelable {
    public String avatarUrl;
    public long userId;
    public String firstName;
    public String lastName;
    public String email;
    public Calendar birthday;
    public String gender;
    public String countryCode;
    public float weight;
    public float height;
    public int weightUnit;
    public int heightUnit;
    // -1 means no pending unit change
    public int pendingWeightUnit;
    public int pendingHeightUnit;

    /**
     * Captures the user's current profile values; no unit change is pending.
     */
    public EditData(UserPreferences userProfile) {

        avatarUrl = userProfile.avatarUrl.get();
        userId = userProfile.userId.get();
        firstName = userProfile.firstName.get();
        lastName = userProfile.lastName.get();
        email = userProfile.email.get();
        gender = userProfile.gender.get();
        // countryCode stays null when the preference is missing, and that null is written to and
        // read back from the parcel.
        countryCode = userProfile.countryCode.isMissing() ? null : userProfile.countryCode.get();

        // Without a stored birthday the field stays null, which writeToParcel encodes as -1.
        if (userProfile.hasBirthday.get()) {
            birthday = userProfile.birthdate.get();
        }

        weight = userProfile.weight.get();
        height = userProfile.height.get();
        weightUnit = userProfile.unitSystemWeight.get();
        // the unit system is 1 for metric; height unit 0 is centimetres
        heightUnit = userProfile.isMetric() ? 0 : 1;

        pendingWeightUnit = -1;
        pendingHeightUnit = -1;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other shifts every later value.
     */
    protected EditData(Parcel in) {
        avatarUrl = in.readString();
        userId = in.readLong();
        firstName = in.readString();
        lastName = in.readString();
        email = in.readString();
        // -1 is written when no birthday is set
        long birthdayMillis = in.readLong();
        if (birthdayMillis != -1L) {
            // Only the instant in milliseconds is restored; the new calendar takes the default
            // time zone and locale, not those of the written instance.
            birthday = GregorianCalendar.getInstance();
            birthday.setTimeInMillis(birthdayMillis);
        }
        gender = in.readString();
        countryCode = in.readString();
        weight = in.readFloat();
        height = in.readFloat();
        weightUnit = in.readInt();
        heightUnit = in.readInt();
        pendingWeightUnit = in.readInt();
        pendingHeightUnit = in.readInt();
    }

    public static final Creator<EditData> CREATOR = new Creator<EditData>() {
        public EditData createFromParcel(Parcel in) {
            return new EditData(in);
        }

        public EditData[] newArray(int size) {
            return new EditData[size];
        }
    };

    /**
     * A pending unit takes precedence: with weightUnit 0 and pendingWeightUnit 1 this returns
     * true, and after discardPendingWeightUnit it returns false.
     */
    public boolean isWeightUnitImperial() {
        return ((pendingWeightUnit != -1) ? pendingWeightUnit : weightUnit) == 1;
    }

    public boolean isHeightUnitMetric() {
        return ((pendingHeightUnit != -1) ? pendingHeightUnit : heightUnit) == 0;
    }

    /**
     * Ignores any pending change and reads only the stored unit.
     */
    public boolean isStoredWeightImperial() {
        return weightUnit == 1;
    }

    public boolean isStoredHeightMetric() {
        return heightUnit == 0;
    }

    /**
     * Does nothing when no change is pending; otherwise the pending unit becomes the stored one
     * and the pending slot returns to -1, so isWeightUnitImperial and isStoredWeightImperial then
     * agree.
     */
    public void commitWeightUnit() {
        if (pendingWeightUnit != -1) {
            weightUnit = pendingWeightUnit;
            pendingWeightUnit = -1;
        }
    }

    public void commitHeightUnit() {
        if (pendingHeightUnit != -1) {
            heightUnit = pendingHeightUnit;
            pendingHeightUnit = -1;
        }
    }

    public void discardPendingWeightUnit() {
        pendingWeightUnit = -1;
    }

    public void discardPendingHeightUnit() {
        pendingHeightUnit = -1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(avatarUrl);
        dest.writeLong(userId);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(email);
        dest.writeLong((birthday != null) ? birthday.getTimeInMillis() : -1L);
        dest.writeString(gender);
        dest.writeString(countryCode);
        dest.writeFloat(weight);
        dest.writeFloat(height);
        dest.writeInt(weightUnit);
        dest.writeInt(heightUnit);
        // Pending units are parcelled too, so an uncommitted unit change survives being restored.
        dest.writeInt(pendingWeightUnit);
        dest.writeInt(pendingHeightUnit);
    }
}
