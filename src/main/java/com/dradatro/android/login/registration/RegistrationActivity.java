/*
 * Binds the registration form's inputs to a RegistrationPresenter and turns the presenter's calls
 * into field visibility, field errors, dialogs and activity results. The form is read into a fresh
 * RegistrationData only on submit, while the start data from the intent, possibly null, goes to
 * the interactor. Each view callback shows, hides or marks one specific widget, as stated at that
 * method. Accepting the terms runs through a separate activity whose answer is handed back to the
 * presenter in onActivityResult.
 */
package com.dradatro.android.login.registration;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.dradatro.android.balance.lite.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import app.ui.RegistrationInteractor;
import app.ui.RegistrationPresenter;
import app.ui.ThemedTermsOfServiceActivity;
import app.ui.TermsOfServiceActivity;

/**
 * The registration form. Without data it registers a new email user at the backend; given the
 * data of a social sign-in that lacks fields, it asks for those and hands the completed data back
 * (EXTRA_DATA) to the login screen.
 */
public class RegistrationActivity extends AppCompatActivity implements RegistrationContract.View {

    /**
     * Key for the RegistrationData, used both in the starting intent and in the result intent
     * returned to the caller.
     */
    public static final String EXTRA_DATA = "extra_registration_data";
    /**
     * Request code that lets onActivityResult pick out the terms screen's answer.
     */
    private static final int REQUEST_TERMS = 7002;

    private RegistrationPresenter presenter;
    private EditText firstNameInput;
    private EditText lastNameInput;
    private EditText emailInput;
    private EditText passwordInput;
    private EditText birthdayInput;
    private RadioGroup genderGroup;

    public static Intent createIntent(Context context, RegistrationData data) {
        return new Intent(context, RegistrationActivity.class).putExtra(EXTRA_DATA, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        firstNameInput = findViewById(R.id.registration_first_name);
        lastNameInput = findViewById(R.id.registration_last_name);
        emailInput = findViewById(R.id.registration_email);
        passwordInput = findViewById(R.id.registration_password);
        birthdayInput = findViewById(R.id.registration_birthday);
        genderGroup = findViewById(R.id.registration_gender);
        // The listener reads presenter only when clicked, and by then the assignment below has
        // run.
        findViewById(R.id.registration_submit).setOnClickListener(v -> presenter.onRegisterClicked(readForm()));
        // This is null when the screen is started without data, which is the plain email
        // registration.
        RegistrationData data = getIntent().getParcelableExtra(EXTRA_DATA);
        presenter = new RegistrationPresenter(new RegistrationInteractor(data, null));
        presenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        // Detach comes before destroy, and both come before super, so the presenter drops this
        // view before the activity is torn down.
        presenter.onViewDetached();
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_TERMS) {
            // Any result other than RESULT_OK, including backing out of the terms screen, counts
            // as not confirmed.
            presenter.onSsoConfirmed(resultCode == Activity.RESULT_OK);
        }
    }

    private RegistrationData readForm() {
        RegistrationData data = new RegistrationData();
        // Names and email are trimmed, but the password is taken exactly as typed.
        data.setFirstName(firstNameInput.getText().toString().trim());
        data.setLastName(lastNameInput.getText().toString().trim());
        data.setEmail(emailInput.getText().toString().trim());
        data.setPassword(passwordInput.getText().toString());
        // With no radio button checked this is -1, which maps to a null gender.
        int gender = genderGroup.getCheckedRadioButtonId();
        data.setGender(gender == R.id.registration_gender_male ? "M" : gender == R.id.registration_gender_female ? "F" : null);
        try {
            // Empty or malformed text such as "17.05.1990" throws ParseException and leaves the
            // birthday null. "1990-05-17" becomes the epoch milliseconds of midnight that day in
            // the device's time zone.
            data.setBirthday(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(birthdayInput.getText().toString().trim()).getTime());
        } catch (ParseException e) {
            data.setBirthday(null);
        }
        return data;
    }

