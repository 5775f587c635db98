/*
 * Receives attribution updates and deep links from the Adjust SDK and republishes them as sticky
 * EventBus events, so subscribers that register later still get the latest value.
 * onAttributionChanged flattens an attribution into an AttributionInfo string.
 * launchReceivedDeeplink tracks the link, stores it as a pending deep link for logged-out users
 * and posts its UTM parameters. Companion.getUtmParameters pulls the five utm_ query parameters
 * from a URI and can be reached statically.
 */
package app.ui;

import android.net.Uri;

import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.OnAttributionChangedListener;
import com.adjust.sdk.OnDeeplinkResponseListener;

import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AdjustHelper implements OnDeeplinkResponseListener, OnAttributionChangedListener {
   public static final Companion Companion = new Companion(null);

   @Override
   public void onAttributionChanged(AdjustAttribution attribution) {
      // A null attribution posts nothing, so the previous sticky AttributionEvent stays current.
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

         // Each null field was replaced by an empty string above, so AttributionInfo never
         // receives null. Arguments follow the constructor's order, which puts network third
         // rather than in the order the fields are read.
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
      // Adjust opens the link itself only when this method returns true. For a logged-out user it
      // returns false, and the URI is kept in pendingDeeplink instead. A null URI skips all of
      // this and only reports the login state.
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

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public final AdjustUtmParameters getUtmParameters(Uri uri) {
         // mask 31 leaves all five parameters at their defaults
         AdjustUtmParameters utmParameters = new AdjustUtmParameters(null, null, null, null, null, 31, null);
         Set<String> parameterNames = uri.getQueryParameterNames();
         if(parameterNames != null) {
            for(String name : parameterNames) {
               // A null name would make the string switch throw a NullPointerException.
               if(name == null) {
                  continue;
               }

               // Unknown keys are ignored, so ?utm_source=a&ref=b sets only the source. When a key
               // repeats, getQueryParameter returns its first value.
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
