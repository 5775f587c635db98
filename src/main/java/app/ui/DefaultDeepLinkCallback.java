/*
 * Deep-link listener that never intercepts links. Once a link is handled, it sends an
 * ExternalLinkOpenEvent, and it shows AgbHelper's screen to logged-in users whose agbAccepted is
 * false.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;

import com.dradatro.android.deeplinking.engine.data.DeepLinkMethod;

public class DefaultDeepLinkCallback implements DeepLinkListener {

    protected Context context;

    public DefaultDeepLinkCallback(Context context) {
        // Keeps only the application context, so no activity passed in is retained.
        this.context = context.getApplicationContext();
    }

    @Override public boolean shouldIntercept(Uri uri, Uri uri1) {
        return false;
    }

    @Override public void onDeepLinkHandled(Uri uri, DeepLinkMethod deepLinkMethod,
            boolean isDeepLinkHandled) {
        try {
            if (isDeepLinkHandled) {
                CampaignInfo campaignInfo = CampaignInfo.fromUri(context, uri);
                TrackingManager.INSTANCE.sendEvent(new ExternalLinkOpenEvent(campaignInfo));
            }
            UserPreferences user = UserPreferences.getInstance();
            if (context != null && user.isLoggedInUser() && !user.agbAccepted.get()) {
                AgbHelper.INSTANCE.showAgbScreen(context);
            }
        } catch (Exception e){
            LogFacade.i("DefaultDeepLinkCallb", "Error while reporting event after deep link");
        }
    }
}
