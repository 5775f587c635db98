package app.ui;

import android.net.Uri;

import com.dradatro.android.deeplinking.engine.data.DeepLinkMethod;

/**
 * Both callbacks run synchronously inside dispatch. When shouldIntercept returns true, the method
 * is not invoked and onDeepLinkHandled is not called, but the link still counts as handled.
 */
public interface DeepLinkListener {

    /**
     *
     * @param uri The uri (uri prior modifications) which triggered this interception callback
     * @param modifiedUri The uri built from the path segments of the original uri without the ignored paths, keeping its query
     * @return true if the handling of the deep-link was intercepted (or postponed) by client, else false
     */
    boolean shouldIntercept(Uri uri, Uri modifiedUri);

    /**
     *
     * @param uri The uri (uri prior modifications) which was passed into the engine
     * @param deepLinkMethod The executed deep-link method
     * @param isAccepted true if the deep-link method was invoked successfully, else false
     */
    void onDeepLinkHandled(Uri uri, DeepLinkMethod deepLinkMethod, boolean isAccepted);

}
