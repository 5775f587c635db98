/*
 * Reads the email and password fields and passes them to EmailLoginPresenterImpl. The presenter is
 * created in onCreate, attached in onStart, detached in onStop and destroyed in onDestroy. It
 * answers through the View methods: progress and success go to the hosting activity, field errors
 * to the inputs, and failures to a dialog or a toast. showSocialLogin leaves the form by popping
 * the fragment back stack.
 */
package com.dradatro.android.login.email;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.dradatro.android.balance.lite.R;

import app.ui.LoginFormHandler;

/**
 * Email and password form of the login screen. On success the hosting activity continues the
 * login flow (Listener.onEmailLoginSucceeded).
 */
public class EmailLoginFragment extends Fragment implements EmailLoginContract.View, LoginFormHandler {

    /**
     * The hosting activity must implement this interface; listener() casts getActivity()
     * unchecked, so any other host throws ClassCastException on the first progress or success
     * call.
     */
    public interface Listener {
        void onEmailLoginSucceeded();

        void showEmailProgress(boolean show);
    }

    private EmailLoginPresenterImpl presenter;
    private EditText emailInput;
    private EditText passwordInput;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per fragment instance, so it survives a view being rebuilt by a later
        // onCreateView.
        presenter = new EmailLoginPresenterImpl(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_email_login, container, false);
        emailInput = root.findViewById(R.id.email);
        passwordInput = root.findViewById(R.id.password);
        root.findViewById(R.id.login_email_submit).setOnClickListener(this::onLoginClicked);
        root.findViewById(R.id.login_forgot_password).setOnClickListener(this::onForgotPasswordClicked);
        return root;
    }

    @Override
    public void onLoginClicked(View view) {
        // The email is trimmed, while the password goes exactly as typed, spaces included.
        presenter.login(emailInput.getText().toString().trim(), passwordInput.getText().toString());
    }

    @Override
    public void onForgotPasswordClicked(View view) {
        // Only the email field is read for a reset; the password field is ignored.
        presenter.resetPassword(emailInput.getText().toString().trim());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Attached from onStart until onStop, so the presenter has this view only while the
        // fragment is started.
        presenter.onViewAttached(this);
    }

    @Override
    public void onStop() {
        presenter.onViewDetached();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }

    private Listener listener() {
        return (Listener) getActivity();
    }

    @Override
    public void showProgress() {
        listener().showEmailProgress(true);
    }

    @Override
    public void hideProgress() {
        listener().showEmailProgress(false);
    }

    @Override
    public void showErrorDialog(int titleRes, int messageRes) {
        // The activity serves as the dialog context, and OK has no listener, so it only dismisses
        // the dialog.
        new AlertDialog.Builder(getActivity()).setTitle(titleRes).setMessage(messageRes).setPositiveButton(android.R.string.ok, null).show();
    }

    /**
     * No-op here, as is openTerms: this form opens neither screen.
     */
    @Override
    public void openRegistration() {
    }

    @Override
    public void openTerms() {
    }

    @Override
    public void showEmailError() {
        emailInput.setError(getString(R.string.login_error_email_invalid));
    }

    @Override
    public void showPasswordError() {
        passwordInput.setError(getString(R.string.login_error_password_empty));
    }

    @Override
    public void clearErrors() {
        // Clears both inputs together, so a corrected field drops its stale error along with the
        // other.
        emailInput.setError(null);
        passwordInput.setError(null);
    }

    @Override
    public void showErrorMessage(int errorId) {
        Toast.makeText(getContext(), errorId, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showSocialLogin() {
        // Goes back by popping the fragment back stack rather than starting a new screen.
        getFragmentManager().popBackStack();
    }

    @Override
    public void navigateNext() {
        listener().onEmailLoginSucceeded();
    }

    @Override
    public void showLoginFailed() {
        // Every failure reported this way shows the same no-connection title and message.
        showErrorDialog(R.string.login_error_no_connection_title, R.string.login_error_no_connection_message);
    }
}
