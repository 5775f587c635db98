/*
 * Keeps the user's profile, units, subscription, sync timestamps and connection flags as
 * PersistentSetting fields, all of them backed by the KeyValueStore that this singleton hands out
 * from getStorage. The store starts as a NullPreferenceStore. setSportDeviceSource swaps the store
 * and then calls invalidate on every setting field. setUserData copies a server UserData into the
 * settings, and dirty flags on a subset of the settings let callers tell whether local edits are
 * pending. Login state codes and MeResponse objects reach subscribers through two serialized
 * PublishSubjects. Until init runs, the region checks cannot report a detected China region.
 */
package app.ui;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import at.dradatro.server.comm.resources.data.user.MeResponse;
import at.dradatro.server.comm.resources.data.user.SubscriptionData;
import at.dradatro.server.comm.resources.data.user.UserData;
import at.dradatro.server.comm.resources.data.user.v2.UserSportDevice;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import io.reactivex.Observable;
import io.reactivex.subjects.Subject;
import io.reactivex.subjects.PublishSubject;

/**
 * Each setting is constructed with this instance as its StorageProvider, so all of them are tied
 * to the store that getStorage returns.
 */
public final class UserPreferences implements StorageProvider {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * object to other threads.
     */
    private static volatile UserPreferences instance;
    /**
     * PublishSubject delivers only the MeResponse values emitted after a subscriber joins.
     * toSerialized lets updateMeResponse be called from several threads without overlapping onNext
     * calls.
     */
    private final Subject<MeResponse> meResponseSubject = PublishSubject.<MeResponse>create().toSerialized();
    /**
     * Receives this instance as its StorageProvider. resetAll resets its device id, and
     * updateSportDevice fills or resets it from server data.
     */
    private final LibraDeviceInfo libraDeviceInfo = new LibraDeviceInfo(this);
    /**
     * -1 means no user. isLoginTypeOne and isLoggedInUser test against it, and the per-user key in
     * getLastSampleSyncCompletedAtLocal is built from it.
     */
    public PersistentSetting<Long> userId = new PersistentSetting<>(Long.class, "userId", -1L, this);
    @Deprecated
    public PersistentSetting<String> webServiceAccessToken = new PersistentSetting<>(String.class, "WebServiceAccessToken", "", this);
    public PersistentSetting<Long> userLoginDate = new PersistentSetting<>(Long.class, "userLoginDate", -1L, this);
    public PersistentSetting<String> email = new PersistentSetting<>(String.class, "EMail", "", this);
    /**
     * isLoggedInUser counts only codes 1, 2, 3, 5, 6 and 7, and the default 1 still needs a real
     * userId.
     */
    public PersistentSetting<Integer> loginType = new PersistentSetting<>(Integer.class, "LoginType", 1, this);
    public PersistentSetting<String> firstName = new PersistentSetting<>(String.class, "FirstName", "", this);
    public PersistentSetting<String> lastName = new PersistentSetting<>(String.class, "LastName", "", this);
    public PersistentSetting<Float> height = new PersistentSetting<>(Float.class, "Height", Float.valueOf(1.8f), this);
    public PersistentSetting<Float> weight = new PersistentSetting<>(Float.class, "Weight", Float.valueOf(75.0f), this);
    public PersistentSetting<String> gender = new PersistentSetting<>(String.class, "Gender", "m", this);
    public PersistentSetting<String> membershipStatus = new PersistentSetting<>(String.class, "membershipStatus", "basic", this);
    public PersistentSetting<String> paymentProvider = new PersistentSetting<>(String.class, "paymentProvider", "", this);
    public PersistentSetting<Long> goldSince = new PersistentSetting<>(Long.class, "goldSince", -1L, this);
    public PersistentSetting<String> uidt = new PersistentSetting<>(String.class, "uidt", "", this);
    public PersistentSetting<String> guid = new PersistentSetting<>(String.class, "guid", "", this);
    /**
     * Defaults to the calendar taken when the singleton was constructed. hasBirthday stays false
     * until setBirthdateMillis runs.
     */
    public PersistentSetting<Calendar> birthdate = new PersistentSetting<>(Calendar.class, "Birthdate", Calendar.getInstance(), this);
    public PersistentSetting<String> countryCode = new PersistentSetting<>(String.class, "CountryCode", "AT", this);
    public PersistentSetting<String> avatarUrl = new PersistentSetting<>(String.class, "AvatarUrl", "", this);
    public PersistentSetting<Long> avatarUpdatedAt = new PersistentSetting<>(Long.class, "AvatarUpdatedAt", 0L, this);
    public PersistentSetting<Long> gamificationLastUpdatedAt = new PersistentSetting<>(Long.class, "GamificationLastUpdatedAt", 0L, this);
    public PersistentSetting<Boolean> myFitnessPalConnected = new PersistentSetting<>(Boolean.class, "MY_FITNESS_PAL_CONNECTED", false, this);
    public PersistentSetting<Boolean> docomoConnected = new PersistentSetting<>(Boolean.class, "docomoConnected", false, this);
    public PersistentSetting<String> docomoId = new PersistentSetting<>(String.class, "docomoId", "", this);
    public PersistentSetting<String> docomoEmail = new PersistentSetting<>(String.class, "docomoEmail", "", this);
    public PersistentSetting<Integer> docomoContractStatus = new PersistentSetting<>(Integer.class, "docomoContractStatus", -1, this);
    public PersistentSetting<Boolean> googleFitConnected = new PersistentSetting<>(Boolean.class, "GOOGLE_FIT_CONNECTED", false, this);
    /**
     * Long.MAX_VALUE as the default start places it after any real timestamp.
     */
    public PersistentSetting<Long> googleFitSyncStart = new PersistentSetting<>(Long.class, "googleFitSyncStart", Long.MAX_VALUE, this);
    public PersistentSetting<Boolean> googleDradatroConnected = new PersistentSetting<>(Boolean.class, "GOOGLE_DRADATRO_CONNECTED", false, this);
    public PersistentSetting<Long> heartrateLastUpdatedAt = new PersistentSetting<>(Long.class, "heartrateLastUpdatedAt", 0L, this);
    /**
     * The four session sync markers start at 1. resetAll resets each of them.
     */
    public PersistentSetting<Long> lastV2SessionSyncAt = new PersistentSetting<>(Long.class, "lastV2SessionSyncAt", 1L, this);
    public PersistentSetting<Long> lastV2SessionSyncAtLocalTime = new PersistentSetting<>(Long.class, "lastV2SessionSyncAtLocalTime", 1L, this);
    public PersistentSetting<Long> lastV3SessionSyncUntil = new PersistentSetting<>(Long.class, "lastV3SessionSyncUntil", 1L, this);
    public PersistentSetting<Long> lastV3SessionSyncAtLocalTime = new PersistentSetting<>(Long.class, "lastV3SessionSyncAtLocalTime", 1L, this);
    public PersistentSetting<Boolean> isDefaultWeight = new PersistentSetting<>(Boolean.class, "isDefaultWeight", true, this);
    public PersistentSetting<Boolean> isDefaultHeight = new PersistentSetting<>(Boolean.class, "isDefaultHeight", true, this);
    public PersistentSetting<Boolean> isDefaultActivityLevel = new PersistentSetting<>(Boolean.class, "isDefaultActivityLevel", false, this);
    public PersistentSetting<Boolean> agbAccepted = new PersistentSetting<>(Boolean.class, "agbAccepted", false, this);
    public PersistentSetting<Boolean> hasBirthday = new PersistentSetting<>(Boolean.class, "hasBirthday", false, this);
    public PersistentSetting<Integer> unitSystem = new PersistentSetting<>(Integer.class, "UnitSystem", 1, this);
    public PersistentSetting<Integer> unitSystemTemperature = new PersistentSetting<>(Integer.class, "UnitSystemTemperature", 0, this);
    public PersistentSetting<Integer> unitSystemWeight = new PersistentSetting<>(Integer.class, "UnitSystemWeight", 0, this);
    public PersistentSetting<Long> createdAt = new PersistentSetting<>(Long.class, "createdAt", -1L, this);
    /**
     * -1 marks no known body fat. setUserData only overwrites it with a positive ratio from the
     * server.
     */
    public PersistentSetting<Float> bodyFatPercentage = new PersistentSetting<>(Float.class, "BodyFatPercentage", Float.valueOf(-1.0f), this);
    public PersistentSetting<String> scheduledOrbitDeviceIdToRemove = new PersistentSetting<>(String.class, "scheduledOrbitDeviceIdToRemove", "", this);
    /**
     * updateSportDevice skips a server LIBRA device whose udid equals this value, so a device
     * queued for removal is not copied back from server data.
     */
    public PersistentSetting<String> scheduledLibraDeviceIdToRemove = new PersistentSetting<>(String.class, "scheduledLibraDeviceIdToRemove", "", this);
    public PersistentSetting<Integer> activityLevel = new PersistentSetting<>(Integer.class, "ActivityLevel", 4, this);
    public PersistentSetting<Boolean> isGarminConnected = new PersistentSetting<>(Boolean.class, "isGarminConnected", false, this);
    public PersistentSetting<String> privacySettingId = new PersistentSetting<>(String.class, "privacySettingId", "", this);
    public PersistentSetting<Boolean> isLeaderboardCoreVisible = new PersistentSetting<>(Boolean.class, "isLeaderboardCoreVisible", true, this);
    public PersistentSetting<Boolean> isLeaderboardMeVisible = new PersistentSetting<>(Boolean.class, "isLeaderboardMeVisible", true, this);
    public PersistentSetting<Boolean> premiumUnlockWelcomeDialogShown = new PersistentSetting<>(Boolean.class, "premiumUnlockWelcomeDialogShown", true, this);
    public PersistentSetting<Boolean> isGoldUser = new PersistentSetting<>(Boolean.class, "IsGoldUser", false, this);
    public PersistentSetting<Long> premiumValidFrom = new PersistentSetting<>(Long.class, "premiumValidFrom", 0L, this);
    public PersistentSetting<Long> premiumValidTo = new PersistentSetting<>(Long.class, "premiumValidTo", 0L, this);
    public PersistentSetting<Boolean> isEmailConfirmed = new PersistentSetting<>(Boolean.class, "isEmailConfirmed", false, this);
    public PersistentSetting<Boolean> emailValid = new PersistentSetting<>(Boolean.class, "emailValid", false, this);
    /**
     * Carries the login state codes 0 to 4 from the emitLoginState methods and updateMeResponse.
     * As with meResponseSubject, late subscribers see no earlier codes.
     */
    private final Subject<Integer> loginStateSubject = PublishSubject.<Integer>create().toSerialized();
    /**
     * A private switch that makes isChinaMainlandRegion true, in the same way as the detected
     * region does.
     */
    private PersistentSetting<Boolean> isExpertModeChinese = new PersistentSetting<>(Boolean.class, "isExpertModeChinese", false, this);
    /**
     * The getter and setter below replace this field with a user-specific key on first access. The
     * initial key here never has the "<userId>." form they expect.
     */
    private PersistentSetting<Long> lastSampleSyncCompletedAtLocal = new PersistentSetting<>(Long.class, "lastSampleSyncCompletedAtLocal", 1L, this);
    /**
     * Written only by detectChinaRegion, so it stays false until init has been called.
     */
    private boolean isChinaRegion = false;
    /**
     * A placeholder store used until setSportDeviceSource supplies another one.
     */
    private KeyValueStore sportDeviceSource = new NullPreferenceStore();

