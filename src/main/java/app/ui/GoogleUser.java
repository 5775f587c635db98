/*
 * Serializable holder of a Google profile: ids, names, email, gender, birthday as epoch millis,
 * and avatar URL. GoogleInteractor saves it in the instance state Bundle and changes gender,
 * birthday and names in place. The id, id token, email and avatar URL have no setters, so they are
 * fixed after construction.
 */
package app.ui;

import com.dradatro.android.login.registration.RegistrationData;

import java.io.Serializable;

public class GoogleUser implements Serializable {

    private String id;
    private String idToken;
    private String firstName;
    private String lastName;
    private String email;
    /**
     * Epoch milliseconds; whether it counts as a real birthday is decided by
     * DataCheck.isValidBirthday in GoogleInteractor.
     */
    private long birthdayMillis;
    private String avatarUrl;
    private String gender;

    public GoogleUser(String id, String idToken, String firstName, String lastName, String email, String gender, long birthdayMillis, String avatarUrl) {
        this.id = id;
        this.idToken = idToken;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.gender = gender;
        this.birthdayMillis = birthdayMillis;
        this.avatarUrl = avatarUrl;
    }

    /**
     * Reverses the packing done in GoogleInteractor.trackAttempt: the id is read from the city
     * field and the id token from the street field. The avatar URL is read from the zip code
     * field.
     */
    public static GoogleUser fromRegistrationData(RegistrationData registrationData) {
        GoogleUser googleUser = new GoogleUser(registrationData.getCity(), registrationData.getStreet(), registrationData.getFirstName(), registrationData.getLastName(),
                registrationData.getEmail(), registrationData.getGender(), registrationData.getBirthday(), registrationData.getZipCode());
        return googleUser;
    }

    public long getBirthdayMillis() {
        return birthdayMillis;
    }

    public void setBirthdayMillis(long birthdayMillis) {
        this.birthdayMillis = birthdayMillis;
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

    public String getId() {
        return id;
    }

    public String getIdToken() {
        return idToken;
    }

    public String getEmail() {
        return email;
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
