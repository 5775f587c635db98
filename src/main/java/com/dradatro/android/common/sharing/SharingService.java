/*
 * Runs social sharing jobs on the IntentService worker thread, each described by intent extras for
 * share data, options, a set of status flags and an optional server response. Without a response,
 * uploadToServer obtains one from the server, or builds an empty one when the data has no activity
 * id. SharingNetworkListener then resolves the links in that response and either starts sharing
 * (task 2) or posts a sticky result on EventBus. With a response, startSharing posts to Twitter
 * while flagTwo is set, and onSharingDone shows either a success notification or an error
 * notification whose retry action sends all state back here as task 2. Progress, error and success
 * notifications share id 2049, so each replaces the previous one.
 */
package com.dradatro.android.common.sharing;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import at.dradatro.server.comm.resources.data.socialmedia.CombinedSocialMediaPostResponse;
import at.dradatro.server.comm.resources.data.socialmedia.CombinedSocialMediaRequest;
import at.dradatro.server.comm.resources.data.socialmedia.FacebookActionLink;
import at.dradatro.server.comm.resources.data.socialmedia.FacebookPost;
import at.dradatro.server.comm.resources.data.socialmedia.SocialMediaPostResponse;

import com.dradatro.android.common.ProjectConfiguration;

import java.util.ArrayList;
import java.util.List;

import app.ui.ApiEndpoint;
import com.dradatro.android.balance.lite.R;
import app.ui.FailureResult;
import app.ui.HttpTransport2;
import app.ui.LogFacade;
import app.ui.NetworkUtils;
import app.ui.NotificationHelper;
import app.ui.PaywallFlags;
import app.ui.ResultCallback2;
import app.ui.ShareData;
import app.ui.ShareIntentFactory;
import app.ui.ShareOptions;
import app.ui.ShareRequestBuilder;
import app.ui.SocialPostResult;
import app.ui.TwitterOperator;
import app.ui.TwitterShareProvider;
import app.ui.WebService;

import org.greenrobot.eventbus.EventBus;

public class SharingService extends IntentService {

    /**
     * The simple class name also names the IntentService worker thread through the constructor.
     */
    protected static final String TAG = SharingService.class.getSimpleName();
    public SharingService() {
        super( TAG );
    }

    /**
     * A nonzero placeholderResId in the options replaces the default status icon in every
     * notification this service posts.
     */
    private int getIconResId(SharingRequest request) {
        return (request.options.placeholderResId != 0) ? request.options.placeholderResId : R.drawable.ic_stat_notification;
    }

    /**
     * Mutable state for one job. The status flags and the response are updated in place as sharing
     * proceeds, and onSharingDone copies them into the retry intent.
     */
    public class SharingRequest {
        int task;
        public PaywallFlags status;
        ShareOptions options;
        ShareData data;
        public CombinedSocialMediaPostResponse response;

        SharingRequest( int task, PaywallFlags status, ShareOptions options, ShareData data, CombinedSocialMediaPostResponse response ) {
            this.task = task;
            this.status = status;
            this.options = options;
            this.data = data;
            this.response = response;
        }
    }

    /**
     * flagFive is raised before the attempt and cleared only on success, so any exception,
     * including one from a missing twitter part of the response, counts as a Twitter failure.
     * Success also clears flagTwo, so a retry skips Twitter, and stores the returned permalink in
     * label.
     */
    private void shareTwitterPhoto(SharingRequest request) {

        TwitterOperator twitterOperator = TwitterShareProvider.getTwitterShare(this);
        request.status.flagFive = true;
        try {

            String message = request.response.getTwitter().getMessage();
            String permalink = twitterOperator.shareWithImage(request.options.imageUri, message);

            request.status.flagFive = false;
            request.status.flagTwo = false;
            request.status.label = permalink;
            LogFacade.debug(TAG, "TwitterPost successful");

        } catch (Exception e) {
            LogFacade.e(TAG, "TwitterPost with image failed", e);
        }
    }