    /**
     * GONE rather than INVISIBLE, so a hidden field also gives up its space in the layout.
     */
    private static void show(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showErrorMessage(int resTitle, int resMessage) {
        // A plain dialog whose OK button only dismisses it.
        new AlertDialog.Builder(this).setTitle(resTitle).setMessage(resMessage).setPositiveButton(android.R.string.ok, null).show();
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        // Looks up the progress view on each call instead of keeping it in a field.
        show(findViewById(R.id.progress), active);
    }

    @Override
    public void showRegistrationData(RegistrationData data) {
        // A social sign-in's data is complete: the login screen goes on with it.
        setResult(Activity.RESULT_OK, new Intent().putExtra(EXTRA_DATA, data));
        finish();
    }

    @Override
    public void showUserData(RegistrationData data) {
        // Prefills the form from known data. Gender matches case-insensitively, and any value
        // other than M or F leaves the group unchecked.
        firstNameInput.setText(data.getFirstName());
        lastNameInput.setText(data.getLastName());
        emailInput.setText(data.getEmail());
        if ("M".equalsIgnoreCase(data.getGender())) {
            genderGroup.check(R.id.registration_gender_male);
        } else if ("F".equalsIgnoreCase(data.getGender())) {
            genderGroup.check(R.id.registration_gender_female);
        }
        // Zero is treated like a missing birthday, so the field stays empty rather than showing
        // the epoch date.
        if (data.getBirthday() != null && data.getBirthday() != 0) {
            birthdayInput.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(data.getBirthday()));
        }
    }

    @Override
    public void hideProgress() {
        setLoadingIndicator(false);
    }

    // The social flow: no password; email, birthday and gender only where missing.

    @Override
    public void onRegistrationSuccess() {
        // Hides the password field.
        show(passwordInput, false);
    }

    @Override
    public void showSignUpScreen() {
        // Hides the birthday field and the gender choice.
        show(birthdayInput, false);
        show(genderGroup, false);
    }

    @Override
    public void onRegistrationFailed() {
        // Shows the email field again.
        show(emailInput, true);
    }

    @Override
    public void hideDialog() {
        // Hides the email field.
        show(emailInput, false);
    }

    @Override
    public void showTermsDialog() {
        // Shows the birthday field again.
        show(birthdayInput, true);
    }

    @Override
    public void showGenderError(boolean isError) {
        // Shows the gender choice and marks it with a red background on error. Color 0 is fully
        // transparent, so it clears the mark.
        show(genderGroup, true);
        genderGroup.setBackgroundColor(isError ? getResources().getColor(android.R.color.holo_red_light) : 0);
    }

    // The email flow: fields already known from the start data are not asked again.

    @Override
    public void showLoginSuccessMessage() {
        // Hides the gender choice.
        show(genderGroup, false);
    }

    @Override
    public void showLoginScreen() {
        // Hides the birthday field.
        show(birthdayInput, false);
    }

    @Override
    public void showTermsError(boolean show) {
        // Opens the terms screen with acceptance required, and the answer comes back through
        // onActivityResult under REQUEST_TERMS. Passing false does nothing.
        if (show) {
            startActivityForResult(new Intent(this, ThemedTermsOfServiceActivity.class).putExtra(TermsOfServiceActivity.EXTRA_ACCEPT_REQUIRED, true), REQUEST_TERMS);
        }
    }

    @Override
    public void showHeightError(boolean isError) {
        // Sets or clears the error on the first-name field, using the first-name label as its
        // text.
        firstNameInput.setError(isError ? getString(R.string.registration_first_name) : null);
    }

    @Override
    public void showEmailError(boolean show) {
        // Sets or clears the error on the last-name field.
        lastNameInput.setError(show ? getString(R.string.registration_last_name) : null);
    }

    @Override
    public void showPasswordError(boolean show) {
        // Sets or clears the invalid-email error on the email field.
        emailInput.setError(show ? getString(R.string.login_error_email_invalid) : null);
    }

    @Override
    public void showWeightError(boolean isError) {
        // Sets or clears the invalid-password error on the password field.
        passwordInput.setError(isError ? getString(R.string.registration_password_invalid) : null);
    }

    @Override
    public void showBirthDateError(boolean isError) {
        // Sets or clears the error on the birthday field.
        birthdayInput.setError(isError ? getString(R.string.registration_birthday) : null);
    }

    @Override
    public void exit() {
        // Closes the screen without setting a result of its own.
        finish();
    }

    @Override
    public void fillCredentials(String email, String password) {
        // Registered and logged in at the backend.
        setResult(Activity.RESULT_OK);
        finish();
    }
}
