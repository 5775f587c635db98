/*
 * Keeps the signed-in user's profile and auth token in an Android AccountManager account, scoped
 * to the current environment by an "environment" user-data entry, so several environments can hold
 * accounts of the same type side by side. A single instance holds a cached `account` that
 * hasAccount fills lazily and loadActiveAccount refreshes. addDeviceAccount copies UserPreferences
 * into a fresh account, replacing the environment's existing ones, and stores the token.
 * loginUsingActiveDeviceAccount copies the stored entries back into UserPreferences and hands the
 * token to WebService. updateUserData merges server data into the account only when the user ids
 * match. The loggedIn, loginPending and broken flags and the last logout time live only in memory.
 */
package app.ui;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import at.dradatro.server.comm.resources.data.user.UserData;

import com.dradatro.android.user.UserHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class DeviceAccountHandler {
    private static final String TAG = "SSO DAH";
    /**
     * Length of the window used by hasRecentlyLoggedOut, which only checks it below API 22.
     */
    private static final long LOGOUT_RECENTLY_THRESHOLD_MS = 15000;
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built object.
     */
    private static volatile DeviceAccountHandler instance;

    private boolean loggedIn = false;
    /**
     * Set to true only on addDeviceAccount's failure path and read through isBroken; nothing in
     * this class sets it back to false.
     */
    private boolean broken;
    private boolean loginPending = false;

    /**
     * {@link System} time in milliseconds when the last logout was triggered
     */
    private long lastLogoutTime = 0;

    private AccountManager accountManager;
    private Context context;
    /**
     * Null until an account of the current environment is found; hasAccount and loadActiveAccount
     * fill it, and removeAllAccounts sets it back to null.
     */
    @Nullable
    private Account account;

    private DeviceAccountHandler(Context context) {
        // Keeps the application context, so the long-lived instance does not hold on to a caller's
        // Activity.
        this.context = context.getApplicationContext();
        this.accountManager = AccountManager.get(this.context);
        // May stay null when no account exists yet; hasAccount retries the lookup on later calls.
        this.account = findActiveAccount();
    }

    /**
     * Only the context given on the first call is used; later calls ignore their argument.
     */
    public static DeviceAccountHandler getInstance(Context context) {
        if (instance == null) {
            synchronized (DeviceAccountHandler.class) {
                if (instance == null) {
                    LogFacade.debug(TAG, "DeviceAccountHandler instance created!");
                    instance = new DeviceAccountHandler(context);
                }
            }
        }
        return instance;
    }

    /**
     * Reads the cached token without prompting or going to the network. If it is empty, the method
     * reloads the environment account and peeks again. If the token is still empty while
     * UserPreferences reports a logged-in user, it logs the user out and clears data, then returns
     * the null or empty token.
     */
    public String getAccessToken() {
        String token = null;
        if (hasAccount()) {
            token = accountManager.peekAuthToken(account, "dradatro");
            LogFacade.i(TAG, "accountManager.peekAuthToken was called");
            // loadActiveAccount rescans the accounts, so a cached account that has been removed is
            // replaced by the one currently stored for the environment.
            if (TextUtils.isEmpty(token) && loadActiveAccount()) {
                //try again if account exists but is not set
                token = accountManager.peekAuthToken(account, "dradatro");
                LogFacade.i(TAG, "accountManager.peekAuthToken was called AGAIN!");
            }
        }
        // Also reached when no account exists at all, so a logged-in preference state with no
        // account triggers the logout too.
        if (TextUtils.isEmpty(token) && UserPreferences.getInstance().isLoggedInUser()) {
            // Failures during logout are only logged, so the caller still receives the empty token
            // instead of an exception.
            try {
                LogFacade.wtf(TAG, "Token is null! Logging out user!!!");
                new UserHelper().logoutAndClearData(context);
            } catch (Exception e) {
                LogFacade.e(TAG, "getAccessToken", e);
            }
        }
        return token;
    }

    /**
     * Update stored data not depending on login type
     */
    public void updateUserData(UserData updateInfo) {
        // Refreshes the cached account first, so the merge targets the account currently stored
        // for the environment.
        if (null != updateInfo && loadActiveAccount()) {
            Long userId = null == updateInfo.getId() ? null : updateInfo.getId().longValue();
            // No access token is given because this builder only carries profile fields to
            // updateDeviceAccount. The premium flag comes from preferences, not from the server
            // data, and the auto-login flag comes from the email-confirmed value.
            DeviceAccount.Builder accountBuilder = new DeviceAccount.Builder(userId, null);
            accountBuilder.setUidt(updateInfo.getUidt())
                    .setFirstName(updateInfo.getFirstName())
                    .setLastName(updateInfo.getLastName())
                    .setBirthday(updateInfo.getBirthday())
                    .setGender(updateInfo.getGender())
                    .setHeight(updateInfo.getHeight())
                    .setWeight(updateInfo.getWeight())
                    .setDefaultHeight(updateInfo.getIsDefaultHeight())
                    .setDefaultWeight(updateInfo.getIsDefaultWeight())
                    .setEmail(updateInfo.getEmail())
                    .setAvatarUrl(updateInfo.getAvatarUrl())
                    .setDocomoId(updateInfo.getDocomoUserId())
                    .setPremiumUser(UserPreferences.getInstance().isGoldUser.get())
                    .setEnvironment(UserHelper.getEnvironment())
                    .setAutoLogin(updateInfo.getIsEmailConfirmed())
                    .setEmailVerified(updateInfo.getEmailValid());

            LogFacade.debug(TAG, "updateUserData() > for " + updateInfo.toString());
            // updateDeviceAccount writes only the fields that are set, and only when the stored
            // user id matches.
            updateDeviceAccount(accountBuilder.build());
        } else {
            LogFacade.wtf(TAG, "updateUserData FAILED as user is null or device account does not exist!");
        }
    }

    /**
     * Writes the raw key and value to the cached account with no check of the key. When no account
     * can be found, the call is only logged.
     */
    public void updateAccountData(String key, String value) {
        if (hasAccount()) {
            accountManager.setUserData(account, key, value);
            LogFacade.debug(TAG, "update() > " + key + " is updated to '" + value + "'");
        } else {
            LogFacade.wtf(TAG, "update() for key " + key + " called but account is null!");
        }
    }

    /**
     * Removes only the accounts whose environment entry matches the current environment, leaving
     * other environments untouched. Below API 22 the removal is requested with no callback, so it
     * may still be in progress when this method returns.
     */
    public void removeAllAccounts() {
        List<Account> accounts = getEnvironmentAccounts();
        for (Account account : accounts) {
            LogFacade.debug(TAG, "removeAllAccounts() > for: " + account.name);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
                accountManager.removeAccount(account, null, null);
                LogFacade.debug(TAG, "removing account by calling removeAllAccounts() as OS < API 22");
            } else {
                accountManager.removeAccountExplicitly(account);
                LogFacade.debug(TAG, "removing account by calling removeAccountExplicitly() as API 22+");
            }
        }
        // Cleared even when the list was empty, so the next hasAccount call scans again.
        this.account = null;
    }

    /**
     * Login user with his device account
     */
    public void loginUsingActiveDeviceAccount(boolean loggedIn, String oldAccessToken) {
        // Each entry present in the account is copied into UserPreferences, and a missing entry
        // leaves that preference unchanged. The two email flags below are the exception.
        if (loadActiveAccount()) {
            LogFacade.debug(TAG, "loginUsingActiveDeviceAccount() > accountExists and user will be logged in with " + account.name);
            UserPreferences userPreferences = UserPreferences.getInstance();
            String userId = accountManager.getUserData(account, "user_id");
            if (null != userId) {
                // Long.valueOf throws NumberFormatException when the stored text is not a number.
                userPreferences.userId.setIfChanged(Long.valueOf(userId));
            }
            String uidt = accountManager.getUserData(account, "uidt");
            if (null != uidt) {
                userPreferences.uidt.setIfChanged(uidt);
            }
            String firstName = accountManager.getUserData(account, "first_name");
            if (null != firstName) {
                userPreferences.firstName.setIfChanged(firstName);
            }
            String lastName = accountManager.getUserData(account, "last_name");
            if (null != lastName) {
                userPreferences.lastName.setIfChanged(lastName);
            }
            String birthday = accountManager.getUserData(account, "birthday");
            if (null != birthday) {
                // The birthday is stored as epoch milliseconds in text form.
                userPreferences.setBirthdateMillis(Long.valueOf(birthday));
            }
            String gender = accountManager.getUserData(account, "gender");
            if (null != gender) {
                userPreferences.gender.setIfChanged(gender);
            }
            String height = accountManager.getUserData(account, "height");
            if (null != height) {
                userPreferences.height.setIfChanged(Float.valueOf(height));
            }
            String weight = accountManager.getUserData(account, "weight");
            if (null != weight) {
                userPreferences.weight.setIfChanged(Float.valueOf(weight));
            }
            String isDefaultHeight = accountManager.getUserData(account, "is_default_height");
            if (null != isDefaultHeight) {
                userPreferences.isDefaultHeight.setIfChanged(Boolean.valueOf(isDefaultHeight));
            }
            String isDefaultWeight = accountManager.getUserData(account, "is_default_weight");
            if (null != isDefaultWeight) {
                userPreferences.isDefaultWeight.setIfChanged(Boolean.valueOf(isDefaultWeight));
            }
            String avatarUrl = accountManager.getUserData(account, "avatar_url");
            if (null != avatarUrl) {
                userPreferences.avatarUrl.setIfChanged(avatarUrl);
            }
            String email = accountManager.getUserData(account, "email");
            if (null != email) {
                userPreferences.email.setIfChanged(email);
            }
            // Set to true whatever the account holds, since an existing device account implies the
            // terms were already accepted.
            userPreferences.agbAccepted.setIfChanged(true);
            // Boolean.valueOf(null) is false, so a missing entry sets these flags to false rather
            // than skipping them.
            userPreferences.isEmailConfirmed.setIfChanged(Boolean.valueOf(accountManager.getUserData(account, "is_email_confirmed")));
            userPreferences.emailValid.setIfChanged(Boolean.valueOf(accountManager.getUserData(account, "email_valid")));
            String loginType = accountManager.getUserData(account, "login_type");
            if (null != loginType) {
                int loginTypeId = DeviceAccount.LoginType.getIdForName(loginType);
                userPreferences.loginType.setIfChanged(loginTypeId);
                if (loginTypeId == 5) {
                    userPreferences.docomoConnected.setIfChanged(true);
                }
            }
            // getAccessToken may log the user out if no token is stored. Whatever it returns is
            // handed to WebService before the in-memory flag is set from the argument.
            WebService.setAccessToken(getAccessToken());
            setLoggedIn(loggedIn);
        } else {
            LogFacade.e(TAG, "loginUsingActiveDeviceAccount() > account DOES NOT exist!");
        }
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    /**
     * Kept only in memory, so it starts out false in each new process.
     */
    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public boolean isLoginPending() {
        return loginPending;
    }

    public void setLoginPending(boolean loginPending) {
        this.loginPending = loginPending;
    }

    /**
     * Callers are expected to pass System.currentTimeMillis() at logout, because
     * hasRecentlyLoggedOut compares against that clock.
     */
    public void setLastLogoutTime(long lastLogoutTime) {
        this.lastLogoutTime = lastLogoutTime;
    }

    /**
     * On API 22 and later this always returns false. Below API 22, a logout at t=100000 ms counts
     * as recent at t=110000 (115000 > 110000) but not at t=116000.
     */
    public boolean hasRecentlyLoggedOut() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            return false;
        }
        boolean logOutRecently = lastLogoutTime + LOGOUT_RECENTLY_THRESHOLD_MS > System.currentTimeMillis();
        LogFacade.debug(TAG, "hasRecentlyLoggedOut: " + logOutRecently);
        return logOutRecently;
    }

    public boolean isCurrentUser(String userId) {
        // Null, empty and "-1" never count as the current user.
        if (userId == null || userId.isEmpty() || String.valueOf(-1L).equals(userId)) {
            return false;
        }

        if (!loadActiveAccount()) {
            return false;
        }
        // This is a plain string comparison with the stored "user_id" entry, so "7" and "007" do
        // not match.
        return userId.equals(getUserId());
    }

    public String getFirstName() {
        return getProperty("first_name");
    }

    public String getLastName() {
        return getProperty("last_name");
    }

    public DeviceAccount.LoginType getLoginType() {
        // Enum.valueOf throws when the entry is missing or is not a constant name.
        // createDeviceAccount stores the constant's name().
        return DeviceAccount.LoginType.valueOf(getProperty("login_type"));
    }

    public String getAvatarUrl() {
        return getProperty("avatar_url");
    }

    public String getEmailAddress() {
        return getProperty("email");
    }

    public boolean isPremiumUser() {
        // A missing entry reads as false, because Boolean.valueOf(null) is false.
        return Boolean.valueOf(getProperty("is_premium_user"));
    }

    public String getGender() {
        return getProperty("gender");
    }

    @Nullable
    public Calendar getBirthday() {
        String birthdayMillis = getProperty("birthday");
        if (null != birthdayMillis) {
            // Uses a UTC calendar, so the stored milliseconds are not shifted by the device's time
            // zone.
            Calendar birthdate = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            birthdate.setTimeInMillis(Long.valueOf(birthdayMillis));
            return birthdate;
        }
        return null;
    }

    public Float getHeight() {
        // Float.valueOf throws on a missing entry, and also on the text "null" that
        // createDeviceAccount writes when no height was set.
        return Float.valueOf(getProperty("height"));
    }

    public Float getWeight() {
        return Float.valueOf(getProperty("weight"));
    }

    /**
     * A null or empty token returns silently. Otherwise the method builds a DeviceAccount from
     * UserPreferences and creates the account. On success the token moves into AccountManager. On
     * failure the token stays in preferences, broken is set and the exception is rethrown.
     */
    public void addDeviceAccount(String token) throws IllegalStateException, IllegalArgumentException, SecurityException {
        if (token == null || token.isEmpty()) {
            return;
        }

        UserPreferences userPreferences = UserPreferences.getInstance();
        DeviceAccount.Builder accountBuilder = new DeviceAccount.Builder(userPreferences.userId.get(), token);
        accountBuilder.setLoginType(userPreferences.loginType.get())
                .setUidt(userPreferences.uidt.get())
                .setFirstName(userPreferences.firstName.get())
                .setLastName(userPreferences.lastName.get())
                .setGender(userPreferences.gender.get())
                .setHeight(userPreferences.height.get())
                .setWeight(userPreferences.weight.get())
                .setDefaultHeight(userPreferences.isDefaultHeight.get())
                .setDefaultWeight(userPreferences.isDefaultWeight.get())
                .setEmail(userPreferences.email.get())
                .setAvatarUrl(userPreferences.avatarUrl.get())
                .setDocomoId(userPreferences.docomoId.get())
                .setPremiumUser(userPreferences.isGoldUser.get())
                .setEnvironment(UserHelper.getEnvironment())
                .setAutoLogin(userPreferences.isEmailConfirmed.get())
                .setEmailVerified(userPreferences.emailValid.get());

        // The birthday is copied whenever one is set; otherwise the account is created without it.
        if (null != userPreferences.birthdate.get()) {
            accountBuilder.setBirthday(userPreferences.birthdate.get().getTimeInMillis());
        }
        DeviceAccount deviceAccount = accountBuilder.build();
        LogFacade.debug(TAG, "Trying to add device account: " + deviceAccount.toString());

        try {
            // Set before the account is created, so WebService keeps the token even if creation
            // fails.
            WebService.setAccessToken(token);
            account = createDeviceAccount(deviceAccount);
            // Stores the same token the builder received, under the auth token type that
            // getAccessToken peeks.
            accountManager.setAuthToken(account, "dradatro", deviceAccount.getAccessToken());
            // From here on the token lives only in AccountManager, so the copy in preferences is
            // cleared.
            UserPreferences.getInstance().clearAccessToken();
        } catch (Exception e) {
            LogFacade.e(TAG, "Adding DeviceAccount failed", e);
            // Keeps the token in preferences so the session can continue without a device account.
            userPreferences.webServiceAccessToken.setIfChanged(token);
            broken = true;
            throw e;
        }
    }

    public String getUserId() {
        return getProperty("user_id");
    }

    /**
     * Replaces the cache only when an account is found. When none exists it returns false but
     * leaves the old cached value in place.
     */
    public boolean loadActiveAccount() {
        Account account = findActiveAccount();
        if (null != account) {
            this.account = account;
            return true;
        }
        return false;
    }

    /**
     * Merges only non-null or non-empty fields into the existing account. Login type, environment
     * and the two email flags are not written here, so they keep their values from creation.
     */
    private void updateDeviceAccount(DeviceAccount deviceAccount) {
        if (null != deviceAccount && hasAccount()) {
            // Refuses to write one user's data into another user's account.
            if (!isCurrentUser(String.valueOf(deviceAccount.getUserId()))) {
                LogFacade.e(TAG, "update DeviceAccount FAILED as stored User is not the same! " + deviceAccount.getUserId() + " != " + getUserId());
                return;
            }
            if (!TextUtils.isEmpty(deviceAccount.getUidt())) {
                accountManager.setUserData(account, "uidt", deviceAccount.getUidt());
            }
            if (!TextUtils.isEmpty(deviceAccount.getFirstName())) {
                accountManager.setUserData(account, "first_name", deviceAccount.getFirstName());
            }
            if (!TextUtils.isEmpty(deviceAccount.getLastName())) {
                accountManager.setUserData(account, "last_name", deviceAccount.getLastName());
            }
            if (null != deviceAccount.getBirthday()) {
                accountManager.setUserData(account, "birthday", String.valueOf(deviceAccount.getBirthday()));
            }
            if (!TextUtils.isEmpty(deviceAccount.getGender())) {
                accountManager.setUserData(account, "gender", String.valueOf(deviceAccount.getGender()));
            }
            if (null != deviceAccount.getHeight()) {
                accountManager.setUserData(account, "height", String.valueOf(deviceAccount.getHeight()));
            }
            if (null != deviceAccount.getWeight()) {
                accountManager.setUserData(account, "weight", String.valueOf(deviceAccount.getWeight()));
            }
            if (null != deviceAccount.getIsDefaultHeight()) {
                accountManager.setUserData(account, "is_default_height", String.valueOf(deviceAccount.getIsDefaultHeight()));
            }
            if (null != deviceAccount.getIsDefaultWeight()) {
                accountManager.setUserData(account, "is_default_weight", String.valueOf(deviceAccount.getIsDefaultWeight()));
            }
            if (!TextUtils.isEmpty(deviceAccount.getEmail())) {
                accountManager.setUserData(account, "email", deviceAccount.getEmail());
            }
            if (!TextUtils.isEmpty(deviceAccount.getAvatarUrl())) {
                accountManager.setUserData(account, "avatar_url", deviceAccount.getAvatarUrl());
            }
            if (null != deviceAccount.getDocomoId()) {
                accountManager.setUserData(account, "docomo_id", deviceAccount.getDocomoId());
            }
            if (!TextUtils.isEmpty(deviceAccount.getDocomoRefreshToken())) {
                accountManager.setUserData(account, "docomo_refresh_token", deviceAccount.getDocomoRefreshToken());
            }
            if (null != deviceAccount.getIsPremiumUser()) {
                accountManager.setUserData(account, "is_premium_user", String.valueOf(deviceAccount.getIsPremiumUser()));
            }
            LogFacade.debug(TAG, "DeviceAccount used to updated AccountManager data: " + deviceAccount.toString());
        } else {
            LogFacade.debug(TAG, "updateUserDevice() > FAILED as user is null or device account does not exist!");
        }
    }

    /**
     * Remove the accounts of the current environment and add a new one
     *
     * @param deviceAccount device account
     */
    @NonNull
    private Account createDeviceAccount(DeviceAccount deviceAccount) throws IllegalStateException, IllegalArgumentException, SecurityException {
        // Clears the environment's existing accounts first, so this path leaves at most one
        // account per environment.
        if (loadActiveAccount()) {
            removeAllAccounts();
        }

        // A user id of -1 means no user is known. Account creation is rejected, and the exception
        // reaches addDeviceAccount's failure path.
        if (deviceAccount.getUserId() == -1L || TextUtils.isEmpty(deviceAccount.getLoginType().name())) {
            String message = "Adding device account " + deviceAccount.getAccountName() + " with userId: " + deviceAccount.getUserId()
                    + " environment: " + UserHelper.getEnvironment() + " loginType: " + deviceAccount.getLoginType().name() + " is not possible";
            throw new IllegalArgumentException(message);
        }

        // AccountManager user data is string-only, so numbers and booleans are stored as text.
        // String.valueOf turns null heights, weights and flags into the text "null".
        Bundle userData = new Bundle();
        userData.putString("environment", UserHelper.getEnvironment());
        userData.putString("user_id", String.valueOf(deviceAccount.getUserId()));
        userData.putString("uidt", deviceAccount.getUidt());
        userData.putString("first_name", deviceAccount.getFirstName());
        userData.putString("last_name", deviceAccount.getLastName());
        if (null != deviceAccount.getBirthday()) {
            userData.putString("birthday", String.valueOf(deviceAccount.getBirthday()));
        }
        userData.putString("gender", deviceAccount.getGender());
        userData.putString("height", String.valueOf(deviceAccount.getHeight()));
        userData.putString("weight", String.valueOf(deviceAccount.getWeight()));
        userData.putString("is_default_height", String.valueOf(deviceAccount.getIsDefaultHeight()));
        userData.putString("is_default_weight", String.valueOf(deviceAccount.getIsDefaultWeight()));
        userData.putString("login_type", deviceAccount.getLoginType().name());
        userData.putString("email", deviceAccount.getEmail());
        userData.putString("avatar_url", deviceAccount.getAvatarUrl());
        userData.putString("docomo_id", deviceAccount.getDocomoId());
        userData.putString("is_email_confirmed", String.valueOf(deviceAccount.getIsAutoLogin()));
        userData.putString("email_valid", String.valueOf(deviceAccount.getIsEmailVerified()));
        if (null != deviceAccount.getDocomoRefreshToken()) {
            userData.putString("docomo_refresh_token", deviceAccount.getDocomoRefreshToken());
        }
        // Read from preferences directly. In addDeviceAccount this is the same source the
        // builder's premium flag came from.
        boolean isPremium = UserPreferences.getInstance().isGoldUser.get();
        userData.putString("is_premium_user", String.valueOf(isPremium));

        Account account = new Account(deviceAccount.getAccountName(), DeviceAccount.getAccountType());
        // addAccountExplicitly returns false when it cannot add the account, for example when one
        // with that name already exists. The retry appends a newline so the name is distinct.
        boolean isAccountAdded = accountManager.addAccountExplicitly(account, null, userData);
        if (!isAccountAdded) {
            LogFacade.debug(TAG, "addAccount() > isAccountAdded: " + isAccountAdded + ", RETRY happening");
            account = new Account(deviceAccount.getAccountName() + "\n", DeviceAccount.getAccountType());
            isAccountAdded = accountManager.addAccountExplicitly(account, null, userData);
        }
        if (!isAccountAdded) {
            // Thrown so that addDeviceAccount keeps the token in preferences and marks the handler
            // broken.
            throw new IllegalStateException("Could not add account, AccountManager.addAccountExplicitly failed");
        }
        return account;
    }

    /**
     * Looks up an account only when the cache is null; an account that is already cached is not
     * checked again.
     */
    private boolean hasAccount() {
        if (null == account) {
            account = findActiveAccount();
        }
        return null != account;
    }

    @Nullable
    private Account findActiveAccount() {
        String environment = UserHelper.getEnvironment();
        for (Account account : accountManager.getAccountsByType(DeviceAccount.getAccountType())) {
            if (environment.equals(accountManager.getUserData(account, "environment"))) {
                return account;
            }
        }
        return null;
    }

    @NonNull
    private List<Account> getEnvironmentAccounts() {
        String environment = UserHelper.getEnvironment();
        Account[] accounts = accountManager.getAccountsByType(DeviceAccount.getAccountType());
        List<Account> accountList = new ArrayList<>();
        for (Account account : accounts) {
            if (environment.equals(accountManager.getUserData(account, "environment"))) {
                accountList.add(account);
            }
        }
        return accountList;
    }

    /**
     * Returns null when no environment account can be found; otherwise returns the raw stored
     * text, which may itself be null.
     */
    private String getProperty(String key) {
        if (!hasAccount()) {
            return null;
        }
        return accountManager.getUserData(account, key);
    }

    public boolean isBroken() {
        return broken;
    }
}