    /**
     * Used when the share data has no activity id. It builds a response with empty messages so the
     * normal success path can run without a server call; useLightTheme decides which endpoint URL
     * is stored, and the raw JSON repeats the same values.
     */
    @NonNull
    private CombinedSocialMediaPostResponse createEmptyResponse(SharingRequest request) {
        String url;
        if (request.options.useLightTheme) {
            url = "https://graph.facebook.com/v2.2/me/photos/";
        } else {
            url = "https://graph.facebook.com/v2.2/me/feed/";
        }

        CombinedSocialMediaPostResponse emptyResponse = new CombinedSocialMediaPostResponse();
        emptyResponse.setGeneralShareMessage("");


        String rawResponse =
                "{" +
                        "\"facebook\":" +
                        "{" +
                        "\"url\":\"" + url +"\"" + "," +
                        "\"post\":" +
                        "{" +
                        "\"name\":" + "\" \"" +
                        "}" +
                        "}," +
                        "\"twitter\":" +
                        "{" +
                        "\"message\":" + "\"\"" +
                        "}," +
                        "\"gplus\":" +
                        "{" +
                        "\"message\":" + "\"\"" +
                        "}," +
                        "\"generalShareMessage\":" + "\"\"" +
                        "}";
        emptyResponse.setRawResponse(rawResponse);

        SocialMediaPostResponse facebookPostResponse = new SocialMediaPostResponse();
        facebookPostResponse.setMessage("");
        facebookPostResponse.setUrl(url);

        SocialMediaPostResponse gPlusPostResponse = new SocialMediaPostResponse();
        gPlusPostResponse.setMessage("");
        gPlusPostResponse.setUrl("");


        emptyResponse.setGplus(gPlusPostResponse);
        emptyResponse.setFacebook(facebookPostResponse);
        // The twitter slot receives the same object as the facebook slot, so a Twitter share from
        // this response posts that object's empty message.
        emptyResponse.setTwitter(facebookPostResponse);

        return emptyResponse;
    }

    private void showProgressNotification(SharingRequest request, String message) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder( this, NotificationHelper.CHANNEL_ID );

        builder.setColor( getResources().getColor( R.color.primary ) );
        // Progress of 0 of 0 with indeterminate set to true shows a spinning bar instead of a
        // percentage.
        builder.setSmallIcon( getIconResId(request) ).setProgress( 0, 0, true ).setContentTitle( getString( R.string.sharing_in_progress ) );

        if (!TextUtils.isEmpty(message)) {
            builder.setContentText(message);
        }

