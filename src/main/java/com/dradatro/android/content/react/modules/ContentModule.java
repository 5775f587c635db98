/*
 * A React Native module that gives JavaScript three constants: the toolbar height in dp, a
 * language tag and whether the device was online when the constants were read. It exposes bridge
 * methods that forward header mounting, auth errors and image cache removal to app singletons. Its
 * static sendEvent helpers are called from native code and emit named events, some with a Bundle
 * payload, through ReactManager's NativeModuleLifecycle. The Activity comes from the injected
 * ActivityProvider and is looked up again on each call.
 */
package com.dradatro.android.content.react.modules;

import android.app.Activity;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.uimanager.PixelUtil;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.ui.ActivityProvider;
import app.ui.ImageCacheProvider;
import app.ui.NetworkUtils2;
import app.ui.ReactManager;

public class ContentModule extends ReactContextBaseJavaModule
{
    private static final String CONST_LOCALE = "LOCALE";
    private static final String CONST_TOOLBAR_HEIGHT = "TOOLBAR_HEIGHT";
    /**
     * JavaScript reads this key as written, including the CONST_ prefix that the other two
     * constant keys lack.
     */
    private static final String CONST_INITIALLY_ONLINE = "CONST_INITIALLY_ONLINE";

    /**
     * Field names of the abilityChanged event payload built in sendEventAbilityChanged.
     */
    private static final String KEY_ABILITY_CHANGED_NAME = "name";
    private static final String KEY_ABILITY_CHANGED_VALUE = "value";

    /**
     * The simple class name, "ContentModule", is also the module name JavaScript uses.
     */
    private static final String TAG = ContentModule.class.getSimpleName();

    @NonNull
    private final ActivityProvider activityProvider;

    public ContentModule(ReactApplicationContext reactContext, @NonNull ActivityProvider activityProvider)
    {
        super(reactContext);
        this.activityProvider = activityProvider;
    }

    @Override
    @NonNull
    public Map<String, Object> getConstants()
    {
        final Map<String, Object> constants = new HashMap<>();
        constants.put(CONST_TOOLBAR_HEIGHT, getToolbarHeightDp());
        constants.put(CONST_LOCALE, getLanguage());
        // Connectivity is sampled once, when the constants are built, so later network changes do
        // not update this value.
        constants.put(CONST_INITIALLY_ONLINE, NetworkUtils2.isOnline(getReactApplicationContext()));

        return constants;
    }

    @Override
    public String getName()
    {
        return TAG;
    }

    /**
     * Returns the lowercase language code, and appends "-Hant" when the upper-cased locale string
     * contains that of Locale.TRADITIONAL_CHINESE (zh_TW). For example, zh_TW gives "ZH_TW", which
     * matches and yields "zh-Hant", while zh_CN gives "ZH_CN", which does not match and yields
     * "zh".
     */
    private String getLanguage()
    {
        Locale current = getReactApplicationContext().getResources().getConfiguration().locale;

        String language = current.getLanguage().toLowerCase();
        String locale = current.toString().toUpperCase();
        if(locale.contains(Locale.TRADITIONAL_CHINESE.toString().toUpperCase())) {
            language += "-Hant";
        }
        return language;
    }

    private int getToolbarHeightDp()
    {
        int actionBarSize = 0;
        final TypedArray styledAttributes = getReactApplicationContext().getTheme().obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        // getDimension returns pixels, with 0 when the theme has no actionBarSize. At density 3, a
        // 56dp bar is 168 px, which converts back to 56.
        actionBarSize = (int) styledAttributes.getDimension(0, 0);
        // The TypedArray must be recycled after obtainStyledAttributes, so it is recycled before
        // returning.
        styledAttributes.recycle();
        return (int) PixelUtil.toDIPFromPixel(actionBarSize);
    }

    @ReactMethod
    public void headerWillMount()
    {
        // If there is no current Activity, the header notification is silently skipped.
        final Activity activity = activityProvider.getActivity();
        if (activity != null)
        {
            // Listeners are notified on the UI thread, because this bridge method runs off it.
            activity.runOnUiThread(ContentModule::notifyHeaderWillMount);
        }
    }

    @ReactMethod
    public void onUserAuthError()
    {
        ReactManager.getInstance().onUserAuthError();
    }

    @ReactMethod
    public void removeImageFromCache(final String imagePath, final Promise promise)
    {
        // The promise resolves with null once removeFromCache returns. JavaScript gets no result
        // from it.
        ImageCacheProvider.getInstance().getImageCache().removeFromCache(Uri.parse(imagePath));
        promise.resolve(null);
    }

    private static void notifyHeaderWillMount()
    {
        ReactManager.getInstance().notifyListeners();
    }

    public static void sendEventAbilityChanged(@NonNull String name, @NonNull boolean value)
    {
        final Bundle params = new Bundle();
        params.putString(KEY_ABILITY_CHANGED_NAME, name);
        params.putBoolean(KEY_ABILITY_CHANGED_VALUE, value);
        // The payload carries two entries: "name" as a string and "value" as a boolean.
        ReactManager.getInstance().getNativeModuleLifecycle().sendEvent("abilityChanged", params);
    }

    public static void sendEventFriendsUpdated()
    {
        ReactManager.getInstance().getNativeModuleLifecycle().sendSimpleEvent("friendsUpdated");
    }

    public static void sendEventReloadData()
    {
        ReactManager.getInstance().getNativeModuleLifecycle().sendSimpleEvent("reloadData");
    }

    public static void sendEventReloadDataSilently()
    {
        ReactManager.getInstance().getNativeModuleLifecycle().sendSimpleEvent("reloadDataSilently");
    }

    public static void sendEventResetNavigationState()
    {
        ReactManager.getInstance().getNativeModuleLifecycle().sendSimpleEvent("resetNavigationState");
    }

    public static void sendEventUserDataChanged()
    {
        ReactManager.getInstance().getNativeModuleLifecycle().sendSimpleEvent("userDataChanged");
    }

    /**
     * All three timestamps are always sent as longs. "status" is included only when it is
     * non-null, so JavaScript must treat it as optional.
     */
    public static void sendEventUserPurchasedPremium(final long paidContractSince, final String status, final long validFrom, final long validTo)
    {
        final Bundle params = new Bundle();
        params.putLong("paidContractSince", paidContractSince);
        params.putLong("validFrom", validFrom);
        params.putLong("validTo", validTo);
        if (status != null)
        {
            params.putString("status", status);
        }
        ReactManager.getInstance().getNativeModuleLifecycle().sendEvent("userPurchasedPremium", params);
    }

    protected void appHasFinishedLoading()
    {
        ReactManager.getInstance().dispatchApplicationStateChanged(true);
    }

}
