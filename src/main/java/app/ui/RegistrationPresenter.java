/*
 * Drives the registration form. The constructor subscribes to the interactor's result stream, with
 * results delivered on the main thread through PresenterStateConsumer, and starts from fresh data
 * with unit system 1. When a view attaches, the presenter fills it from the interactor's stored
 * data and picks view steps by the data's unit system. onRegisterClicked copies the form into
 * currentData, runs every field check (each failure shows an error and logs a reason), then checks
 * connectivity and the stored terms flag before asking the interactor to register. destroy
 * disposes the subscription.
 */
package app.ui;

import com.dradatro.android.balance.lite.R;
import com.dradatro.android.login.registration.RegistrationContract;
import com.dradatro.android.login.registration.RegistrationData;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class RegistrationPresenter extends RegistrationContract.BaseViewAction
{

    /**
     * Held so that destroy can dispose it. Until then, the subscription's consumer keeps a
     * reference to this presenter.
     */
    private final Disposable stateSubscription;

    private RegistrationContract.Interactor interactor;

    /**
     * Holds the form state across calls. updateView replaces the whole object, while
     * onRegisterClicked overwrites seven fields and keeps the unit system.
     */
    private RegistrationData currentData;

    /**
     * Routes attachment through attachView, so the data is loaded after the base class has stored
     * the view.
     */
    @Override
    public void onViewAttached( RegistrationContract.View view) {
        attachView((RegistrationContract.View) view);
    }

    public RegistrationPresenter(RegistrationContract.Interactor interactor) {
        this.interactor = interactor;

        RegistrationContract.Interactor presenter = interactor;
        Observable<RegistrationResult> observable = presenter.getLoginObservable();
        Consumer consumer = new PresenterStateConsumer( this );
        // subscribeOn(io) subscribes on an IO thread, and observeOn(mainThread) makes
        // onRegistrationState run on the main thread, where the view is called.
        stateSubscription = observable
                .subscribeOn( Schedulers.io() )
                .observeOn( AndroidSchedulers.mainThread() )
                .subscribe( consumer );

        currentData = new RegistrationData();
        // Unit system 1 is the default. trackRegistrationResult and the password check in
        // validateData act only for this value.
        currentData.setUnitSystem(1);
        presenter.trackRegistrationScreen();
    }

    public void updateView( RegistrationData data ) {
        currentData = data;
        // Unit systems 2, 5, 6 and 7 take this branch. For example, data with unit system 5 shows
        // the user data and the sign-up screen, and the checks below then add prompts.
        if ( 2 == data.getUnitSystem()
                || 5 == data.getUnitSystem()
                || 6 == data.getUnitSystem()
                || 7 == data.getUnitSystem() ) {
            view().showUserData(data);

            view().onRegistrationSuccess();
            view().showSignUpScreen();

            // An empty email calls onRegistrationFailed, otherwise hideDialog. The birthday and
            // gender checks below each add a prompt only when they fail.
            if ( DataCheck.isNullOrEmpty( data.getEmail() ) ) {
                view().onRegistrationFailed();
            } else {
                view().hideDialog();
            }

            if ( !DataCheck.isBirthdayValid( data.getBirthday() ) ) {
                view().showTermsDialog();
            }

            if ( !DataCheck.isGenderValid( data.getGender() ) ) {
                view().showGenderError( true );
            }
        } else {
            // Here a valid gender and a valid birthday each trigger a view step, and the data is
            // shown last.
            if (DataCheck.isGenderValid(data.getGender()))
            {
                view().showLoginSuccessMessage();
            }
            if (DataCheck.isBirthdayValid(data.getBirthday()))
            {
                view().showLoginScreen();
            }

            view().showUserData( data );
        }
    }

    /**
     * Only these seven fields are copied; the unit system and any other state already in
     * currentData stay unchanged.
     */
    public void onRegisterClicked(RegistrationData registrationData) {

        currentData.setFirstName(registrationData.getFirstName());
        currentData.setLastName(registrationData.getLastName());
        currentData.setEmail(registrationData.getEmail());
        currentData.setPassword(registrationData.getPassword());
        currentData.setBirthday(registrationData.getBirthday());
        currentData.setGender(registrationData.getGender());
        currentData.setZipCode(registrationData.getZipCode());

        // Logs an attempt before validation, so invalid submissions are counted too (for unit
        // system 1 only).
        trackRegistrationResult(false);

        if (validateData(currentData))
        {
            // Unit systems 6, 2 and 7 show the data instead of registering. 5 is not in this list,
            // so it goes on to the network path.
            if (currentData.getUnitSystem() == 6 || currentData.getUnitSystem() == 2 || currentData.getUnitSystem() == 7)
            {
                view().showRegistrationData(currentData);
            }
            else
            {
                // In the interactor shown, hasValidGender reports network availability.
                boolean hasConnection =
                        interactor.hasValidGender();
                if (hasConnection)
                {
                    // isFormValid returns the stored terms flag. When it is false the terms error
                    // is shown and nothing is sent.
                    if (!interactor.isFormValid())
                    {
                        view().showTermsError(true);
                    }
                    else
                    {
                        // all values are valid, try to register the user
                        view().setLoadingIndicator(true);
                        // The loading indicator stays on until onRegistrationState handles a
                        // failure; on success it is not turned off there.
                        interactor.setRegistrationData(currentData);
                    }
                }
                else
                {
                    showNoConnectionError();
                }
            }
        }
    }

    public void onCloseClicked()
    {
        view.exit();
    }


    public void onSsoConfirmed( boolean accepted )
    {
        // A declined confirmation does nothing. An accepted one registers currentData without
        // validateData or the connectivity and terms checks.
        if ( accepted )
        {
            view().setLoadingIndicator( true );
            interactor.setRegistrationData( currentData );
        }
    }

    @Override
    public void destroy()
    {
        // Disposing stops further results from reaching this presenter and its view.
        stateSubscription.dispose();
    }

    /**
     * Pairs with validateData: a first-name failure calls showHeightError(true), and this hides
     * it. The text argument is not read, and the next three methods follow the same pattern.
     */
    public void clearFirstNameError(String text) {
        view().showHeightError(false);
    }

    public void clearLastNameError(String text) {
        view().showEmailError(false);
    }

    public void clearEmailError(String email) {
        view().showPasswordError(false);
    }

    public void clearPasswordError(String passwordError) {
        view().showWeightError(false);
    }

    public void attachView(RegistrationContract.View view)
    {
        super.onViewAttached(view);
        // getUserData's result takes priority. getRegistrationData's converted profile is used
        // only when it is null, and with neither the view is left unfilled.
        RegistrationData initialData = interactor.getRegistrationData();
        RegistrationData userData = interactor.getUserData();

        if ( userData != null )
        {
            updateView( userData );
        } else if ( initialData != null )
        {
            updateView( initialData );
        }
    }

    private void showNoConnectionError() {
        view().showErrorMessage(R.string.login_error_no_connection_title, R.string.login_error_no_connection_message);
    }

    /**
     * SUCCEEDED fills the credentials into the view and logs success. Each failure result turns
     * off the loading indicator and shows a message. Any other value is ignored.
     */
    final void onRegistrationState( RegistrationResult registrationResult ) {
        switch (registrationResult) {
            case SUCCEEDED:
                view().fillCredentials(currentData.getEmail(), currentData.getPassword());
                trackRegistrationResult(true);
                break;
            case USER_ALREADY_EXISTS:
                view().setLoadingIndicator(false);
                showUserAlreadyExistsError();
                break;
            case SERVER_ERROR:
                view().setLoadingIndicator(false);
                view().showErrorMessage(R.string.registration_error_dradatro_server_generic_title, R.string.login_error_dradatro_server_generic_message);
                break;
            case NO_INTERNET:
                view().setLoadingIndicator(false);
                view().showErrorMessage(R.string.login_error_no_connection_title, R.string.login_error_no_connection_message);
                break;
            default:
                break;
        }
    }

    private void showUserAlreadyExistsError() {
        view().showErrorMessage(R.string.registration_error_dradatro_server_generic_title, R.string.registration_error_user_already_exists);
        // Logs the already-exists reason through the interactor's analytics call.
        interactor.setGender("registration_email_already_exists");
    }

    private void trackRegistrationResult( boolean success ) {
        // Guards against null currentData and tracks only unit system 1; a submit with unit system
        // 2 logs nothing.
        if ( currentData != null && currentData.getUnitSystem() == 1 ) {
            interactor.setBirthDate( success ? "success" : "attempt", "registration", 1 );
        }
    }

    /**
     * Runs every check instead of stopping at the first failure, so all invalid fields show errors
     * together and each failure logs its own reason.
     */
    private boolean validateData(RegistrationData registrationValues) {
        boolean isDataValid = true;

        // check if first name is valid
        if (!interactor.isEmailValid(registrationValues.getFirstName()))
        {
            isDataValid = false;
            view().showHeightError(true);
            interactor.setGender("registration_first_name");
        }

        // check if last name is valid
        if (!interactor.isPasswordValid(registrationValues.getLastName()))
        {
            isDataValid = false;
            view().showEmailError(true);
            interactor.setGender("registration_last_name");
        }

        // check if email is valid
        if (!interactor.isTermsAccepted(registrationValues.getEmail()))
        {
            isDataValid = false;
            view().showPasswordError(true);
            // A non-empty email logs the invalid reason; an empty or null one logs the empty
            // reason.
            if (registrationValues.getEmail() != null && !registrationValues.getEmail().isEmpty())
            {
                interactor.setGender("registration_email_invalid");
            }
            else
            {
                interactor.setGender("registration_email_empty");
            }
        }

        // check if password is valid
        if (registrationValues.getUnitSystem() == 1 && !interactor.isUsernameValid(registrationValues.getPassword()))
        {
            isDataValid = false;
            view().showWeightError(true);
            interactor.setGender("registration_password_invalid");
        }

        // check if gender is valid
        if (!interactor.isZipCodeValid(registrationValues.getGender()))
        {
            isDataValid = false;
            view().showGenderError(true);
            interactor.setGender("registration_gender");
        }

        // check if birthday is valid
        if (!interactor.isBirthdayValid(registrationValues.getBirthday()))
        {
            isDataValid = false;
            view().showBirthDateError(true);
            // A null or zero birthday is logged as not entered; any other rejected value is logged
            // as too young.
            if (registrationValues.getBirthday() == null || registrationValues.getBirthday() == 0)
            {
                interactor.setGender("registration_birthdate_not_entered");
            }
            else
            {
                interactor.setGender("registration_birthdate_too_young");
            }
        }

        if (!isDataValid)
        {
            // Progress is hidden only when at least one check failed.
            view().hideProgress();
        }

        return isDataValid;
    }
}