    private UserPreferences() {
    }

    public static UserPreferences getInstance() {
        // The first check skips locking once the instance exists. The second check inside the lock
        // stops two threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (UserPreferences.class) {
                if (instance == null) {
                    instance = new UserPreferences();
                }
            }
        }
        return instance;
    }

    /**
     * Must run with a Context before isChinaMainlandRegion or getServiceRegion can reflect the
     * device region.
     */
    public void init(Context context) {
        detectChinaRegion(context);
    }

    // Uses the SIM country, or the default locale's country when the SIM gives none
    private void detectChinaRegion(Context context) {
        // China builds count as the China region without looking at the SIM or the locale.
        if (BuildFlavor.isChinaBuild()) {
            this.isChinaRegion = true;
            return;
        }
        // "phone" is the TELEPHONY_SERVICE name. getSimCountryIso returns an empty string when no
        // SIM country is known, and the default locale's country is used in that case.
        String simCountryIso = ((TelephonyManager) context.getSystemService("phone")).getSimCountryIso();
        String lowerCase = !TextUtils.isEmpty(simCountryIso) ? StringUtils2.toLowerCase(simCountryIso) : StringUtils2.toLowerCase(Locale.getDefault().getCountry());
        // Locale.CHINA.getCountry() is "CN", so after both sides are lowercased a SIM country "cn"
        // gives true. With no SIM and a default locale of en_US, the code compares "us" and gives
        // false.
        this.isChinaRegion = StringUtils2.toLowerCase(Locale.CHINA.getCountry()).equals(lowerCase);
    }

    /**
     * Prefers the stored webServiceAccessToken. Only when that token is empty is one fetched from
     * DeviceAccountHandler for the given context.
     */
    public String getAccessToken2(Context context) {
        return hasAccessToken() ? this.webServiceAccessToken.get() : DeviceAccountHandler.getInstance(context).getAccessToken();
    }

    public boolean hasAccessToken() {
        return !StringUtils2.isEmpty(this.webServiceAccessToken.get());
    }

    /**
     * Resets the token setting. Its default is an empty string, which makes hasAccessToken report
     * false.
     */
    public void clearAccessToken() {
        this.webServiceAccessToken.reset();
    }

    /**
     * hide() exposes only the Observable side, so callers cannot push codes into the subject.
     */
    public Observable<Integer> observeLoginState() {
        return this.loginStateSubject.hide();
    }

    /**
     * Type 1 also requires a stored userId, because 1 is the default loginType. Without that
     * check, a state with no user would match.
     */
    public boolean isLoginTypeOne() {
        return this.userId.get().longValue() != -1 && this.loginType.get().equals(1);
    }

    public boolean isLoginTypeTwo() {
        return this.loginType.get().equals(2);
    }

    /**
     * Codes 3 and 6 count as the same login kind here.
     */
    public boolean isLoginTypeThreeOrSix() {
        return this.loginType.get().equals(3) || this.loginType.get().equals(6);
    }

    public boolean isLoginTypeFive() {
        return this.loginType.get().equals(5);
    }

    public boolean isLoginTypeSeven() {
        return this.loginType.get().equals(7);
    }

    /**
     * Reads no stored setting: the result comes from FacebookAppProvider's object for this
     * context.
     */
    public boolean hasValidSession2(Context context) {
        return FacebookAppProvider.getFacebookApp(context).hasValidSession();
    }

    /**
     * Reads no stored setting: the result is only whether TwitterShareProvider's object for this
     * context reports a login.
     */
    public boolean isPaidFeatureEnabled(Context context) {
        return TwitterShareProvider.getTwitterShare(context).isLoggedIn();
    }

    /**
     * Needs a real userId and a recognised login type. For example, userId 42 with loginType 4
     * gives false, since 4 matches none of the type checks, while userId 42 with loginType 6 gives
     * true.
     */
    public boolean isLoggedInUser() {
        return this.userId.get().longValue() != -1 && (isLoginTypeOne() || isLoginTypeTwo() || isLoginTypeThreeOrSix() || isLoginTypeFive() || isLoginTypeSeven());
    }

    /**
     * Returns true at the first dirty setting among the profile, unit, premium, default-flag and
     * agbAccepted fields. Settings such as email, userId or the sync timestamps are not consulted.
     */
    public boolean isDirty() {
        if (this.firstName.isDirty()) {
            return true;
        }
        if (this.lastName.isDirty()) {
            return true;
        }
        if (this.height.isDirty()) {
            return true;
        }
        if (this.weight.isDirty()) {
            return true;
        }
        if (this.gender.isDirty()) {
            return true;
        }
        if (this.membershipStatus.isDirty()) {
            return true;
        }
        if (this.goldSince.isDirty()) {
            return true;
        }
        if (this.premiumValidFrom.isDirty()) {
            return true;
        }
        if (this.premiumValidTo.isDirty()) {
            return true;
        }
        if (this.birthdate.isDirty()) {
            return true;
        }
        if (this.countryCode.isDirty()) {
            return true;
        }
        if (this.avatarUrl.isDirty()) {
            return true;
        }
        if (this.unitSystem.isDirty()) {
            return true;
        }
        if (this.unitSystemTemperature.isDirty()) {
            return true;
        }
        if (this.unitSystemWeight.isDirty()) {
            return true;
        }
        if (this.bodyFatPercentage.isDirty()) {
            return true;
        }
        if (this.isDefaultHeight.isDirty()) {
            return true;
        }
        if (this.isDefaultWeight.isDirty()) {
            return true;
        }
        if (this.isDefaultActivityLevel.isDirty()) {
            return true;
        }
        if (this.agbAccepted.isDirty()) {
            return true;
        }
        // activityLevel is checked last; if no earlier setting was dirty, its flag decides the
        // result.
        return this.activityLevel.isDirty();
    }

    /**
     * Clears a wider set than isDirty checks, including the gamification, heart-rate and V2 sync
     * timestamps, hasBirthday and scheduledOrbitDeviceIdToRemove. Settings outside this list keep
     * their flags.
     */
    public void clearDirtyFlags() {
        this.firstName.clearDirty();
        this.lastName.clearDirty();
        this.height.clearDirty();
        this.weight.clearDirty();
        this.gender.clearDirty();
        this.membershipStatus.clearDirty();
        this.goldSince.clearDirty();
        this.premiumValidFrom.clearDirty();
        this.premiumValidTo.clearDirty();
        this.birthdate.clearDirty();
        this.countryCode.clearDirty();
        this.avatarUrl.clearDirty();
        this.gamificationLastUpdatedAt.clearDirty();
        this.heartrateLastUpdatedAt.clearDirty();
        this.lastV2SessionSyncAt.clearDirty();
        this.hasBirthday.clearDirty();
        this.unitSystem.clearDirty();
        this.unitSystemTemperature.clearDirty();
        this.unitSystemWeight.clearDirty();
        this.scheduledOrbitDeviceIdToRemove.clearDirty();
        this.activityLevel.clearDirty();
        this.bodyFatPercentage.clearDirty();
        this.agbAccepted.clearDirty();
        this.isDefaultHeight.clearDirty();
        this.isDefaultWeight.clearDirty();
        this.isDefaultActivityLevel.clearDirty();
    }

    /**
     * Resets the account, profile, connection, unit and sync settings plus the Libra device id.
     * webServiceAccessToken, guid, paymentProvider, bodyFatPercentage, docomoId and a few others
     * are not reset here; the token is cleared by clearAccessToken instead.
     */
    public void resetAll() {
        this.loginType.reset();
        this.userLoginDate.reset();
        this.userId.reset();
        this.uidt.reset();
        this.email.reset();
        this.agbAccepted.reset();
        this.docomoConnected.reset();
        this.docomoContractStatus.reset();
        this.goldSince.reset();
        this.premiumValidFrom.reset();
        this.premiumValidTo.reset();
        this.membershipStatus.reset();
        this.myFitnessPalConnected.reset();
        this.googleFitConnected.reset();
        this.avatarUrl.reset();
        this.birthdate.reset();
        this.countryCode.reset();
        this.firstName.reset();
        this.libraDeviceInfo.libraDeviceId.reset();
        this.createdAt.reset();
        this.gender.reset();
        this.height.reset();
        this.lastName.reset();
        this.weight.reset();
        this.myFitnessPalConnected.reset();
        this.googleFitConnected.reset();
        this.googleDradatroConnected.reset();
        this.googleFitSyncStart.reset();
        this.gamificationLastUpdatedAt.reset();
        this.heartrateLastUpdatedAt.reset();
        this.lastV2SessionSyncAt.reset();
        this.lastV2SessionSyncAtLocalTime.reset();
        this.lastV3SessionSyncUntil.reset();
        this.lastV3SessionSyncAtLocalTime.reset();
        this.hasBirthday.reset();
        this.isDefaultWeight.reset();
        this.isDefaultHeight.reset();
        this.isDefaultActivityLevel.reset();
        this.unitSystem.reset();
        this.unitSystemTemperature.reset();
        this.unitSystemWeight.reset();
        this.scheduledOrbitDeviceIdToRemove.reset();
        this.activityLevel.reset();
        this.isGarminConnected.reset();
        this.privacySettingId.reset();
        this.isLeaderboardCoreVisible.reset();
        this.isLeaderboardMeVisible.reset();
        this.premiumUnlockWelcomeDialogShown.reset();
        // Observers are invalidated only after all resets. clearDirtyFlags runs last, so the
        // listed dirty flags end up cleared whatever the resets did to them.
        ObserverRegistry.invalidate();
        clearDirtyFlags();
    }

    /**
     * Builds the calendar in UTC so that the server millis map to the same calendar fields
     * whatever the device time zone. hasBirthday is raised before the birthdate itself is written.
     */
    public void setBirthdateMillis(long millis) {
        Calendar birthDateCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        birthDateCalendar.setTimeInMillis(millis);
        this.hasBirthday.setIfChanged(true);
        this.birthdate.set(birthDateCalendar, true);
    }

    public boolean isUnitSystemMetric() {
        return this.unitSystem.get().equals(1);
    }

    /**
     * Only 0 and 1 are accepted, and any other value is dropped without error. When autoCommit is
     * true the value is written with set(value, true); when false it goes through setIfChanged.
     */
    public void setTemperatureUnit(int temperatureUnit, boolean autoCommit) {
        if (temperatureUnit == 0 || temperatureUnit == 1) {
            if (autoCommit) {
                this.unitSystemTemperature.set(Integer.valueOf(temperatureUnit), true);
            } else {
                this.unitSystemTemperature.setIfChanged(Integer.valueOf(temperatureUnit));
            }
        }
    }

    /**
     * Makes the same test as isUnitSystemMetric, comparing the int value instead of calling
     * equals.
     */
    public boolean isMetric() {
        return this.unitSystem.get().intValue() == 1;
    }

    /**
     * Behaves the same as the two-argument form with autoCommit false.
     */
    public void setUnitSystem(int i) {
        setUnitSystem(i, false);
    }

    public void setUnitSystem(int unitSystem, boolean autoCommit) {
        // Accepts 1, which isMetric treats as metric, or 2. Any other value leaves the setting
        // unchanged.
        if (unitSystem == 2 || unitSystem == 1) {
            if (autoCommit) {
                this.unitSystem.set(Integer.valueOf(unitSystem), true);
            } else {
                this.unitSystem.setIfChanged(Integer.valueOf(unitSystem));
            }
        }
    }

    /**
     * Weight unit 0 means kilograms. setUserData stores the server codes here after folding 2 into
     * 1.
     */
    public boolean isWeightUnitKilograms() {
        return this.unitSystemWeight.get().intValue() == 0;
    }

    public void setWeightUnit(int weightUnit, boolean autoCommit) {
        // Follows the same rules as setTemperatureUnit: only 0 or 1 are accepted, and autoCommit
        // chooses between set(value, true) and setIfChanged.
        if (weightUnit == 0 || weightUnit == 1) {
            if (autoCommit) {
                this.unitSystemWeight.set(Integer.valueOf(weightUnit), true);
            } else {
                this.unitSystemWeight.setIfChanged(Integer.valueOf(weightUnit));
            }
        }
    }

    public int getTemperatureUnit() {
        return this.unitSystemTemperature.get().intValue();
    }

    public void setTemperatureUnit(int temperatureUnit) {
        setTemperatureUnit(temperatureUnit, false);
    }

    public int getWeightUnit() {
        return this.unitSystemWeight.get().intValue();
    }

    public void setWeightUnit(int weightUnit) {
        setWeightUnit(weightUnit, false);
    }

    /**
     * Computed by CalorieCalculator from the stored birthdate, which is still the
     * construction-time default if no birthday was ever set.
     */
    public int getAgeInYears() {
        return CalorieCalculator.getAge(this.birthdate.get());
    }

    public boolean hasBirthdayToday() {
        // Passes the birthdate as epoch millis to DataCheck.isBirthdayToday.
        return DataCheck.isBirthdayToday(this.birthdate.get().getTimeInMillis());
    }

    public boolean isMale() {
        // The comparison ignores case, so both the lowercased "m" written by setUserData and the
        // default count as male.
        return this.gender.get().equalsIgnoreCase("M");
    }

    // The setting's key is bound to the current user id and recreated when the user changes
    public long getLastSampleSyncCompletedAtLocal() {
        // The expected key is the current userId followed by ".lastSampleSyncCompletedAtLocal";
        // for userId 42 it is "42.lastSampleSyncCompletedAtLocal", and with no user it is
        // "-1.lastSampleSyncCompletedAtLocal". When the key differs, as after a user switch, a
        // fresh setting with default 1 replaces the field, and the old key's value stays in the
        // store.
        if (!this.lastSampleSyncCompletedAtLocal.getKey().equals(String.valueOf(this.userId.get()) + ".lastSampleSyncCompletedAtLocal")) {
            this.lastSampleSyncCompletedAtLocal = new PersistentSetting<>(Long.class, String.valueOf(this.userId.get()) + ".lastSampleSyncCompletedAtLocal", 1L, this);
        }
        return this.lastSampleSyncCompletedAtLocal.get().longValue();
    }

    public void setLastSampleSyncCompletedAtLocal(long nanoseconds) {
        // Rebinds the key in the same way as the getter before writing, so the value goes under
        // the current user's key.
        if (!this.lastSampleSyncCompletedAtLocal.getKey().equals(String.valueOf(this.userId.get()) + ".lastSampleSyncCompletedAtLocal")) {
            this.lastSampleSyncCompletedAtLocal = new PersistentSetting<>(Long.class, String.valueOf(this.userId.get()) + ".lastSampleSyncCompletedAtLocal", 1L, this);
        }
        this.lastSampleSyncCompletedAtLocal.setIfChanged(Long.valueOf(nanoseconds));
    }

    public Observable<MeResponse> observeMeResponse() {
        return this.meResponseSubject.hide();
    }

    public String getServiceRegion() {
        // Returns "china_mainland" when either the detected region or the private switch is on,
        // and "default" otherwise.
        return isChinaMainlandRegion() ? "china_mainland" : "default";
    }

    public void emitLoginStateOne() {
        this.loginStateSubject.onNext(1);
    }

    /**
     * Emits login state 1 first and the MeResponse second.
     */
    public void updateMeResponse(MeResponse userData) {
        this.loginStateSubject.onNext(1);
        this.meResponseSubject.onNext(userData);
    }

    public void emitLoginStateFour() {
        this.loginStateSubject.onNext(4);
    }

    public void emitLoginStateZero() {
        this.loginStateSubject.onNext(0);
    }

    public void emitLoginStateTwo() {
        this.loginStateSubject.onNext(2);
    }

    public void emitLoginStateThree() {
        this.loginStateSubject.onNext(3);
    }

    /**
     * Every PersistentSetting built with this instance takes its backing store from here.
     */
    @Override
    public KeyValueStore getStorage() {
        return this.sportDeviceSource;
    }

    /**
     * The store is replaced before invalidate runs, so the settings are invalidated after they are
     * tied to the new store.
     */
    public void setSportDeviceSource(KeyValueStore source) {
        this.sportDeviceSource = source;
        invalidate();
    }

    /**
     * Calls invalidate on every PersistentSetting field declared in this class, including the
     * private switch and the current per-user sync setting. Settings held by libraDeviceInfo are
     * not touched here.
     */
    public void invalidate() {
        this.activityLevel.invalidate();
        this.agbAccepted.invalidate();
        this.avatarUpdatedAt.invalidate();
        this.avatarUrl.invalidate();
        this.birthdate.invalidate();
        this.bodyFatPercentage.invalidate();
        this.countryCode.invalidate();
        this.createdAt.invalidate();
        this.docomoContractStatus.invalidate();
        this.docomoEmail.invalidate();
        this.docomoId.invalidate();
        this.email.invalidate();
        this.firstName.invalidate();
        this.gamificationLastUpdatedAt.invalidate();
        this.gender.invalidate();
        this.goldSince.invalidate();
        this.premiumValidFrom.invalidate();
        this.premiumValidTo.invalidate();
        this.googleFitSyncStart.invalidate();
        this.hasBirthday.invalidate();
        this.height.invalidate();
        this.heartrateLastUpdatedAt.invalidate();
        this.userId.invalidate();
        this.isDefaultActivityLevel.invalidate();
        this.isDefaultHeight.invalidate();
        this.isDefaultWeight.invalidate();
        this.docomoConnected.invalidate();
        this.isGarminConnected.invalidate();
        this.isGoldUser.invalidate();
        this.googleFitConnected.invalidate();
        this.googleDradatroConnected.invalidate();
        this.isLeaderboardCoreVisible.invalidate();
        this.isLeaderboardMeVisible.invalidate();
        this.myFitnessPalConnected.invalidate();
        this.lastName.invalidate();
        this.lastSampleSyncCompletedAtLocal.invalidate();
        this.lastV2SessionSyncAt.invalidate();
        this.lastV2SessionSyncAtLocalTime.invalidate();
        this.lastV3SessionSyncAtLocalTime.invalidate();
        this.lastV3SessionSyncUntil.invalidate();
        this.webServiceAccessToken.invalidate();
        this.userLoginDate.invalidate();
        this.loginType.invalidate();
        this.membershipStatus.invalidate();
        this.paymentProvider.invalidate();
        this.privacySettingId.invalidate();
        this.scheduledLibraDeviceIdToRemove.invalidate();
        this.scheduledOrbitDeviceIdToRemove.invalidate();
        this.premiumUnlockWelcomeDialogShown.invalidate();
        this.uidt.invalidate();
        this.unitSystem.invalidate();
        this.unitSystemTemperature.invalidate();
        this.unitSystemWeight.invalidate();
        this.weight.invalidate();
        this.guid.invalidate();
        this.isEmailConfirmed.invalidate();
        this.emailValid.invalidate();
        this.isExpertModeChinese.invalidate();
    }

    public double getBodyMassIndex() {
        // Returns whatever CalorieCalculator.calculateCalories computes from this instance.
        return CalorieCalculator.calculateCalories(this);
    }

    public boolean isChinaMainlandRegion() {
        // True when init detected China or the private switch is on. Before init runs, only the
        // switch can make it true.
        return this.isChinaRegion || this.isExpertModeChinese.get().booleanValue();
    }

    /**
     * Copies server fields into the settings. A null field leaves its setting unchanged, with
     * these exceptions: isDefaultHeight and isDefaultWeight fall back to false, the docomo flags
     * are reset, and the sport devices always pass through updateSportDevice. Most values are
     * committed with set(value, true); the rest go through setIfChanged.
     */
    public void setUserData(UserData result) {
        byte uheight;
        if (result.getFirstName() != null) {
            this.firstName.set(result.getFirstName(), true);
        }
        if (result.getLastName() != null) {
            this.lastName.set(result.getLastName(), true);
        }
        if (result.getHeight() != null) {
            this.height.set(result.getHeight(), true);
        }
        // A missing flag is stored as false rather than left unchanged; the same rule applies to
        // isDefaultWeight below.
        if (result.getIsDefaultHeight() != null) {
            this.isDefaultHeight.setIfChanged(result.getIsDefaultHeight());
        } else {
            this.isDefaultHeight.setIfChanged(false);
        }
        if (result.getActivityLevel() != null) {
            this.activityLevel.set(result.getActivityLevel(), true);
        }
        if (result.getIsDefaultActivityLevel() != null) {
            this.isDefaultActivityLevel.setIfChanged(result.getIsDefaultActivityLevel());
        }
        if (result.getWeight() != null) {
            this.weight.set(result.getWeight(), true);
        }
        if (result.getIsDefaultWeight() != null) {
            this.isDefaultWeight.setIfChanged(result.getIsDefaultWeight());
        } else {
            this.isDefaultWeight.setIfChanged(false);
        }
        if (result.getCreatedAt() != null) {
            // Stored as the getTime() value of the server timestamp.
            this.createdAt.setIfChanged(result.getCreatedAt().getTime());
        }
        // Avatar URLs that start with the profile-photo prefix tested here are skipped entirely.
        // Other URLs are rewritten so that both "original.avatar?" and "big.avatar?" become
        // "big.avatar.?"; for example, a path ending in "original.avatar?v=3" becomes one ending
        // in "big.avatar.?v=3". The setting is written only when the rewritten URL differs from
        // the stored one.
        if (result.getAvatarUrl() != null && !result.getAvatarUrl().startsWith("https://plus.google.com/s2/photos/profile/")) {
            String value = result.getAvatarUrl().replace("original.avatar?", "big.avatar.?").replace("big.avatar?", "big.avatar.?");
            if (!value.equals(this.avatarUrl.get())) {
                this.avatarUrl.set(value, true);
            }
        }
        if (result.getUnit() != null) {
            byte unitSystem = result.getUnit();
            PersistentSetting<Integer> persistentSetting = this.unitSystem;
            // Server unit 0 maps to local 1, which isMetric treats as metric. Any other server
            // value, such as 1 or 3, maps to 2.
            if (unitSystem == 0) {
                uheight = 1;
            } else {
                uheight = 2;
            }
            persistentSetting.set(Integer.valueOf(uheight), true);
        }
        if (result.getWeightUnit() != null) {
            int weightUnit = result.getWeightUnit();
            // Server code 2 is folded into 1, and 0 and 1 pass through. Any other code is stored
            // as received, because setWeightUnit's range check is not used on this path.
            if (weightUnit == 2) {
                weightUnit = 1;
            }
            this.unitSystemWeight.set(Integer.valueOf(weightUnit), true);
        }
        if (result.getTemperatureUnit() != null) {
            this.unitSystemTemperature.setIfChanged(result.getTemperatureUnit());
        }
        if (result.getGender() != null) {
            // Lowercased before storing, so "M" from the server is kept as "m".
            this.gender.set(StringUtils2.toLowerCase(result.getGender()), true);
        }
        if (result.getMembershipStatus() != null) {
            this.membershipStatus.set(result.getMembershipStatus(), true);
        }
        // A present subscription list overrides the membershipStatus written above. goldSince
        // becomes the earliest paidContractSince among paid subscriptions, or -1 if none
        // qualifies; for example, paid subscriptions since 500 and 300 give 300. membershipStatus
        // and both premium dates are rewritten on every pass, so the last subscription in the list
        // decides them. An empty list only sets goldSince to -1.
        if (result.getSubscriptions() != null) {
            long premiumSince = -1;
            for (SubscriptionData sub : result.getSubscriptions()) {
                // The premiumSince == -1 test lets the first qualifying date through. Later dates
                // replace it only when they are smaller.
                if (sub.getStatus() != null && sub.getStatus().equals("paid") && sub.getPaidContractSince() != null && (sub.getPaidContractSince().longValue() < premiumSince || premiumSince == -1)) {
                    premiumSince = sub.getPaidContractSince().longValue();
                }
                // An inactive subscription, or an active one whose plan is not gold, yields an
                // empty status.
                String status = "";
                if (sub.getActive()) {
                    // An active gold plan gives "gold" plus ".paid", ".trial", ".gift" or
                    // ".activated" when its status is one of those. Any other status leaves plain
                    // "gold".
                    if (sub.getPlanName().equals("gold")) {
                        status = sub.getPlanName();
                        if (sub.getStatus().equals("paid")) {
                            status = status + "." + sub.getStatus();
                        } else if (sub.getStatus().equals("trial")) {
                            status = status + "." + sub.getStatus();
                        } else if (sub.getStatus().equals("gift")) {
                            status = status + "." + sub.getStatus();
                        } else if (sub.getStatus().equals("activated")) {
                            status = status + "." + sub.getStatus();
                        }
                    }
                    // paymentProvider is taken only from active subscriptions that name one.
                    if (sub.getPaymentProvider() != null) {
                        this.paymentProvider.set(sub.getPaymentProvider(), true);
                    }
                }
                this.membershipStatus.set(status, true);
                this.premiumValidFrom.setIfChanged(sub.getValidFrom());
                this.premiumValidTo.setIfChanged(sub.getValidTo());
            }
            this.goldSince.set(premiumSince, true);
        }
        if (result.getCountryCode() != null) {
            this.countryCode.set(result.getCountryCode(), true);
        }
        if (result.getBirthday() != null) {
            // Goes through setBirthdateMillis, so hasBirthday is raised together with the date.
            setBirthdateMillis(result.getBirthday().longValue());
        }
        if (result.getAgbAccepted() != null) {
            this.agbAccepted.setIfChanged(result.getAgbAccepted());
        }
        if (result.getActivityLevel() != null) {
            // activityLevel was already written above with set(value, true); this second write
            // uses setIfChanged with the same server value.
            this.activityLevel.setIfChanged(result.getActivityLevel());
        }
        // Runs on every call, even when the list is null, so an absent device list can clear a
        // synced Libra device.
        updateSportDevice(result.getSportDevices());
        // A non-empty docomo id marks the account connected and stores the id, and a missing
        // contract status becomes 0. Without an id, the status and connected flag are reset, but
        // docomoId and docomoEmail keep their values.
        if (result.getDocomoUserId() != null && result.getDocomoUserId().length() > 0) {
            this.docomoConnected.setIfChanged(true);
            this.docomoId.setIfChanged(result.getDocomoUserId());
            if (result.getDocomoContractStatus() != null) {
                this.docomoContractStatus.setIfChanged(result.getDocomoContractStatus());
            } else {
                this.docomoContractStatus.setIfChanged(0);
            }
        } else {
            this.docomoContractStatus.reset();
            this.docomoConnected.reset();
        }
        if (result.getEmail() != null) {
            this.email.set(result.getEmail(), true);
        }
        if (result.getUidt() != null) {
            this.uidt.set(result.getUidt(), true);
        }
        if (result.getGuid() != null) {
            this.guid.set(result.getGuid(), true);
        }
        // Only a positive ratio replaces the stored value. A ratio of 0 or below keeps -1 or the
        // last known percentage.
        if (result.getFatRatio() != null && result.getFatRatio().floatValue() > 0.0f) {
            this.bodyFatPercentage.setIfChanged(result.getFatRatio());
        }
        if (result.getIsEmailConfirmed() != null) {
            this.isEmailConfirmed.setIfChanged(result.getIsEmailConfirmed());
        }
        if (result.getEmailValid() != null) {
            this.emailValid.setIfChanged(result.getEmailValid());
        }
    }

    // Picks the most recently updated Libra scale among the user's sport devices
    private void updateSportDevice(List<UserSportDevice> sportDevices) {
        // An absent or empty list is handled the same way as a list with no LIBRA device.
        if (sportDevices == null || sportDevices.isEmpty()) {
            resetSportDeviceIfMissing();
            return;
        }
        UserSportDevice libraDevice = null;
        for (UserSportDevice device : sportDevices) {
            // Only non-null devices of the LIBRA model are considered. The strict comparison keeps
            // the earlier of two entries with equal updatedAt; for example, updatedAt values 100,
            // 200, 200 select the first device with 200.
            if (device != null && device.getFamily() != null && DeviceConstants.DeviceModel.fromFamilyName(device.getFamily()) == DeviceConstants.DeviceModel.LIBRA) {
                if (libraDevice != null) {
                    if (libraDevice.getUpdatedAt() < device.getUpdatedAt()) {
                        libraDevice = device;
                    }
                } else {
                    libraDevice = device;
                }
            }
        }
        if (libraDevice != null) {
            // A device whose udid is scheduled for removal is neither copied nor reset, so
            // libraDeviceInfo keeps its current contents.
            if (!libraDevice.getUdid().equals(this.scheduledLibraDeviceIdToRemove.get())) {
                this.libraDeviceInfo.populateFromDevice(libraDevice);
            }
        } else {
            resetSportDeviceIfMissing();
        }
    }

    private void resetSportDeviceIfMissing() {
        // Clears the local Libra info only if it holds a device id and that device was synced with
        // the web service. A local device that was never synced survives a server list that lacks
        // it.
        if (this.libraDeviceInfo.hasDeviceId() && this.libraDeviceInfo.libraSyncedWithWebservice.get().booleanValue()) {
            this.libraDeviceInfo.reset();
        }
    }
}
