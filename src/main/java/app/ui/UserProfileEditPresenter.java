/*
 * Drives the profile edit screen. It keeps one editable UserData, restored from saved state or
 * built from preferences, and after each setter pushes the changed field back to the view together
 * with its validation error flag. Saving validates every field, skips unchanged data and checks
 * the network. It then uploads on the io scheduler, delivers results on the injected scheduler and
 * runs a follow-up action built with the avatar URL captured before the upload. All subscriptions
 * go into one CompositeDisposable, which destroy clears. initData must run before any setter or
 * show method, since they all read userData.
 */
package app.ui;

import com.dradatro.android.balance.lite.R;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;

import at.dradatro.server.comm.resources.data.user.UserData;

import com.dradatro.android.user.UserHelper;
import com.dradatro.android.userprofile.edit.UserProfileEditContract;

import java.text.NumberFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.CompositeDisposable;

public class UserProfileEditPresenter extends UserProfileEditContract.Presenter {
    private Context context;
    /**
     * Holds every upload, fetch and confirmation subscription so that destroy can drop them
     * together; after clear it still accepts new ones.
     */
    private CompositeDisposable disposable;
    private UserProfileEditContract.Model model;
    /**
     * Scheduler on which results reach the view; the work itself is always subscribed on
     * Schedulers.io().
     */
    private Scheduler scheduler;
    /**
     * Working copy being edited; null until initData runs.
     */
    private UserData userData;

    public UserProfileEditPresenter(Context context, Scheduler scheduler, UserProfileEditContract.Model model) {
        this.context = context;
        this.scheduler = scheduler;
        this.model = model;
        this.disposable = new CompositeDisposable();
    }

    /**
     * Formats the value with one decimal, followed by the kg_short or lb_short string, so the
     * value must already be in that unit. Example: 72.46 gives "72.5 " plus the label, with the
     * decimal separator of the default locale.
     */
    private static String formatWeight(Context context, float weight, boolean isSi) {
        if (isSi) {
            return String.format("%.1f %s", new Object[]{Float.valueOf(weight), context.getString(R.string.kg_short)});
        }
        return String.format("%.1f %s", new Object[]{Float.valueOf(weight), context.getString(R.string.lb_short)});
    }

    @Override
    public void destroy() {
        // Disposes pending subscriptions so that results arriving after destroy never reach the
        // view.
        this.disposable.clear();
    }

    public void initData(Bundle savedInstanceState, UserPreferences userPreferences) {
        // Saved state takes priority over preferences, so edits survive recreation; saveState
        // writes the same "editData" key.
        if (savedInstanceState == null || !savedInstanceState.containsKey("editData")) {
            this.userData = UserHelper.buildUserData(userPreferences);
        } else {
            this.userData = (UserData) savedInstanceState.getSerializable("editData");
        }
        refreshAllFields();
    }

    public UserData getUserData() {
        return this.userData;
    }

    public void saveState(Bundle outState) {
        outState.putSerializable("editData", this.userData);
    }

    /**
     * An upload starts only when validation passes, isUserDataUnchanged returns false and a network
     * is available. Each of the other paths shows a toast or finishes without uploading.
     */
    public void onSaveClicked() {
        view().clearInputFocus();
        if (!isDataValid()) {
            view().showToast(R.string.continue_editing_or_dismiss_changes);
        } else if (this.model.isUserDataUnchanged(this.userData)) {
            view().finish();
        } else {
            if (NetworkUtils.isNetworkAvailable(this.context)) {
                // Captured before the upload so that the follow-up step can compare it with the
                // edited URL.
                String prevAvatarUrl = UserPreferences.getInstance().avatarUrl.get();
                // The upload's integer result is mapped to the follow-up Completable. Success goes
                // to UserProfileEditPresenter$ViewFinishTask, built with the view, and any error
                // goes to onUploadFailed.
                this.disposable.add(this.model.uploadUserData(this.context, this.userData).flatMapCompletable(new UserProfileEditPresenter$UploadMapper(this, prevAvatarUrl)).subscribeOn(Schedulers.io()).observeOn(this.scheduler).subscribe(new UserProfileEditPresenter$ViewFinishTask(this.view), new UserProfileEditPresenter$ErrorConsumer(this)));
                return;
            }
            view().showToast(R.string.profile_user_has_nointernet);
        }
    }

