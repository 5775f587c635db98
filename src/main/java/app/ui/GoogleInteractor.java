/*
 * Signs a user in with a Google account and completes missing profile data before the login web
 * call. login stores the GoogleUser and calls the base class's checkUserExists with its email.
 * trackAttempt fills a missing birthday or gender from base-class values or the People API. It
 * then either publishes REGISTRATION_MISSING_USER_DATA, after which onRegistrationData resumes
 * with the user's answers, or calls the login endpoint. The googleUser field is shared with
 * GoogleLoginCallback, which also stores its sync Disposable here so that onSaveInstanceState can
 * cancel it.
 */
package app.ui;

import com.dradatro.android.balance.lite.R;
import android.accounts.Account;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;

import at.dradatro.server.comm.resources.data.user.UserData;

import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.services.people.v1.PeopleService;
import com.google.api.services.people.v1.model.Birthday;
import com.google.api.services.people.v1.model.Date;
import com.google.api.services.people.v1.model.Gender;
import com.google.api.services.people.v1.model.Person;
import com.dradatro.android.login.registration.RegistrationData;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class GoogleInteractor extends LoginActionBase {
    private static final JsonFactory JSON_FACTORY = JacksonFactory.getDefaultInstance();
    /**
     * The transport and JSON factory are created once per class and reused by every People API
     * request.
     */
    private static HttpTransport httpTransport = AndroidHttp.newCompatibleTransport();

    /**
     * Subscription of the post-login user data sync, assigned by GoogleLoginCallback. It stays
     * null until a login has succeeded.
     */
    Disposable disposable;

    /**
     * Current profile, mutated in place by People API results and registration answers. It must be
     * set before trackAttempt runs, since that method dereferences it without a null check.
     */
    GoogleUser googleUser;

    public GoogleInteractor(final Context context, io.reactivex.subjects.PublishSubject<LoginResult> loginResultListener, UserData userData) {
        super(context, loginResultListener, userData, 6);
    }

    /**
     * Formats in the default time zone, so the day depends on the device. For example, 0 millis
     * gives "1970-01-01" at UTC but "1969-12-31" west of it.
     */
    private static String formatDate(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(calendar.getTime());
    }

    public void login(GoogleUser googleUser) {
        // Stored before the check because the later callbacks read this field rather than a
        // parameter.
        this.googleUser = googleUser;
        checkUserExists(googleUser.getEmail(), 0L, null);
    }

    @Override
    public void trackAttempt(boolean success) {
        // The flag is forwarded to fetchUserDataAndLogin as isRegistration; only when it is true
        // is the profile completed first.
        super.trackAttempt(success);
        if (success) {
            // Base-class values only fill gaps: a valid value already taken from Google is never
            // overwritten.
            if (!DataCheck.isValidBirthday(googleUser.getBirthdayMillis()) && DataCheck.isValidBirthday(getBirthday())) {
                googleUser.setBirthdayMillis(getBirthday());
            }

            if (!DataCheck.isValidGender(googleUser.getGender()) && DataCheck.isValidGender(getGender())) {
                googleUser.setGender(getGender());
            }

            // The People API is queried only if a field is still invalid after the merge; the
            // query writes straight into googleUser.
            if (!DataCheck.isValidBirthday(googleUser.getBirthdayMillis()) || !DataCheck.isValidGender(googleUser.getGender())) {
                if (!queryGenderAndBirthdate(googleUser.getEmail())) {
                    // Stop here while the user still has to grant access
                    return;
                }
            }

            RegistrationData registrationData = null;
            // Checked again because the People response may lack the field, or the query may have
            // failed with a logged IOException.
            if (!DataCheck.isValidBirthday(googleUser.getBirthdayMillis()) || !DataCheck.isValidGender(googleUser.getGender())) {
                // Ask the user for the missing birthday or gender
                registrationData = new RegistrationData(googleUser.getFirstName(), googleUser.getLastName(), googleUser.getEmail(), null, googleUser.getBirthdayMillis(), googleUser.getGender(), 6, googleUser.getAvatarUrl());
                // The id token and Google id ride in the street and city fields so that
                // GoogleUser.fromRegistrationData can rebuild the user from the registration data
                // alone.
                registrationData.setStreet(googleUser.getIdToken());
                registrationData.setCity(googleUser.getId());
            }
            if (registrationData != null) {
                resultPublisher.onNext(new LoginResult(LoginResult.ResultType.REGISTRATION_MISSING_USER_DATA, registrationData));
                return;
            }
        }

        // Reached when the flag is false or when both birthday and gender are valid.
        fetchUserDataAndLogin(googleUser, success);
    }

    @Override
    public void onRegistrationData(RegistrationData registrationData) {
        // Form values overwrite the name, gender and birthday. The id, token, email and avatar
        // stay as they were, and the flow always continues as a registration.
        super.onRegistrationData(registrationData);
        if (googleUser == null) {
            googleUser = GoogleUser.fromRegistrationData(registrationData);
        } else {
            googleUser.setFirstName(registrationData.getFirstName());
            googleUser.setLastName(registrationData.getLastName());
            googleUser.setGender(registrationData.getGender());
            googleUser.setBirthdayMillis(registrationData.getBirthday());
        }

        fetchUserDataAndLogin(googleUser, true);
    }

    public void restoreState(@NonNull Bundle savedInstanceState) {
        // Uses the same key as onSaveInstanceState; the field becomes null if nothing was saved
        // under it.
        googleUser = (GoogleUser) savedInstanceState.getSerializable("google_user_extra");
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putSerializable("google_user_extra", googleUser);
        // Cancel a running user data sync
        if (disposable != null) {
            // Once disposed, CompletionRunnable never fires, so handleSuccess(true) is not reached
            // for that sync.
            disposable.dispose();
        }
    }

    private void fetchUserDataAndLogin(GoogleUser googleUser, boolean isRegistration) {
        // A registration needs accepted terms first; without them the web call is skipped and the
        // base class's onNeedToAcceptTerms takes over.
        if (isRegistration && !hasAcceptedTerms()) {
            onNeedToAcceptTerms();
            return;
        }

        // A false isRegistration is sent as null rather than Boolean.FALSE. The birthday is
        // formatted even when it is not valid.
        WebService.loginV2(WebService.LoginProviderType.Google,
                LoginWebserviceRequests.loginV2(context, googleUser.getId(), googleUser.getIdToken(), formatDate(googleUser.getBirthdayMillis()), isRegistration ? true : null),
                new GoogleLoginCallback(this, WebService.LoginProviderType.Google, context, googleUser));
    }

    /**
     * Returns false only when Google needs the user's consent, after publishing
     * LOGIN_ERROR_PROVIDER_AUTH with the consent intent; the caller must then stop. Other
     * IOExceptions are logged and return true, so login goes on with whatever data is present.
     */
    private boolean queryGenderAndBirthdate(String email) {
        // Use the GoogleAccountCredential to authorize the request
        ArrayList<String> scopes = new ArrayList<>();
        scopes.add("https://www.googleapis.com/auth/user.birthday.read");
        GoogleAccountCredential credential = GoogleAccountCredential.usingOAuth2(context, scopes);
        // The account type "com.google" selects the device's Google account that has this email.
        credential.setSelectedAccount(new Account(email, "com.google"));

        // Create a new PeopleService
        PeopleService peopleService = new PeopleService.Builder(httpTransport, JSON_FACTORY, credential)
                .setApplicationName(context.getString(R.string.flavor_name))
                .build();

        try {
            // Fetch the current user's gender and birthday
            Person profile = peopleService.people().get("people/me")
                    .setRequestMaskIncludeField("person.genders,person.birthdays")
                    .execute();
            List<Gender> genders = profile.getGenders();
            if (genders != null && genders.size() > 0) {
                // Keeps only the first character of the first gender value, for example "female"
                // becomes "f".
                googleUser.setGender(genders.get(0).getValue().charAt(0) + "");
            }

            List<Birthday> birthdays = profile.getBirthdays();
            if (birthdays != null && birthdays.size() > 0) {
                Date date = birthdays.get(0).getDate();
                Calendar calendar = Calendar.getInstance();
                // A partial birthday, such as one without a year, is ignored and leaves the old
                // value.
                if (date.getYear() != null && date.getMonth() != null && date.getDay() != null) {
                    calendar.set(Calendar.YEAR, date.getYear());
                    // The People API month is 1-based while Calendar months are 0-based, so month
                    // 3 becomes Calendar.MARCH (2). The time of day stays at the current time.
                    calendar.set(Calendar.MONTH, date.getMonth() - 1);
                    calendar.set(Calendar.DAY_OF_MONTH, date.getDay());
                    googleUser.setBirthdayMillis(calendar.getTimeInMillis());
                }
            }
        } catch (UserRecoverableAuthIOException e) {
            // The intent lets the UI ask for the birthday scope; trackAttempt stops on the false
            // return.
            resultPublisher.onNext(new LoginResult(LoginResult.ResultType.LOGIN_ERROR_PROVIDER_AUTH, e.getIntent()));
            return false;
        } catch (IOException e) {
            LogFacade.e("GoogleInteractor", "queryGenderAndBirthdate", e);
        }
        return true;
    }
}
