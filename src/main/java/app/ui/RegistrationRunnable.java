/*
 * Carries RegistrationData so that LoginModel.onRegistrationData can run completeRegistration as
 * an RxJava Action on the computation scheduler; the data is checked for null before this is
 * built.
 */
package app.ui;

import com.dradatro.android.login.registration.RegistrationData;
import io.reactivex.functions.Action;

class RegistrationRunnable implements Action {
    private final RegistrationData registrationData;

    private final LoginModel loginModel;

    public RegistrationRunnable(LoginModel loginModel, RegistrationData registrationData) {
        this.loginModel = loginModel;
        this.registrationData = registrationData;
    }

    @Override
    public void run() throws Exception {
        loginModel.completeRegistration(registrationData);
    }
}
