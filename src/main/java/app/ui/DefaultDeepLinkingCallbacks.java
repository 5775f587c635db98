package app.ui;

import android.app.Activity;
import android.net.Uri;

import com.dradatro.android.deeplinking.engine.data.DeepLinkMethod;

/**
 * The deep-link listener of an activity: asks onBeforeDeepLink whether to intercept (by default it
 * lets the link run) and logs the outcome.
 */
public class DefaultDeepLinkingCallbacks implements DeepLinkListener {
    protected final Activity activity;

    public DefaultDeepLinkingCallbacks(Activity activity) {
        this.activity = activity;
    }

    public boolean onBeforeDeepLink(Uri uri, Uri contentUri) {
        return false;
    }

    @Override
    public boolean shouldIntercept(Uri uri, Uri modifiedUri) {
        return onBeforeDeepLink(uri, modifiedUri);
    }

    @Override
    public void onDeepLinkHandled(Uri uri, DeepLinkMethod deepLinkMethod, boolean isAccepted) {
        LogFacade.d("DeepLinking", "deep link " + uri + " handled by " + deepLinkMethod.method.getName() + ", accepted: " + isAccepted);
    }
}
