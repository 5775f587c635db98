/*
 * Mutable holder for the data of one tracking event. buildEventData fills it, sendEvent rewrites
 * its payment flag, and addEventParameters copies its fields into Adjust callback parameters.
 * Fields are public and also exposed through accessors. A few setters normalize their input
 * instead of storing it as given.
 */
package app.ui;

import android.support.annotation.Nullable;

import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class EventData {
    /**
     * Used with currency as the event revenue, and only for InAppPurchase.
     */
    public double value;
    public String userId;
    public String timezoneOffset;
    public int platform;
    public String appVersion;
    public boolean isPro;
    public String deviceName;
    public int deviceCategory;
    public String purchaseId;
    public String currency;
    /**
     * A boxed Boolean, so null means unknown; the "php" parameter is omitted in that case.
     */
    public Boolean paymentFlag;
    public String utmSource;
    public String utmCampaign;
    public String utmMedium;
    public String utmContent;
    public String utmTerm;
    public String utmTimestamp;
    public String experiment;
    public String productType;
    /**
     * Has no setter, so every event sends "1.0" as "cv" unless the public field is assigned
     * directly.
     */
    public String clientVersion = "1.0";
    /**
     * When null, the "sid" parameter is left off the event.
     */
    @Nullable
    public String subscriptionId;

    public String getAppVersion() {
        return this.appVersion;
    }

    /**
     * Cuts the name at the first '@': "4.2.1@abc" becomes "4.2.1", and a name without '@' is kept
     * whole.
     */
    public void setAppVersion(String appVersion) {
        int firstIndexOfAtSign = appVersion.indexOf('@');
        int index = firstIndexOfAtSign == -1 ? appVersion.length() : appVersion.indexOf('@');
        this.appVersion = appVersion.substring(0, index);
    }

    public void setValue(double value) {
        this.value = value;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        // An empty id is stored as null.
        this.userId = userId.equals("") ? null : userId;
    }

    public String getTimezoneOffset() {
        return this.timezoneOffset;
    }

    /**
     * Uses the raw offset, which excludes daylight saving, and truncates it to whole hours. UTC+2
     * gives "+02:00" and UTC-5 gives "-05:00", because the width-3 pattern counts the minus sign.
     * An offset of 5.5 hours gives "+05:00".
     */
    public void setTimezoneOffset() {
        Calendar cal = Calendar.getInstance();
        TimeZone tz = cal.getTimeZone();

        int offset = tz.getRawOffset();
        String format = offset >= 0 ? "%s%02d:00" : "%s%03d:00";
        String sign = offset < 0 ? "" : "+";
        this.timezoneOffset = String.format(format, sign, TimeUnit.HOURS.convert(offset, TimeUnit.MILLISECONDS));
    }

    public boolean isPro() {
        return this.isPro;
    }

    public void setPro(boolean isPro) {
        this.isPro = isPro;
    }

    public Boolean getPaymentFlag() {
        return this.paymentFlag;
    }

    public void setPaymentFlag(Boolean paymentFlag) {
        this.paymentFlag = paymentFlag;
    }

    public String getDeviceName() {
        return this.deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getDeviceCategory() {
        return this.deviceCategory;
    }

    public void setDeviceCategory(int deviceCategory) {
        this.deviceCategory = deviceCategory;
    }

    public String getPurchaseId() {
        return this.purchaseId;
    }

    public void setPurchaseId(String purchaseId) {
        this.purchaseId = purchaseId;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getProductType() {
        return this.productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getClientVersion() {
        return this.clientVersion;
    }

    public String getUtmSource() {
        return this.utmSource;
    }

    public void setUtmSource(String utmSource) {
        this.utmSource = utmSource;
    }

    public String getUtmMedium() {
        return this.utmMedium;
    }

    public void setUtmMedium(String utmMedium) {
        this.utmMedium = utmMedium;
    }

    public String getUtmCampaign() {
        return this.utmCampaign;
    }

    public void setUtmCampaign(String utmCampaign) {
        this.utmCampaign = utmCampaign;
    }

    public String getUtmContent() {
        return this.utmContent;
    }

    public void setUtmContent(String utmContent) {
        this.utmContent = utmContent;
    }

    public String getUtmTerm() {
        return this.utmTerm;
    }

    public void setUtmTerm(String utmTerm) {
        this.utmTerm = utmTerm;
    }

    public String getUtmTimestamp() {
        return this.utmTimestamp;
    }

    public void setUtmTimestamp(String utmTimestamp) {
        this.utmTimestamp = utmTimestamp;
    }

    public String getExperiment() {
        return this.experiment;
    }

    public void setExperiment(String experiment) {
        this.experiment = experiment;
    }

    @Nullable
    public String getSubscriptionId() {
        return this.subscriptionId;
    }

    public void setSubscriptionId(@Nullable String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }
}
