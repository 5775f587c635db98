/*
 * Static helpers for the gold purchase flow. They build and start the gold and message screens,
 * load the bundled section catalogue from a raw JSON resource, and derive premium state from
 * server subscription data. A purchase goes through checkPurchaseAllowed, which rejects empty or
 * already-owned products and otherwise hands off to the BillingHelper of a PurchaseHost activity.
 * createVerificationResultDialog turns verification outcomes into alert dialogs. Shared state
 * lives in the UserPreferences, PremiumState, PremiumCache and PurchaseStore singletons, which
 * these methods read and write. Resource lookups by name turn section and benefit keys into
 * strings, and a key with no resource is shown in angle brackets.
 */
package app.ui;

import com.dradatro.android.balance.lite.R;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.net.Uri;
import android.support.annotation.StringRes;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;

import at.dradatro.server.comm.resources.data.user.MeResponse;
import at.dradatro.server.comm.resources.data.user.SubscriptionData;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;
import com.dradatro.android.common.ProjectConfiguration;
import com.dradatro.android.gold.events.GoldPurchaseVerificationDoneEvent;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class PurchaseUtils {

    /**
     * Passes no parameter, so the gold screen receives args built from IntentArgs.create(null).
     */
    public static void launchGoldScreen(Context context, String callingScreen, String trigger) {
        startGoldScreen(context, callingScreen, trigger, null);
    }

    public static void startGoldScreen(Context context, String callingScreen, String trigger, String param) {
        context.startActivity(createGoldIntent(context, callingScreen, trigger, param));
    }

    /**
     * Builds the intent for GoldActivity without starting it. A null param and an empty param both
     * lead to IntentArgs.create(null), so an empty string is never passed on.
     */
    public static Intent createGoldIntent(Context context, String callingScreen, String trigger, String param) {
        Intent intent = new Intent(context, GoldActivity.class);
        if(param != null && !param.isEmpty()) {
            intent.putExtra("args", IntentArgs.create(param));
        } else {
            intent.putExtra("args", IntentArgs.create(null));
        }

        intent.putExtra("callingScreen", callingScreen);
        intent.putExtra("trigger", trigger);
        return intent;
    }

    /**
     * okToFinish is forwarded as the showMoreButton extra of the message screen, and the success
     * event is logged after that screen is started.
     */
    public static void showPurchaseSuccessDialog(final Activity activity, boolean okToFinish) {
        startMessageActivity(activity, activity.getString(R.string.gold_purchase_confirm_dialog_title), activity.getString(R.string.gold_purchase_confirm_dialog_description), null, okToFinish, null, null);
        PurchaseAnalytics.getInstance().logEvent(activity, "gold_purchase_successful");
    }

    /**
     * Goes through showWelcomeExistingDialog, so it also logs the gold_welcome_existing event and
     * passes no custom OK text.
     */
    public static void showConfirmDialog(final Activity activity, String title, String message, boolean okToFinish) {
        showWelcomeExistingDialog(activity, title, message, null, okToFinish);
    }

    public static void showWelcomeExistingDialog(final Activity activity, String title, String message, String okButtonText, boolean okToFinish) {
        startMessageActivity(activity, title, message, okButtonText, okToFinish, null, null);
        PurchaseAnalytics.getInstance().logEvent(activity, "gold_welcome_existing");
    }

    /**
     * Always passes true as the showMoreButton flag and logs the same event name as the
     * welcome-existing dialog.
     */
    public static void showConfirmDialogWithAction(Activity activity, String title, String message, String secondaryActionText, Intent secondaryActionIntent) {
        startMessageActivity(activity, title, message, null, true, secondaryActionText, secondaryActionIntent);
        PurchaseAnalytics.getInstance().logEvent(activity, "gold_welcome_existing");
    }

    /**
     * Every message, including those the callers call dialogs, is shown as a GoldWelcomeActivity
     * screen. Each extra is put even when its value is null.
     */
    private static void startMessageActivity(Context context, String title, String message, String okButtonText, boolean afterPurchase, String secondaryActionText, Intent secondaryActionIntent) {
        final Intent intent = new Intent(context, GoldWelcomeActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("desc", message);
        intent.putExtra("okButtonText", okButtonText);
        intent.putExtra("showMoreButton", afterPurchase);
        intent.putExtra("secondaryActionText", secondaryActionText);
        intent.putExtra("secondaryActionIntent", secondaryActionIntent);
        context.startActivity(intent);
    }

    /**
     * Reads the raw JSON, then parses it. The result is null whenever parsing raises a JSON error.
     */
    public static GoldSections loadSections(Context context) {
        String sectionsJsonStr = readSectionsMetadata(context);
        GoldSections goldSections = parseSections(sectionsJsonStr, context);
        return goldSections;
    }

    /**
     * Lines are appended with no separator, so line breaks in the resource are dropped; this does
     * not affect JSON whose string values stay on one line. An IOException returns null, which
     * parseSections then receives.
     */
    private static String readSectionsMetadata(Context context) {
        InputStream inputStream = context.getResources().openRawResource(R.raw.goldsections_metadata);
        InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
        BufferedReader reader = new BufferedReader(inputStreamReader);
        StringBuilder builder = new StringBuilder();
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
            return builder.toString();
        } catch (IOException e) {
            return null;
        } finally {
            // Closing the outer reader also closes the raw resource stream beneath it. A failure
            // while closing is ignored and does not change the returned value.
            try {
                inputStreamReader.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Expects an object with an int version and a sections array. Any missing required field
     * throws JSONException, and the whole catalogue becomes null rather than partly filled.
     */
    private static GoldSections parseSections(String sectionsJsonStr, Context context) {
        final JSONObject jsonObject;
        try {
            jsonObject = JSONObjectInstrumentation.init(sectionsJsonStr);
            final GoldSections goldSections = new GoldSections(jsonObject.getInt("version"));
            final JSONArray sectionsArray = jsonObject.getJSONArray("sections");
            for (int i = 0; i < sectionsArray.length(); i++) {
                final JSONObject sectionObject = sectionsArray.getJSONObject(i);
                final String key = sectionObject.getString("key");
                final GoldSection goldSection = new GoldSection(key, sectionObject.getString("displayName"), sectionObject.getInt("sortOrder"), context);
                JSONArray appKeys = sectionObject.getJSONArray("appKeys");
                for (int j = 0; j < appKeys.length(); j++) {
                    JSONObject appKeyObject = appKeys.getJSONObject(j);
                    String platform = appKeyObject.getString("platform");
                    // Only the first entry whose platform is android adds items. The break skips
                    // any later android entries.
                    if (platform.equals("android")) {
                        JSONArray values = appKeyObject.getJSONArray("values");
                        for (int a = 0; a < values.length(); a++) {
                            JSONObject value = values.getJSONObject(a);
                            String appKey = value.getString("id");
                            // linkToStore is optional and defaults to false. launchPriority is
                            // required.
                            boolean openInMarket = value.has("linkToStore") && value.getBoolean("linkToStore");
                            int launchPriority = value.getInt("launchPriority");
                            GoldSection.GoldSectionItem item = new GoldSection.GoldSectionItem(appKey, launchPriority, openInMarket);
                            goldSection.items.add(item);
                        }
                        break;
                    }
                }
                JSONArray benefits = sectionObject.getJSONArray("benefits");
                for (int k = 0; k < benefits.length(); k++) {
                    JSONObject benefit = benefits.getJSONObject(k);
                    List<String> regions = null;
                    // Regions are lowercased so they can be compared with the user's lowercased
                    // country code below. A benefit with no validRegions key keeps null regions
                    // and is kept for every country.
                    if (benefit.has("validRegions")) {
                        JSONArray array = benefit.getJSONArray("validRegions");
                        regions = new ArrayList<>();
                        for(int a = 0; a < array.length(); a++) {
                            String region = array.getString(a).toLowerCase(Locale.US);
                            regions.add(region);
                        }
                    }
                    GoldBenefit goldBenefit = new GoldBenefit(benefit.getString("key"), key, benefit.getInt("sortOrder"), regions, context);
                    // Region filtering happens at load time. For example, validRegions [AT, DE]
                    // keeps the benefit for a user whose stored code is de and drops it for fr.
                    if (goldBenefit.regions != null) {
                        UserPreferences instance = UserPreferences.getInstance();
                        String countryCode = instance.countryCode.get();
                        countryCode = countryCode.toLowerCase(Locale.US);
                        if(goldBenefit.regions.contains(countryCode)) {
                            goldSection.benefits.add(goldBenefit);
                        }
                    } else {
                        goldSection.benefits.add(goldBenefit);
                    }
                }
                // Each section is added even if it has no android items or no benefits left after
                // region filtering.
                goldSections.addSection(goldSection);
            }
            // The first section that contains this app is marked as current and moved to the front
            GoldSection goldSection2 = null;
            String packageName = context.getPackageName();
            // Sorting first means the current section is the first match in the sections' sort
            // order, not in JSON order.
            Collections.sort(goldSections.sections);
            Iterator<GoldSection> iterator = goldSections.sections.iterator();
            while (iterator.hasNext()) {
                GoldSection section = iterator.next();
                // The benefits of every section are sorted, and prepare() runs on every section,
                // whether or not it is the current one.
                Collections.sort(section.benefits);
                if (goldSection2 == null) {
                    Iterator<GoldSection.GoldSectionItem> goldSectionItemIterator = section.items.iterator();
                    while (goldSectionItemIterator.hasNext()) {
                        if(goldSectionItemIterator.next().packageName.equals(packageName)) {
                            section.current = true;
                            goldSection2 = section;
                            break;
                        }
                    }
                }
                section.prepare();
            }
            // The move happens after the loop, outside the iteration over sections. Removing the
            // section and inserting it at index 0 keeps the other sections in sorted order.
            if (goldSection2 != null) {
                goldSections.removeSection(goldSection2);
                goldSections.insertSection(0, goldSection2);
            }
            return goldSections;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * For example, premiumIconName("abc") gives ic_premium_abc.
     */
    public static String premiumIconName(String appKey) {
        return "ic_premium_" + appKey;
    }

    /**
     * The name comes before the app key: premiumKeyFor("abc", "sync") gives premium_sync_abc.
     */
    public static String premiumKeyFor(String appKey, String name) {
        return "premium_" + name + "_" + appKey;
    }

    public static String premiumIconKeyFor(String appKey, String name) {
        return "ic_premium_" + name + "_" + appKey;
    }

    /**
     * The category is the first argument but comes last in the result: ("header", "abc") gives
     * img_premium_abc_header.
     */
    public static String premiumImageKeyFor(String category, String appKey) {
        return "img_premium_" + appKey + "_" + category;
    }

    /**
     * Looks up key plus _title as a string resource name, so key sleep looks up sleep_title.
     */
    public static String getTitleString(String key, Context context) {
        return resolveString(key + "_title", context);
    }

    public static String getDescriptionString(String key, Context context) {
        String noun = "_description";
        return resolveString(key + noun, context);
    }

    /**
     * getIdentifier resolves the name at runtime and returns 0 when this package has no such
     * string. The key is then returned in angle brackets, for example <sleep_title>, so missing
     * text shows on screen instead of throwing.
     */
    private static String resolveString(String key, Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier(key, "string", context.getPackageName());
        if (id == 0) {
            return wrapMissingKey(key);
        }
        return resources.getString(id);
    }

    private static String wrapMissingKey(String key) {
        return "<" + key + ">";
    }

    /**
     * Picks the first non-null subscription that is active, on the gold plan and not in trial
     * status, and sets premium to match. For example, [active gold trial, active gold paid]
     * selects the second. A list with no match, a null list or an empty list clears the
     * subscription and turns premium off.
     */
    public static void updateSubscriptions(List<SubscriptionData> subscriptions, Context context) {
        SubscriptionData newSubscrip = null;
        if(subscriptions != null && !subscriptions.isEmpty()) {
            Iterator<SubscriptionData> iterator = subscriptions.iterator();

            while(iterator.hasNext()) {
                SubscriptionData subscription = iterator.next();
                if(subscription != null && subscription.getActive() && "gold".equals(subscription.getPlanName()) && !"trial".equals(subscription.getStatus())) {
                    newSubscrip = subscription;
                    break;
                }
            }

            PremiumState.getInstance().subscription.set(newSubscrip);
            PremiumState.getInstance().setPremium(newSubscrip != null);
        } else {
            PremiumState.getInstance().subscription.set(null);
            PremiumState.getInstance().setPremium(false);
        }
    }

    /**
     * Acts only when user info and user data are both present; otherwise premium state is left as
     * it was. A null or empty subscription list, by contrast, turns premium off.
     */
    public static void updateFromMe(MeResponse meResponse, Context context) {
        if(meResponse != null && meResponse.getUserInfo() != null && meResponse.getUserInfo().getUserData() != null) {
            List<SubscriptionData> subscriptions = meResponse.getUserInfo().getUserData().getSubscriptions();
            updateSubscriptions(subscriptions, context);
        }

    }

    /**
     * Removes the package name and the one character after it. With package com.example.app, the
     * label com.example.app.Home becomes Home; other labels come back unchanged.
     */
    public static String stripPackagePrefix(Context context, String label) {
        ProjectConfiguration.getInstance().isPro();
        String packageName = context.getPackageName();
        if(label.startsWith(packageName)) {
            label = label.substring(packageName.length() + 1);
        }

        return label;
    }

    /**
     * Replaces the package prefix with branch, edition and an underscore. With branch X,
     * com.example.app.Home becomes XPRO_Home in the pro build and XLite_Home in the lite build.
     */
    public static String buildAnalyticsName(Context context, String label) {
        String packageName = context.getPackageName();
        if(label.startsWith(packageName)) {
            label = ProjectConfiguration.getInstance().getTargetAppBranch() + (ProjectConfiguration.getInstance().isPro()?"PRO":"Lite") + '_' + label.substring(packageName.length() + 1);
        }

        return label;
    }

    /**
     * For example, a benefit with key sync gives gold_detail_sync.
     */
    public static String getDetailKey(GoldBenefit forBenefit) {
        return "gold_detail_" + forBenefit.key;
    }

    /**
     * The SIM country takes precedence. Only when it is empty is the stored country code used, and
     * only for a logged-in user. Both are uppercased and matched exactly, case-sensitively,
     * against CountryCodes.countries, so an empty or unmatched code gives false.
     */
    public static boolean isSimInGoldCountry(Context context) {
        String serviceName = "phone";
        // phone is the name of the telephony system service.
        TelephonyManager tm = (TelephonyManager)context.getSystemService(serviceName);
        String countryCode = tm.getSimCountryIso();
        if(!TextUtils.isEmpty(countryCode)) {
            countryCode = countryCode.toUpperCase(Locale.US);
        } else {
            UserPreferences up = UserPreferences.getInstance();
            if(up.isLoggedInUser()) {
                String cc = up.countryCode.get();
                cc = cc.toUpperCase(Locale.US);
                countryCode = cc;
            }
        }

        if(TextUtils.isEmpty(countryCode)) {
            return false;
        } else {
            String[] countries = CountryCodes.countries;
            String country = null;
            int i = 0;

            for(int count = countries.length; i < count; ++i) {
                country = countries[i];
                if(country.equals(countryCode)) {
                    return true;
                }
            }

            return false;
        }
    }

    public static String getLicensingKey2() {
        return ProjectConfiguration.getInstance().getLicensingKey();
    }

    public static void resetGoldState(Context context) {
        PremiumState.getInstance().reset();
        PremiumCache.reset();
    }

    /**
     * The dialog cannot be cancelled by back or by touching outside it, so the caller must keep
     * the returned instance and dismiss it when verification ends.
     */
    public static ProgressDialog showVerifyingDialog(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setCancelable(false);
        dialog.setTitle(context.getString(R.string.gold_verifying_purchase_title));
        dialog.setMessage(context.getString(R.string.gold_verifying_purchase_message));
        dialog.show();
        return dialog;
    }

    public static boolean checkPurchaseAllowed(Activity activity, String product) {
        // An empty product id shows the no-network message and blocks the purchase.
        if (TextUtils.isEmpty(product)) {
            showMessageDialog(activity, R.string.gold_error_no_network_title, R.string.gold_error_no_network_message);
            return false;
        }
        Long currentUserId = UserPreferences.getInstance().userId.get();
        // A stored purchase token means the product is already owned. The stored developer payload
        // is parsed as a user id to tell whether the current user or another user owns it.
        if (!TextUtils.isEmpty(PurchaseStore.getInstance(activity).getPurchaseToken(product))) {
            if (Long.parseLong(PurchaseStore.getInstance(activity).getDeveloperPayload(product)) == currentUserId.longValue()) {
                showMessageDialog(activity, R.string.gold_error_already_purchased_title, R.string.gold_error_already_purchased_message);
            } else {
                showMessageDialog(activity, R.string.gold_error_already_purchased_other_user_title, R.string.gold_error_already_purchased_other_user_message);
            }
            return false;
        }
        BillingHelper purchaseHandler;
        // Only a PurchaseHost activity can start billing. Otherwise, as with a null handler, the
        // method returns false without showing a dialog.
        if (activity instanceof PurchaseHost) {
            purchaseHandler = ((PurchaseHost) activity).getPurchaseHandler();
        } else {
            return false;
        }
        if (purchaseHandler == null) {
            return false;
        }
        // The current user id is sent as the developer payload, which is what the ownership check
        // above reads back. If the launch returns false, the purchase-failed message is shown.
        if (purchaseHandler.launchPurchaseFlow(activity, product, currentUserId.toString(), true)) {
            return true;
        }
        showMessageDialog(activity, R.string.gold_error_purchase_failed_title, R.string.gold_error_purchase_failed_message);
        return false;
    }

    /**
     * Passes the event's result code to createVerificationResultDialog.
     */
    public static AlertDialog createVerificationDialog(Activity activity, GoldPurchaseVerificationDoneEvent event) {
        return createVerificationResultDialog(activity, event.getResult());
    }

    /**
     * Maps a verification result to a message; the returned dialog is already showing. -500 gives
     * server-unavailable when a network is available and no-network otherwise. 204 gives
     * already-purchased, 403 gives purchased-by-another-user, and any other value gives the
     * not-verified message.
     */
    public static AlertDialog createVerificationResultDialog(Activity activity, int result) {
        switch (result) {
            case -500:
                if (NetworkUtils.isNetworkAvailable(activity)) {
                    return showMessageDialog(activity, R.string.gold_error_server_unavailable_title, R.string.gold_error_server_unavailable_message);
                }
                return showMessageDialog(activity, R.string.gold_error_no_network_title, R.string.gold_error_no_network_message);
            case 204:
                return showMessageDialog(activity, R.string.gold_error_already_purchased_title, R.string.gold_error_already_purchased_message);
            case 403:
                return showMessageDialog(activity, R.string.gold_error_already_purchased_other_user_title, R.string.gold_error_already_purchased_other_user_message);
            default:
                return showMessageDialog(activity, R.string.gold_error_purchase_verification_failed_title, R.string.gold_error_not_verified_message);
        }
    }

    /**
     * Returns the builder unshown and without buttons, so callers can add their own.
     */
    public static AlertDialog.Builder createMessageDialogBuilder(Activity activity, @StringRes int title, @StringRes int message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        builder.setMessage(message);
        return builder;
    }

    /**
     * The OK button has no listener, so pressing it only dismisses the dialog.
     */
    private static AlertDialog showMessageDialog(Activity activity, @StringRes int title, @StringRes int message) {
        AlertDialog.Builder builder = createMessageDialogBuilder(activity, title, message);
        builder.setPositiveButton(R.string.okay, null);
        return builder.show();
    }


    /**
     * Returns true only for an installed, enabled Play Store package with a matching signing
     * certificate. Every other outcome records the no_play_store_installed event.
     */
    public static boolean isPlayStoreInstalled(Context context) {
        try {
            // Flag 64 is PackageManager.GET_SIGNATURES, which the signatures read below need. A
            // package that is not installed throws, and the exception is caught, logged and
            // followed by the false result.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo("com.android.vending", 64);
            if(packageInfo == null) {
                NewRelicReporter.recordEvent("no_play_store_installed");
                return false;
            }

            boolean enabled = packageInfo.applicationInfo.enabled;
            if(!enabled) {
                NewRelicReporter.recordEvent("no_play_store_installed");
                return false;
            }

            // Accept only a Play Store whose signing certificate has the expected SHA-1 hash
            Signature[] signatures = packageInfo.signatures;
            int count = signatures.length;

            for(int i = 0; i < count; ++i) {
                Signature signature = signatures[i];
                byte[] sig = signature.toByteArray();
                // Each signature gets a fresh digest. Base64 flag 0 is the default mode, which
                // ends the encoding with a newline, and the compared string also ends with one, so
                // equals can match.
                MessageDigest sha1 = MessageDigest.getInstance("SHA");
                sha1.update(sig);
                String hashString = Base64.encodeToString(sha1.digest(), 0);
                String str = "OJGKRT0HGZNU+LGa8F7GViztV4g=\n";
                if(hashString.equals(str)) {
                    return true;
                }
            }
        } catch (Exception e) {
            LogFacade.e("Gold", "isPlayStoreInstalled", e);
        }

        // Reached when no signature matched or when any step threw.
        NewRelicReporter.recordEvent("no_play_store_installed");
        return false;
    }

    /**
     * A suffix test: gold_rtpt12 matches, gold_rtpt1 does not.
     */
    public static boolean isRtptProduct(String sku) {
        boolean result = sku.endsWith("rtpt6") || sku.endsWith("rtpt7") || sku.endsWith("rtpt12");
        return result;
    }

    /**
     * A null activity is ignored. The URL comes from PremiumUrlBuilder and opens in whatever app
     * handles a VIEW intent.
     */
    public static void openPremiumWebsite(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent browserIntent = new Intent("android.intent.action.VIEW");
        Context appContext = activity;
        browserIntent.setData(Uri.parse(PremiumUrlBuilder.buildPremiumUrl(appContext)));
        activity.startActivity(browserIntent);
    }

    /**
     * For a user who is not gold, zeros and a null status are reported and no preference is read.
     */
    public static void reportPremiumStatus(boolean isGold) {
        long goldMembershipStart = 0;
        String membershipStatus = null;
        long premiumValidFrom = 0;
        long premiumValidTo = 0;

        if (isGold) {
            goldMembershipStart = UserPreferences.getInstance().goldSince.get();
            membershipStatus = UserPreferences.getInstance().membershipStatus.get();
            premiumValidFrom = UserPreferences.getInstance().premiumValidFrom.get();
            premiumValidTo = UserPreferences.getInstance().premiumValidTo.get();
        }

        StatsReporter.INSTANCE.reportStatus(goldMembershipStart, membershipStatus, premiumValidFrom, premiumValidTo);
    }

    /**
     * Builds the premium membership page address, with an optional access token and campaign
     * query.
     */
    final static class PremiumUrlBuilder {
        private static final String buildPremiumUrl(Context context) {
            String campaign;
            String campaignSuffix = "";
            String packageName = context.getPackageName();

            // Four known package names each select their own campaign query; any other package
            // gets none.
            if(packageName.equals("com.dradatro.android.pro2")) {
                campaignSuffix = "utm_source=tracker.pro&utm_medium=android&utm_campaign=prem_redirect_noplay";
            } else if(packageName.equals("com.dradatro.android")) {
                campaignSuffix = "utm_source=tracker.lite&utm_medium=android&utm_campaign=prem_redirect_noplay";
            } else if(packageName.equals("com.dradatro.android.me.lite")) {
                campaignSuffix = "utm_source=me.lite&utm_medium=android&utm_campaign=prem_redirect_noplay";
            } else if(packageName.equals("com.dradatro.android.results.lite")) {
                campaignSuffix = "utm_source=results.lite&utm_medium=android&utm_campaign=prem_redirect_noplay";
            }

            UserPreferences up = UserPreferences.getInstance();
            String accessToken = up.getAccessToken2(context);
            String url = "https://www.fitness-tracker.example/premium-membership";
            // With both a token and a campaign the result is base?access_token=T&campaign. With a
            // token only, it is base?access_token=T; with a campaign only, base?campaign; with
            // neither, the bare base address. The token is added only for a logged-in user whose
            // token is not empty.
            if(up.isLoggedInUser() && !TextUtils.isEmpty(accessToken)) {
                url = url + "?access_token=" + accessToken;
                if(!campaignSuffix.isEmpty()) {
                    url = url + '&';
                }
            } else if(!campaignSuffix.isEmpty()) {
                url = url + '?';
            }

            campaign = url + campaignSuffix;
            return campaign;
        }
    }
}
