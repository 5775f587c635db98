package app.ui;

import android.net.Uri;

import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.OnAttributionChangedListener;
import com.adjust.sdk.OnDeeplinkResponseListener;

import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import kotlin.Metadata;

@Metadata(
    mv = {1, 1, 11},
    d1 = "\0*\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\0 \f2\u00020\u00012\u00020\u0002:\u0001\fB\u0005\u00a2\u0006\u0002\u0010\u0003J\u0012\u0010\u0004\u001a\u00020\u00052\b\u0010\u0006\u001a\u0004\u0018\u00010\u0007H\u0016J\u0012\u0010\b\u001a\u00020\t2\b\u0010\n\u001a\u0004\u0018\u00010\u000bH\u0016\u00a8\u0006\r",
    d2 = {"Lcom/dradatro/android/common/deeplinking/AdjustHelper;", "Lcom/adjust/sdk/OnDeeplinkResponseListener;", "Lcom/adjust/sdk/OnAttributionChangedListener;", "()V", "launchReceivedDeeplink", "", "deeplink", "Landroid/net/Uri;", "onAttributionChanged", "", "attribution", "Lcom/adjust/sdk/AdjustAttribution;", "Companion", "commons_release"}
)
public final class AdjustHelper implements OnDeeplinkResponseListener, OnAttributionChangedListener {
   public static final Companion Companion = new Companion(null);

   @Override
   public void onAttributionChanged(AdjustAttribution attribution) {
      if(attribution != null) {
         String trackerName = attribution.trackerName;
         if(trackerName == null) {
            trackerName = "";
         }

         String trackerToken = attribution.trackerToken;
         if(trackerToken == null) {
            trackerToken = "";
         }

         String adgroup = attribution.adgroup;
         if(adgroup == null) {
            adgroup = "";
         }

         String campaign = attribution.campaign;
         if(campaign == null) {
            campaign = "";
         }

         String clickLabel = attribution.clickLabel;
         if(clickLabel == null) {
            clickLabel = "";
         }

         String creative = attribution.creative;
         if(creative == null) {
            creative = "";
         }

         String adid = attribution.adid;
         if(adid == null) {
            adid = "";
         }

         String network = attribution.network;
         if(network == null) {
            network = "";
         }

         AttributionInfo attributionInfo = new AttributionInfo(trackerName, trackerToken, network, campaign, adgroup, creative, clickLabel, adid);
         EventBus eventBus = EventBus.getDefault();
         String info = attributionInfo.toString();
         eventBus.postSticky(new AttributionEvent(info));
      }
   }

   @Override
   public boolean launchReceivedDeeplink(Uri uri) {
      UserPreferences user = UserPreferences.getInstance();
      boolean loggedIn = user.isLoggedInUser();
      if(uri != null) {
         AdjustTracker.getInstance().handleDeeplink(uri.toString(), true);
         if(!loggedIn) {
            AppSettingsHolder.getSettings().pendingDeeplink.set(uri.toString());
         }

         AdjustUtmParameters utmParameters = Companion.getUtmParameters(uri);
         EventBus.getDefault().postSticky(new UtmParametersEvent(utmParameters.toString()));
      }

      return loggedIn;
   }

   @Metadata(
       mv = {1, 1, 11},
       d1 = "\0\u0018\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u000e\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006\u00a8\u0006\u0007",
       d2 = {"Lcom/dradatro/android/common/deeplinking/AdjustHelper$Companion;", "", "()V", "getUtmParameters", "Lcom/dradatro/android/common/deeplinking/AdjustUtmParameters;", "uri", "Landroid/net/Uri;", "commons_release"}
   )
   public static final class Companion {
      private Companion() {
      }

      public Companion(ConstructorMarker marker) {
         this();
      }

      public final AdjustUtmParameters getUtmParameters(Uri uri) {
         // mask 31 leaves all five parameters at their defaults
         AdjustUtmParameters utmParameters = new AdjustUtmParameters(null, null, null, null, null, 31, null);
         Set<String> parameterNames = uri.getQueryParameterNames();
         if(parameterNames != null) {
            for(String name : parameterNames) {
               if(name == null) {
                  continue;
               }

               switch(name) {
               case "utm_content":
                  utmParameters.setUtmContent(uri.getQueryParameter(name));
                  break;
               case "utm_campaign":
                  utmParameters.setUtmCampaign(uri.getQueryParameter(name));
                  break;
               case "utm_term":
                  utmParameters.setUtmTerm(uri.getQueryParameter(name));
                  break;
               case "utm_medium":
                  utmParameters.setUtmMedium(uri.getQueryParameter(name));
                  break;
               case "utm_source":
                  utmParameters.setUtmSource(uri.getQueryParameter(name));
                  break;
               default:
                  break;
               }
            }
         }

         return utmParameters;
      }
   }
}