    /**
     * The ArgRunnable built with prevAvatarUrl runs only when the chain subscribes to the returned
     * Completable, not at this call.
     */
    final Completable onUserUploaded(String prevAvatarUrl, Integer id) throws Exception {
        return Completable.fromAction(new ArgRunnable(this, prevAvatarUrl));
    }

    /**
     * prevAvatarUrl must be non-null, because equals is called on it. uploadAvatar runs when the
     * URL changed or the previous one has no "http".
     */
    final void handleUploadedAvatar(String prevAvatarUrl) throws Exception {
        String userAvatarUrl = this.userData.getAvatarUrl();
        // Example: if both URLs are equal and contain "http", nothing is uploaded. If they differ,
        // or the previous one is a local value without "http", uploadAvatar runs with the current
        // URL.
        if (!prevAvatarUrl.equals(userAvatarUrl) || !prevAvatarUrl.contains("http")) {
            this.model.uploadAvatar(userAvatarUrl);
        }
    }

    final void onUploadFailed(Throwable throwable) throws Exception {
        // Status 406 opens the discard dialog; any other status shows the servers-unreachable
        // toast.
        if (((UserHelper.UploadUserException) throwable).getStatus() == 406) {
            view().showDiscardDialog();
            return;
        }
        view().showToast(R.string.profile_dradatro_servers_not_reachable);
    }

    /**
     * Each setter writes userData and then re-shows that field, so its error flag follows the new
     * value.
     */
    public void setFirstName(String input) {
        this.userData.setFirstName(input);
        showFirstName();
    }

    public void setLastName(String input) {
        this.userData.setLastName(input);
        showLastName();
    }

    public void setEmail(String input) {
        this.userData.setEmail(input);
        showEmail();
    }

    public void setGender(String input) {
        this.userData.setGender(input);
        showGender();
    }

    public void setCountryCode(String countryCode) {
        this.userData.setCountryCode(countryCode);
        showCountry();
    }

    public void setBirthday(Calendar birthday) {
        // Adds the default zone's offset at that instant, so the stored millis hold the local date
        // as UTC. Example: local midnight in a UTC+2 zone is 22:00 UTC of the previous day, and
        // after the shift it becomes 00:00 UTC of the same date.
        this.userData.setBirthday(birthday.getTimeInMillis() + ((long) TimeZone.getDefault().getOffset(birthday.getTimeInMillis())));
        showBirthday();
    }

    public void setWeight(float weight) {
        this.userData.setWeight(Float.valueOf(weight));
        // Marks the weight as user-entered rather than the default.
        this.userData.setIsDefaultWeight(Boolean.valueOf(false));
        showWeight();
    }

    public void setHeight(float height) {
        this.userData.setHeight(Float.valueOf(height));
        this.userData.setIsDefaultHeight(Boolean.valueOf(false));
        showHeight();
    }

    public void toggleWeightUnit() {
        int weightUnit;
        // Unit 0 becomes 1, and any other value becomes 0. Only userData changes; refreshWeight
        // redraws the field.
        if (this.userData.getWeightUnit().intValue() == 0) {
            weightUnit = 1;
        } else {
            weightUnit = 0;
        }
        this.userData.setWeightUnit(weightUnit);
    }

    public void toggleUnit() {
        byte toggledUnit;
        // Unit 0 means metric in showHeight. Toggling does not redraw; refreshHeight does.
        if (this.userData.getUnit().byteValue() == (byte) 0) {
            toggledUnit = (byte) 1;
        } else {
            toggledUnit = (byte) 0;
        }
        this.userData.setUnit(toggledUnit);
    }

    public void refreshHeight() {
        showHeight();
    }

    public void refreshWeight() {
        showWeight();
    }

    public void setAvatarUrl(String url) {
        this.userData.setAvatarUrl(url);
    }