        Notification n = builder.build();
        NotificationManager notificationManager = (NotificationManager) getSystemService( Context.NOTIFICATION_SERVICE );
        notificationManager.notify( 2049, n );
    }

    /**
     * Without a network, only flagThree is raised and the job ends there. Otherwise Twitter is
     * attempted only while flagTwo is still set, so a retry after an earlier Twitter success skips
     * it, and both paths end in onSharingDone.
     */
    private void startSharing(SharingRequest request) {
        if( NetworkUtils.isNetworkAvailable(this) ) {
            if (request.status.flagTwo) {
                LogFacade.debug(TAG, "Begin sharing twitter");
                showProgressNotification(request, getString(R.string.sharing_in_progress_for_provider, getString(R.string.twitter)));
                shareTwitter(request);
            }

            onSharingDone(request);
        } else {
            request.status.flagThree = true;
            onSharingDone(request);
        }

    }

    /**
     * A provider counts as failed when its failure flag is set, and as succeeded when its option
     * is on and the flag is clear. The text is chosen in this order: network error (flagThree),
     * flagSix, nothing succeeded, then mixed. For example, flagFive set, flagFour clear and
     * showCaption on gives a title naming Twitter as failed and a text naming Facebook as
     * succeeded.
     */
    private void showErrorNotification(SharingRequest request, Intent resumeIntent) {
        PaywallFlags status = request.status;

        NotificationHelper notificationHelper = new NotificationHelper(this);
        notificationHelper.setSmallIcon( getIconResId(request) );

        List<String> failedProvider = new ArrayList<>(2);
        List<String> succeededProvider = new ArrayList<>(2);


        if (status.flagFour) {
            failedProvider.add(getString(R.string.facebook));
        } else if (request.options.showCaption) {
            succeededProvider.add(getString(R.string.facebook));
        }

        if (status.flagFive) {
            failedProvider.add(getString(R.string.twitter));
        } else if (request.options.allowEdit) {
            succeededProvider.add(getString(R.string.twitter));
        }

        String failedProviderString = TextUtils.join(", ", failedProvider);
        String succededProviderString = TextUtils.join(", ", succeededProvider);
        if (status.flagThree) {
            notificationHelper.setTitle(getString(R.string.sharing_error_title));
            notificationHelper.setText(getString(R.string.network_error_occured));
        } else if (status.flagSix) {
            notificationHelper.setTitle(getString(R.string.sharing_error_title));
            notificationHelper.setText(getString(R.string.sharing_not_completed));

        } else if (succeededProvider.isEmpty()) {
            // no sharing succeeded at all
            notificationHelper.setTitle(getString(R.string.sharing_error_title));
            notificationHelper.setText(getString(R.string.sharing_failed_for_provider, failedProviderString));
        } else {
            notificationHelper.setTitle(getString(R.string.sharing_failed_for_provider, failedProviderString));
            notificationHelper.setText(getString(R.string.sharing_succeeded_for_provider, succededProviderString));
        }

        // Request code 0 with FLAG_UPDATE_CURRENT means a newer retry intent replaces the extras
        // of any earlier one instead of creating a second PendingIntent.
        PendingIntent resumePendingIntent = PendingIntent.getService(this, 0, resumeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        notificationHelper.addAction(R.drawable.ic_sync, getString(R.string.retry), resumePendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(2049, notificationHelper.build());
    }

    /**
     * Posts text only unless useLightTheme is on and showLoading is off; in that case the image at
     * options.imageUri is posted through shareTwitterPhoto. Both paths handle the flags the same
     * way.
     */
    private void shareTwitter(SharingRequest request) {

        if(!request.options.useLightTheme || request.options.showLoading) {

            TwitterOperator twitterOperator = TwitterShareProvider.getTwitterShare(this);
            request.status.flagFive = true;
            try {
                String permalink = twitterOperator.shareText(request.response.getTwitter().getMessage());
                request.status.flagFive = false;
                request.status.flagTwo = false;
                request.status.label = permalink;
                LogFacade.debug(TAG, "TwitterPost successful");
            } catch (Exception e) {
                LogFacade.e(TAG, "TwitterPost failed", e);
            }
        } else {
            shareTwitterPhoto(request);
        }
    }

    /**
     * Any of the four failure flags leads to the error notification. The retry intent carries the
     * response, so the next run goes straight to startSharing without uploading again; task 2
     * matters only when the listener handles a fresh server reply.
     */
    private void onSharingDone(SharingRequest request) {
            if (request.status.flagFour || request.status.flagFive || request.status.flagSix || request.status.flagThree) {
                LogFacade.debug(TAG, "onSharingDone, an error occured");
                // one of the sharing requests failed, we cannot mark all as done
                // in this case show notification and offer restart action.

                Intent resumeIntent = new Intent(this, SharingService.class);
                resumeIntent.putExtra("intent_extra_combined_social_media_response", request.response);
                resumeIntent.putExtra("intent_extra_sharing_options", request.options);
                resumeIntent.putExtra("intent_extra_sharing_status", request.status);
                resumeIntent.putExtra("intent_extra_sharing_data", request.data);
                resumeIntent.putExtra("intent_extra_task", 2);
                showErrorNotification(request, resumeIntent);

            } else {
                LogFacade.debug(TAG, "onSharingDone, all succeded");
                // everything is shared
                showSuccessNotification(request);
            }
    }

    /**
     * The HTTP request is built before the branch but sent only when the data has an activity id.
     * Without one, the listener receives a local empty response with code 200 synchronously, on
     * this worker thread.
     */
    private void uploadToServer(SharingRequest request) {

        HttpTransport2<CombinedSocialMediaRequest, CombinedSocialMediaPostResponse> service = ShareRequestBuilder.buildCombinedRequest(request.data);

        if (request.data.getActivityId() == null) {
            CombinedSocialMediaPostResponse emptyResponse = createEmptyResponse(request);
            SharingNetworkListener listener = new SharingNetworkListener(request);
            listener.onSuccess(200, emptyResponse);
        } else {
            WebService.postSocialMedia(new ApiEndpoint(request.data.getActivityId()), service, new SharingNetworkListener(request));
        }
    }

    /**
     * Twitter is listed only when allowEdit is on, so the text can name no provider at all. The
     * open-post action needs both showShareButton and a permalink in label, which only a
     * successful Twitter post stores. Tapping the notification opens the configured main activity.
     */
    private void showSuccessNotification(SharingRequest request) {

        NotificationHelper notificationHelper = new NotificationHelper(this);
        notificationHelper.setSmallIcon( getIconResId(request) );
        notificationHelper.setTitle(getString(R.string.sharing_success));
        List<String> sharedProvider = new ArrayList<>(2);
        if (request.options.allowEdit) {
            sharedProvider.add(getString(R.string.twitter));
        }

        String sharedProviderString = TextUtils.join(", ", sharedProvider);
        notificationHelper.setText(getString(R.string.sharing_succeeded_for_provider, sharedProviderString));

        if (request.options.showShareButton) {

            // showShareButton, if sharing succeeded
            if (!TextUtils.isEmpty(request.status.label)) {
                Intent openPostIntent = new Intent("android.intent.action.VIEW");
                // The permalink stored by the Twitter share is used directly as the URI for the
                // VIEW intent.
                openPostIntent.setData(Uri.parse(request.status.label));

                PendingIntent openPostPendingIntent = PendingIntent.getActivity(this, 0, openPostIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                notificationHelper.addAction(R.drawable.ic_twitter, getString(R.string.open_post), openPostPendingIntent);
            }
        }

        Intent notificationIntent = new Intent(this, ProjectConfiguration.getInstance().getMainActivityClass());


        PendingIntent notificationPendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        notificationHelper.setContentIntent( notificationPendingIntent );
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = notificationHelper.build();
        n.flags |= Notification.FLAG_AUTO_CANCEL;
        notificationManager.notify(2049, n);
    }

    /**
     * A missing status extra creates fresh flags from the options: flagOne from showCaption and
     * flagTwo from allowEdit. A retry intent instead supplies the saved flags, which keeps earlier
     * outcomes. The task defaults to 0, and when neither a response nor share data is present,
     * nothing happens.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {

            int task = intent.getIntExtra("intent_extra_task", 0);

            ShareData shareData = (ShareData) intent.getSerializableExtra("intent_extra_sharing_data");

            ShareOptions options = (ShareOptions) intent.getSerializableExtra("intent_extra_sharing_options");

            PaywallFlags status = null;

            if (intent.hasExtra("intent_extra_sharing_status")) {
                status = (PaywallFlags) intent.getSerializableExtra("intent_extra_sharing_status");
            } else {
                status = new PaywallFlags();
                if (options != null) {
                    status.flagOne = options.showCaption;
                    status.flagTwo = options.allowEdit;
                }
            }

            CombinedSocialMediaPostResponse response = null;
            if (intent.hasExtra("intent_extra_combined_social_media_response")) {
                response = (CombinedSocialMediaPostResponse) intent.getSerializableExtra("intent_extra_combined_social_media_response");
            }

            SharingRequest request = new SharingRequest(task, status, options, shareData, response);

            // we already have a valid response, we can start the sharing process right now
            if (request.response != null) {
                startSharing(request);
            }

            // we only have sharing data, we need to upload to server first before we can share
            else if ((shareData != null)) {
                    uploadToServer(request);
            }
        }
    }


    /**
     * Holds one request so the server callbacks can update its flags and response.
     */
    class SharingNetworkListener implements ResultCallback2 {

        private final SharingRequest request;

        public SharingNetworkListener(SharingRequest request) {
            this.request = request;
        }

        /**
         * A sticky FailureResult is posted on every error, but flags are set and a notification is
         * shown only for task 2: status -500 counts as a network error (flagThree), and any other
         * status as flagSix.
         */
        @Override
        public void onError(int statusCode, Exception error, String details) {

            LogFacade.e(TAG, "CombinedSocialMediaService::SharingNetworkListener onError!", error);
            EventBus.getDefault().postSticky(new FailureResult(error));
            if (request.task == 2) {
                if(-500 == statusCode) {
                    request.status.flagThree = true;
                } else {
                    request.status.flagSix = true;
                }
                onSharingDone(request);
            }
        }

        /**
         * Only code 200 with a CombinedSocialMediaPostResponse counts as success, and every other
         * case goes to onError with a null exception. Links are resolved before the response is
         * stored; task 2 shares at once, and any other task posts the decorated general message
         * with the response as a sticky SocialPostResult.
         */
        @Override
        public void onSuccess(int code, Object data) {

            LogFacade.debug(TAG, "CombinedSocialMediaService::SharingNetworkListener onSuccess status " + code);

            if (code == 200 && data != null) {
                if (data instanceof CombinedSocialMediaPostResponse) {

                    processResponse((CombinedSocialMediaPostResponse) data);
                    request.response = (CombinedSocialMediaPostResponse) data;

                    if (request.task == 2) {
                        startSharing(request);
                    } else {

                        // Decorate the general share message before posting it
                        String message = ShareIntentFactory.decorateText(request.response.getGeneralShareMessage(), request.data.isSendText());
                        SocialPostResult result = new SocialPostResult(message,request.response);

                        EventBus.getDefault().postSticky(result);
                    }
                } else {
                    onError(code, null, null);
                }

            } else {
                onError(code, null, null);
            }
        }

        /**
         * Splits on single spaces, resolves each word that starts with http, and rejoins with
         * single spaces. Empty words from repeated interior spaces are kept, so that spacing
         * survives, but split drops trailing empty strings, so trailing spaces are lost.
         */
        private String replaceLinks(Context context, String inputText) {
            StringBuilder outputStringBuilder = new StringBuilder();
            String[] split = inputText.split(" ");
            boolean firstWord = true;
            for (String word : split) {
                if (word.startsWith("http")) {
                    word = NetworkUtils.resolveUrl(context, word);
                }

                if (firstWord) {
                    firstWord = false;
                } else {
                    outputStringBuilder.append(" ");
                }
                outputStringBuilder.append(word);
            }
            return outputStringBuilder.toString();
        }

        /**
         * Resolves every URL field of the post and the URL of the response itself. The message
         * fields go through replaceLinks instead, because they mix plain words with links; the
         * response must not be null.
         */
        private void processPost(@NonNull SocialMediaPostResponse response) {
            Context context = getApplicationContext();

            FacebookPost post = response.getPost();
            if (post != null) {
                if ((post.getActions() != null) && !post.getActions().isEmpty()) {
                    for (FacebookActionLink link : post.getActions()) {
                        if (link.getLink() != null) {
                            link.setLink(NetworkUtils.resolveUrl(context, link.getLink()));
                        }
                    }
                }

                if (post.getCaption() != null) {
                    post.setCaption(NetworkUtils.resolveUrl(context, post.getCaption()));
                }

                if (post.getCourse() != null) {
                    post.setCourse(NetworkUtils.resolveUrl(context, post.getCourse()));
                }

                if (post.getLink() != null) {
                    post.setLink(NetworkUtils.resolveUrl(context, post.getLink()));
                }

                if (post.getMessage() != null) {
                    post.setMessage(replaceLinks(context, post.getMessage()));
                }

                if (post.getPicture() != null) {
                    post.setPicture(NetworkUtils.resolveUrl(context, post.getPicture()));
                }
            }

            if (response.getMessage() != null) {
                response.setMessage(replaceLinks(context, response.getMessage()));
            }

            if(!TextUtils.isEmpty( response.getUrl() )) {
                response.setUrl(NetworkUtils.resolveUrl(context, response.getUrl()));
            }
        }

        /**
         * Processes the three platform parts in a fixed order. All three must be non-null, because
         * processPost dereferences its argument without a check.
         */
        private void processResponse(@NonNull CombinedSocialMediaPostResponse response) {
            processPost(response.getFacebook());
            processPost(response.getGplus());
            processPost(response.getTwitter());
        }


    }



    public interface UrlCallback {
        void onTextReceived(String text );
    }
}
