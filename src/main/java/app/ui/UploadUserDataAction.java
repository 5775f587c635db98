/*
 * Startup step that copies preset profile values into UserPreferences and then uploads the user
 * data. Without a logged-in user it reports failure at once and uploads nothing. Otherwise it
 * writes only the values that pass validity checks, then subscribes to UserHelper.uploadUserData:
 * the error path reports failure, completion reports success, and emitted status values are
 * ignored.
 */
package app.ui;

import at.dradatro.server.comm.resources.data.user.UserData;

import com.dradatro.android.user.UserHelper;

import java.util.GregorianCalendar;

import kotlin.jvm.internal.Intrinsics;

public final class UploadUserDataAction implements AppStartAction {
    private final UserData presetUserData;

    public UploadUserDataAction(UserData userData) {
        Intrinsics.checkParameterIsNotNull(userData, "presetUserData");
        this.presetUserData = userData;
    }

    @Override
    public void run(AppStartActionCallback appStartActionCallback) {
        UserPreferences instance = UserPreferences.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(instance, "User.get()");
        // Checked first, so no preference is written for a user who is not logged in.
        if (!instance.isLoggedInUser()) {
            if (appStartActionCallback != null) {
                appStartActionCallback.onFailure();
            }
            return;
        }
        UserPreferences instance2 = UserPreferences.getInstance();
        GregorianCalendar gregorianCalendar = new GregorianCalendar();
        // The birthday in milliseconds is applied to a calendar in the device's default time zone,
        // and the stored birthdate changes only if it differs.
        if (DataCheck.isValidLong(this.presetUserData.getBirthday())) {
            Long birthday = this.presetUserData.getBirthday();
            Intrinsics.checkExpressionValueIsNotNull(birthday, "presetUserData.birthday");
            gregorianCalendar.setTimeInMillis(birthday.longValue());
            instance2.birthdate.setIfChanged(gregorianCalendar);
        }
        if (DataCheck.isValidString(this.presetUserData.getGender())) {
            instance2.gender.setIfChanged(this.presetUserData.getGender());
        }
        // Height is written only if it is non-null, greater than 0 and different from the stored
        // value. A preset of 0 or -5 is skipped, and so is 180 when 180 is already stored. Writing
        // it also clears the default-height flag.
        if (!(this.presetUserData.getHeight() == null || Float.compare(this.presetUserData.getHeight().floatValue(), 0.0f) <= 0 || Intrinsics.areEqual(((Number) instance2.height.get()).floatValue(), this.presetUserData.getHeight()))) {
            instance2.height.setIfChanged(this.presetUserData.getHeight());
            instance2.isDefaultHeight.setIfChanged(Boolean.valueOf(false));
        }
        // Same rule as height: a positive weight that differs from the stored one is written, and
        // the default-weight flag is cleared.
        if (!(this.presetUserData.getWeight() == null || Float.compare(this.presetUserData.getWeight().floatValue(), 0.0f) <= 0 || Intrinsics.areEqual(((Number) instance2.weight.get()).floatValue(), this.presetUserData.getWeight()))) {
            instance2.weight.setIfChanged(this.presetUserData.getWeight());
            instance2.isDefaultWeight.setIfChanged(Boolean.valueOf(false));
        }
        if (this.presetUserData.getUnit() != null) {
            Byte unit = this.presetUserData.getUnit();
            // A unit byte of 0 is stored as unit system 1, and any other byte is stored as 2; for
            // example, 1 becomes 2.
            instance2.unitSystem.set(Integer.valueOf(unit.byteValue() == (byte) 0 ? 1 : 2), true);
        }
        if (this.presetUserData.getWeightUnit() != null) {
            Integer weightUnit = this.presetUserData.getWeightUnit();
            // a weight unit of 2 is stored as 1, any other value as it is
            instance2.unitSystemWeight.set((weightUnit == null || weightUnit.intValue() != 2) ? weightUnit : Integer.valueOf(1), true);
        }
        io.reactivex.Observable<Integer> uploadUserData = UserHelper.uploadUserData();
        Intrinsics.checkExpressionValueIsNotNull(uploadUserData, "UserHelper.uploadUserData()");
        // The callback fires once, on error or on completion. The third function discards every
        // emitted status, so emissions alone never advance the flow.
        io.reactivex.rxkotlin.SubscribersKt.subscribeBy(uploadUserData, new UploadFailureHandler(appStartActionCallback), new UploadSuccessHandler(appStartActionCallback), status -> kotlin.Unit.INSTANCE);
    }
}