    public void onBirthdayClicked() {
        this.view.clearInputFocus();
        Calendar userBirthday = null;
        if (this.userData.getBirthday() != null) {
            userBirthday = GregorianCalendar.getInstance();
            userBirthday.setTimeInMillis(this.userData.getBirthday());
        }
        // With no stored birthday, the picker opens at the minimum allowed birthdate for the age
        // setting; otherwise it opens at the stored date.
        if (userBirthday == null) {
            Calendar minDate = this.model.getMinAllowedBirthdate(this.model.getSettings().getAgeInYears(), GregorianCalendar.getInstance());
            this.view.showBirthdayPicker(minDate.get(Calendar.YEAR), minDate.get(Calendar.MONTH), minDate.get(Calendar.DAY_OF_MONTH), this.model.getMinAllowedBirthdate(this.model.getSettings().getAgeInYears(), GregorianCalendar.getInstance()));
            return;
        }
        // MONTH is zero-based. The last argument is the bound derived from the age setting.
        this.view.showBirthdayPicker(userBirthday.get(Calendar.YEAR), userBirthday.get(Calendar.MONTH), userBirthday.get(Calendar.DAY_OF_MONTH), this.model.getMinAllowedBirthdate(this.model.getSettings().getAgeInYears(), GregorianCalendar.getInstance()));
    }

    public void onDialogDismissed(@NonNull DialogInterface dialog) {
        this.view.dismissDialog(dialog);
    }

    public void closeScreen() {
        this.view.finish();
    }

    public void fetchUserData() {
        // The refresh runs on the io scheduler. ViewShowTask and ViewErrorConsumer, both built
        // with the view, receive success and failure.
        this.disposable.add(this.model.refreshUserData().subscribeOn(Schedulers.io()).observeOn(this.scheduler).subscribe(new ViewShowTask(this.view), new ViewErrorConsumer(this.view)));
    }

    public void triggerEmailConfirmation() {
        // Completion goes to an UncheckedRunnable built with this presenter, and errors go to the
        // shared ThrowableConsumer.instance.
        this.disposable.add(this.model.triggerEmailConfirmation().subscribeOn(Schedulers.io()).observeOn(this.scheduler).subscribe(new UncheckedRunnable(this), ThrowableConsumer.instance));
    }

    final void onEmailConfirmationTriggered() throws Exception {
        // Order matters: showEmail inside refreshAllFields can disable Save for an invalid email,
        // and refreshSaveButton then sets Save from the confirmation state alone.
        refreshAllFields();
        refreshSaveButton();
    }

    static void logFetchFailure(Throwable throwable) throws Exception {
        LogFacade.e("UserProfEditPres", "requestUsersMe failure", throwable);
    }

    public void onEmailEdited(String email) {
        boolean isSaveEnabled;
        // Save is disabled only when the typed email equals the current one and that email is
        // still unconfirmed; any other email enables it. Every edit clears the email error.
        if (this.model.isCurrentEmail(email) && !this.model.isEmailConfirmed()) {
            isSaveEnabled = false;
        } else {
            isSaveEnabled = true;
        }
        view().setSaveButtonEnabled(isSaveEnabled);
        view().clearEmailError();
    }

    private void refreshAllFields() {
        showAvatar();
        showFirstName();
        showLastName();
        showGender();
        showEmail();
        showCountry();
        showBirthday();
        showHeight();
        showWeight();
    }

    private boolean isDataValid() {
        // Non-short-circuit so that every validator runs
        boolean isDataValid = this.model.isValidName(this.userData.getFirstName())
                & this.model.isValidName(this.userData.getLastName())
                & this.model.isValidGender(this.userData.getGender())
                & this.model.isValidEmail(this.userData.getEmail());
        // A missing birthday is passed as null to isDateInRange.
        Calendar userBirthday = null;
        if (this.userData.getBirthday() != null) {
            userBirthday = GregorianCalendar.getInstance();
            userBirthday.setTimeInMillis(this.userData.getBirthday());
        }
        return isDataValid & this.model.isDateInRange(userBirthday, this.model.getSettings().getAgeInYears(), GregorianCalendar.getInstance());
    }

    private void showAvatar() {
        view().setAvatarUrl(this.userData.getAvatarUrl());
    }

    /**
     * The view always receives the raw value, even when it is invalid, and the error flag is the
     * negation of the validator; showLastName and showGender follow the same pattern.
     */
    private void showFirstName() {
        boolean error;
        UserProfileEditContract.View view = view();
        String firstName = this.userData.getFirstName();
        if (this.model.isValidName(this.userData.getFirstName())) {
            error = false;
        } else {
            error = true;
        }
        view.setFirstName(firstName, error);
    }

