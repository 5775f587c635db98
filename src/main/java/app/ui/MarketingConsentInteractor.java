/*
 * Turns marketing consent screen callbacks into tracking calls and a server update. accept,
 * dismiss, onDecline and onLater each send a tracking event tagged with the screen name and a
 * language-based variant, and report an action string with the endpoint context to LoginAnalytics.
 * setEnabled instead builds a consent resource linked to the current user and posts it on the IO
 * scheduler, with singleton handlers that only log the outcome. The three constructor values never
 * change and no call order is required.
 */
package app.ui;

import com.dradatro.android.marketingconsent.MarketingConsentContract;
import com.dradatro.android.network.base.data.Data;
import com.dradatro.android.network.base.data.Relationship;
import com.dradatro.android.network.base.data.Relationships;
import com.dradatro.android.network.base.data.Resource;
import com.dradatro.android.network.users.data.consent.MarketingConsentAttributes;
import com.dradatro.android.network.users.data.consent.MarketingConsentStructure;

import java.util.Collections;
import java.util.Locale;

import io.reactivex.schedulers.Schedulers;
import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import org.greenrobot.eventbus.EventBus;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class MarketingConsentInteractor implements MarketingConsentContract.ConsentActions {
    public static final Companion Companion = new Companion(null);
    private final String endpointContext;

    private final String screenTrackingName;
    private final boolean showSubsequentConsent;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public MarketingConsentInteractor(String str, String str2, boolean z) {
        this.screenTrackingName = str;
        this.endpointContext = str2;
        this.showSubsequentConsent = z;
    }

    @Override
    public Boolean isConsentGiven() {
        return Boolean.valueOf(getShowSubsequentConsent());
    }

    @Override
    public void accept() {
        EventBus.getDefault().post(new LoginEvent(this.screenTrackingName));
        TrackingManager.sendEvent$default(TrackingManager.INSTANCE, new ScreenViewEvent(this.screenTrackingName, getVariantName()), null, 2, null);
        LoginAnalytics.INSTANCE.trackConsent(this.endpointContext, "show");
    }

    @Override
    public void setEnabled(boolean z) {
        MarketingConsentStructure marketingConsentStructure = new MarketingConsentStructure();
        Resource resource = new Resource<>();
        resource.setAttributes(new MarketingConsentAttributes(z, this.endpointContext));
        resource.setType("marketing_consent");
        marketingConsentStructure.setData(Collections.singletonList(resource));
        // Relationships is attached before it is filled, so the map set further down is placed on
        // the resource's own Relationships.
        resource.setRelationships(new Relationships());
        Relationship relationship = new Relationship("user", false);
        Data data = new Data();
        // The stored user id is sent as its decimal string both here and as the request path
        // argument; a null id fails unboxing and throws before any request is made.
        data.setId(String.valueOf(UserPreferences.getInstance().userId.get().longValue()));
        data.setType("user");
        relationship.setData(CollectionsKt.listOf(data));
        Relationships relationships = resource.getRelationships();
        relationships.setRelationship(MapsKt.mapOf(new Pair<>("user", relationship)));
        // subscribeOn moves the request to the IO pool; with no observeOn the logging handlers
        // also run there, and a failure reaches only the log.
        ApiHolder.INSTANCE.getUsersApi().postMarketingConsent(String.valueOf(UserPreferences.getInstance().userId.get().longValue()), marketingConsentStructure).subscribeOn(Schedulers.io()).subscribe(PostConsentCompletionAction.INSTANCE, PostConsentErrorHandler.INSTANCE);
    }

    @Override
    public void dismiss() {
        TrackingManager.sendEvent$default(TrackingManager.INSTANCE, new ConsentEvent(this.screenTrackingName, "yes", getVariantName()), null, 2, null);
        LoginAnalytics.INSTANCE.trackConsent(this.endpointContext, "accept");
    }

    @Override
    public void onDecline() {
        TrackingManager.sendEvent$default(TrackingManager.INSTANCE, new ConsentEvent(this.screenTrackingName, "not_now", getVariantName()), null, 2, null);
        LoginAnalytics.INSTANCE.trackConsent(this.endpointContext, "decline");
    }

    @Override
    public void onLater() {
        TrackingManager.sendEvent$default(TrackingManager.INSTANCE, new ConsentEvent(this.screenTrackingName, "close", getVariantName()), null, 2, null);
        LoginAnalytics.INSTANCE.trackConsent(this.endpointContext, "postpone");
    }

    private final String getVariantName() {
        // Only the language part is used, so a default locale of German in any country gives
        // "de_default".
        Locale locale = Locale.getDefault();
        return locale.getLanguage() + "_default";
    }

    public boolean getShowSubsequentConsent() {
        return this.showSubsequentConsent;
    }
}