    private void showLastName() {
        boolean error;
        UserProfileEditContract.View view = view();
        String lastName = this.userData.getLastName();
        if (this.model.isValidName(this.userData.getLastName())) {
            error = false;
        } else {
            error = true;
        }
        view.setLastName(lastName, error);
    }

    private void showGender() {
        boolean error;
        UserProfileEditContract.View view = view();
        String gender = this.userData.getGender();
        if (this.model.isValidGender(this.userData.getGender())) {
            error = false;
        } else {
            error = true;
        }
        view.updateGender(gender, error);
    }

    private void showEmail() {
        view().setEmail(this.userData.getEmail());
        // A valid email only clears the error and leaves Save as it is; an invalid one shows the
        // error and also disables Save.
        if (this.model.isValidEmail(this.userData.getEmail())) {
            view().clearEmailError();
            return;
        }
        view().showEmailError(R.string.profile_valid_email_address_required);
        view().setSaveButtonEnabled(false);
    }

    private void refreshSaveButton() {
        // Save is enabled exactly when the model reports the email as confirmed.
        view().setSaveButtonEnabled(this.model.isEmailConfirmed());
    }

    private void showCountry() {
        view().setCountry(this.userData.getCountryCode());
    }

    /**
     * A null userData or birthday passes null to isDateInRange. An out-of-range date shows the
     * birthdate validation message instead of a date.
     */
    private void showBirthday() {
        Calendar userBirthday = null;
        if (!(this.userData == null || this.userData.getBirthday() == null)) {
            userBirthday = GregorianCalendar.getInstance();
            userBirthday.setTimeInMillis(this.userData.getBirthday());
        }
        // The check uses today's date and the configured age in years.
        boolean enterAgePlease = !this.model.isDateInRange(userBirthday, this.model.getSettings().getAgeInYears(), GregorianCalendar.getInstance());
        if (enterAgePlease) {
            this.view.showBirthdayError(this.model.getBirthdateValidationMessage(this.model.getSettings().getAgeInYears()));
        } else {
            this.view.setBirthday(userBirthday);
        }
    }

    private void showWeight() {
        boolean isSi;
        float weight;
        // Weight unit 0 is kilograms; any other value is shown in pounds.
        if (this.userData.getWeightUnit().intValue() == 0) {
            isSi = true;
        } else {
            isSi = false;
        }
        // A null weight falls back to the preference default, which is then treated as kilograms.
        if (this.userData.getWeight() == null) {
            weight = UserPreferences.getInstance().weight.getDefaultValue().floatValue();
        } else {
            weight = this.userData.getWeight().floatValue();
        }
        // Example: 70 kg with unit 1 gives 70 × 2.2046 = 154.322, shown as 154.3 with the lb
        // label.
        if (!isSi) {
            // kilograms to pounds
            weight *= 2.2046f;
        }
        view().setWeight(formatWeight(this.context, weight, isSi));
    }

    private void showHeight() {
        // Zero fraction digits, so centimetres and inches print as whole numbers.
        NumberFormat format = NumberFormat.getInstance();
        format.setMaximumFractionDigits(0);
        // Unit 0 is metric; the stored height is in metres in both branches.
        boolean isSi = this.userData.getUnit().equals(Byte.valueOf((byte) 0));
        float height;
        if (this.userData.getHeight() == null) {
            height = UserPreferences.getInstance().height.getDefaultValue().floatValue();
        } else {
            height = this.userData.getHeight().floatValue();
        }
        String formattedHeight;
        if (isSi) {
            // Example: 1.755 m gives (int) 175.5 = 175, shown as "175 cm"; the cast truncates
            // rather than rounds.
            formattedHeight = format.format((int) (100.0f * height)) + " cm";
        } else {
            // meters to inches, shown as feet and inches
            float heightInInches = 39.37008f * height;
            // Example: 1.80 m is 70.866 inches, which gives 5 feet and (int) 10.866 = 10 inches,
            // shown as 5' 10''.
            float heightInFeet = (float) ((int) (heightInInches / 12.0f));
            formattedHeight = ((int) heightInFeet) + "' " + format.format((long) ((int) (heightInInches % 12.0f))) + "''";
        }
        view().setHeight(formattedHeight);
    }
}
