/*
 * Hosts the sharing screen: two switches pick Facebook and Twitter posting, and a grid of
 * installed apps (plus WeChat in the China mainland region) offers direct share targets.
 * onCreateView restores ShareData and ShareOptions from saved state or arguments, syncs the
 * switches with the stored auto-share settings and login sessions, and mirrors them into
 * sharingOptions.showCaption (Facebook) and sharingOptions.allowEdit (Twitter), which the rest of
 * the flow reads. onDone leads through performShare and continueSharing: Twitter posting is handed
 * to SharingService, while Facebook goes either to the Facebook app or through a share URL that
 * arrives later. Server results come back as sticky EventBus events delivered on the main thread,
 * and they arrive only between onStart and onStop.
 */
package app.ui;

import com.dradatro.android.balance.lite.R;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import at.dradatro.server.comm.resources.data.socialmedia.CombinedSocialMediaPostResponse;
import at.dradatro.server.comm.resources.data.socialmedia.SocialMediaPostResponse;

import com.facebook.FacebookAuthorizationException;
import com.facebook.share.model.ShareLinkContent;
import com.dradatro.android.common.ProjectConfiguration;
import com.dradatro.android.common.facebook.FacebookApp;
import com.dradatro.android.common.sharing.SharingService;
import com.dradatro.android.imageshare.ImageShareActivity;
import com.dradatro.android.interfaces.FacebookLoginListener;
import com.dradatro.android.interfaces.FacebookMeResponse;

import java.net.SocketException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NewApi")
public class SharingFragment extends TrackedFragment2 implements FacebookApp.SharingCallback {

    /**
     * Content being shared; restored in onCreateView and passed as an extra to every
     * SharingService start.
     */
    private ShareData sharingInfo;
    /**
     * Shared flags object: showCaption tracks the Facebook switch and allowEdit the Twitter
     * switch. It is dereferenced without a check from setupAppsContainer on, so the saved state or
     * arguments must supply it under "sharingOptions".
     */
    ShareOptions sharingOptions;

    /**
     * Facebook post URL taken from the last server response by extractShareUrl; while it is null,
     * shareWithProvider must first ask the service for it.
     */
    String shareUrl;
    View loadingContainer;
    private View rootView;

    private View imageDivider;
    private ShareAppsLayout appsContainer;
    private SwitchCompat twitterSwitch, facebookSwitch;

    private View imageShareLayout;
    private boolean imageShareAllowed;

    /**
     * Set in onAttach and released in onStop; its login result comes back through
     * twitterLoginCallback.
     */
    private TwitterOperator twitterSession;


    private TextView facebookAccountName;
    private TextView twitterAccountName;
    /**
     * Last server response; forwarded to the Twitter posting task and written to the saved state.
     */
    private CombinedSocialMediaPostResponse combinedResponse;
    /**
     * Intent for a chosen share target or WeChat, built before the server answers; the
     * SocialPostResult handler fills its text, starts it and clears it.
     */
    private Intent pendingShareIntent;
    private ShareTargetListener shareTargetListener;

    /**
     * Set when a Facebook share is blocked on a missing shareUrl; the SocialPostResult handler
     * clears it and resumes shareWithProvider.
     */
    private boolean waitingForShareUrl;
    private boolean hideBubbleOnboarding;
    private boolean twitterShared;
    private boolean facebookShared;


    /**
     * Lets the host activity or parent fragment take over share-target taps; without one, the
     * fragment shares by itself through shareToTarget.
     */
    public interface ShareTargetListener {
        void onShareTargetSelected(ShareTarget shareTarget);
    }

    /**
     * The arguments are read in onCreateView under "sharingInfo", "sharingOptions",
     * "allowImageShare" and "hideBubbleOnboarding".
     */
    public static SharingFragment newInstance(Bundle args) {
        SharingFragment fragment = new SharingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Skipped in screenshot mode so that the forced switch states set in onCreateView start no
     * login.
     */
    private final CompoundButton.OnCheckedChangeListener facebookCheckedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (!ProjectConfiguration.getInstance().isScreenshotMode()) {
                onFacebookChecked();
                updateFacebookAccountName();
            }
        }
    };

    /**
     * Unchecking the switch on error also fires twitterCheckedListener, which clears allowEdit;
     * the options menu is then rebuilt to match.
     */
    private final TwitterLoginDialog.LoginCallback twitterLoginCallback = new TwitterLoginDialog.LoginCallback() {

        @Override
        public void onError(boolean cancelled, String response) {
            twitterSwitch.setChecked(false);
            sharingOptions.allowEdit = false;
            getActivity().invalidateOptionsMenu();
            updateTwitterAccountName();
        }

        @Override
        public void onRedirect(String url) {
            updateTwitterAccountName();
        }
    };

    /**
     * Checking the switch enables Twitter posting and starts a login when there is no session; the
     * outcome arrives in twitterLoginCallback.
     */
    private final CompoundButton.OnCheckedChangeListener twitterCheckedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (!ProjectConfiguration.getInstance().isScreenshotMode()) {
                if (twitterSwitch.isChecked()) {
                    sharingOptions.allowEdit = true;
                    if (!twitterSession.isLoggedIn()) {
                        twitterSession.login(getActivity());
                    }
                } else {
                    sharingOptions.allowEdit = false;
                }
                updateTwitterAccountName();
            }
        }
    };

    /**
     * When the fragment is detached, only the stored auto-share setting changes, so the next
     * onCreateView picks it up; otherwise the switch and the caption flag are updated.
     * SharingLoginEvent is posted in both cases.
     */
    private final FacebookLoginListener facebookLoginListener = new FacebookLoginListener() {
        @Override
        public void onLoginSucceeded(String token, long expires) {
            if (getActivity() == null) {
                AppSettingsHolder.getSettings().autoShareFacebook.set(true);
            } else {
                facebookSwitch.setChecked(true);
                sharingOptions.showCaption = true;
                updateFacebookAccountName();
            }
            EventBus.getDefault().post(new SharingLoginEvent());
        }

        @Override
        public void onLoginFailed(boolean cancelled, Exception e) {
            if (getActivity() == null) {
                AppSettingsHolder.getSettings().autoShareFacebook.set(false);
            } else {
                facebookSwitch.setChecked(false);
                sharingOptions.showCaption = false;
                updateFacebookAccountName();
                getActivity().invalidateOptionsMenu();
                // Login type two shows a relogin dialog. Otherwise authorization is retried only
                // when the user did not cancel, there is still no session and the error is not an
                // authorization error, so a refusal does not loop.
                if (UserPreferences.getInstance().isLoginTypeTwo()) {
                    showFacebookRelogin();
                } else {
                    if (!cancelled && !FacebookAppProvider.getFacebookApp(getActivity()).hasValidSession() && !(e instanceof FacebookAuthorizationException)) {
                        FacebookAppProvider.getFacebookApp(getActivity()).authorize(getActivity(), facebookLoginListener);
                    }
                }
            }
        }


    };

    /**
     * Used for extra permission requests (user_friends from performShare, publish_actions on
     * retry); success resumes the share with continueSharing.
     */
    private final FacebookLoginListener facebookPermissionListener = new FacebookLoginListener() {
        @Override
        public void onLoginSucceeded(String token, long expires) {
            if (getActivity() == null) {
                AppSettingsHolder.getSettings().autoShareFacebook.set(true);
            } else {
                updateFacebookAccountName();
                continueSharing();
            }
        }

        @Override
        public void onLoginFailed(boolean cancelled, Exception e) {
            if (getActivity() == null) {
                AppSettingsHolder.getSettings().autoShareFacebook.set(false);
            } else {
                facebookSwitch.setChecked(false);
                sharingOptions.showCaption = false;
                updateFacebookAccountName();
                getActivity().invalidateOptionsMenu();
                if (UserPreferences.getInstance().isLoginTypeTwo() && !FacebookAppProvider.getFacebookApp(getActivity()).hasValidSession(getActivity())) {
                    showFacebookRelogin();
                } else {
                    if (!cancelled) {
                        // publish_actions is requested again only if the read permissions are
                        // already granted; otherwise a full login is started.
                        boolean permissionGranted = FacebookAppProvider.getFacebookApp(getActivity()).hasPermissions(FacebookApp.READ_PERMISSIONS);
                        // an authorization error asking for basic_info leads to a new login instead of a permission request
                        if (!(e instanceof FacebookAuthorizationException && e.getMessage() != null && e.getMessage().contains("ask for a basic_info")) && permissionGranted) {
                            FacebookAppProvider.getFacebookApp(getActivity()).requestExtendedPermission(getActivity(), "publish_actions", false, facebookPermissionListener);
                        } else {
                            FacebookAppProvider.getFacebookApp(getActivity()).authorize(getActivity(), facebookLoginListener);
                        }
                    }
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BehaviourTracker.recordBehaviourUseAsync(17196647425L);
        // Keeps the soft keyboard hidden on this screen.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_sharing, container, false);
        initViews(rootView);
        // Saved state wins over the arguments, so options changed by the switches survive
        // recreation.
        if (savedInstanceState != null && savedInstanceState.containsKey("sharingOptions")) {
            sharingInfo = (ShareData) savedInstanceState.getSerializable("sharingInfo");
            sharingOptions = (ShareOptions) savedInstanceState.getSerializable("sharingOptions");
            imageShareAllowed = savedInstanceState.getBoolean("allowImageShare", false);
        } else if (getArguments() != null && getArguments().containsKey("sharingOptions")) {
            sharingInfo = (ShareData) getArguments().getSerializable("sharingInfo");
            sharingOptions = (ShareOptions) getArguments().getSerializable("sharingOptions");
            imageShareAllowed = getArguments().getBoolean("allowImageShare", false);
        }
        if (getArguments() != null) {
            // Defaults to true when the key is absent, so onboarding runs unless the caller turns
            // it off.
            hideBubbleOnboarding = getArguments().getBoolean("hideBubbleOnboarding", true);
        }
        setupAppsContainer();
        AppSettings2 settings = AppSettingsHolder.getSettings();
        // The switch is restored only when auto-share was stored and a Facebook session is valid.
        // CompoundButton calls its listener only on a state change, so the listener is then called
        // directly to run once with the current state, for example to hide the account name when
        // the switch stays off.
        if (settings.autoShareFacebook.get() && FacebookAppProvider.getFacebookApp(getActivity()).hasValidSession(getActivity())) {
            facebookSwitch.setChecked(true);
        }
        facebookCheckedListener.onCheckedChanged(facebookSwitch, facebookSwitch.isChecked());

        // Checking fires twitterCheckedListener, which sets allowEdit; no login starts because a
        // session already exists.
        if (settings.autoShareTwitter.get() && twitterSession.isLoggedIn()) {
            twitterSwitch.setChecked(true);
        }

        // Screenshot mode forces both switches on; the listeners ignore this mode, so no login is
        // triggered.
        if (ProjectConfiguration.getInstance().isScreenshotMode()) {
            facebookSwitch.setChecked(true);
            twitterSwitch.setChecked(true);
        }

        // Final switch states override whatever flags the restored options carried.
        sharingOptions.showCaption = facebookSwitch.isChecked();
        sharingOptions.allowEdit = twitterSwitch.isChecked();
        updateFacebookAccountName();
        updateTwitterAccountName();

        setupImageShare();

        getActivity().invalidateOptionsMenu();
        if (hideBubbleOnboarding) {
            // Waits for the first layout so the switches have positions before the onboarding
            // behaviour gets them; the listener removes itself so it runs only once.
            facebookSwitch.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (facebookSwitch.getViewTreeObserver().isAlive()) {
                        facebookSwitch.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                    if (getActivity() == null || getActivity().isFinishing()) return;
                    EventPublisher.postEvent(1025L, getActivity(), new ShareFriendsBehaviour(getActivity().getWindow(), facebookSwitch, getActivity(), facebookSwitch, twitterSwitch));
                }
            });
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The light theme shares an image through the Facebook app, so without that app Facebook
        // sharing is disabled. Unchecking first lets the listener clear showCaption and hide the
        // name; the hint shown afterwards is therefore not hidden again.
        boolean facebookInstalled = PackageUtils.isAppInstalled(getActivity(), "com.facebook.katana");
        if (sharingOptions.useLightTheme && !facebookInstalled) {
            facebookSwitch.setChecked(false);
            facebookSwitch.setEnabled(false);
            facebookAccountName.setVisibility(View.VISIBLE);
            facebookAccountName.setText(R.string.share_facebook_app_not_installed_hint);
        } else {
            facebookSwitch.setEnabled(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Switch states become the auto-share defaults that onCreateView reads next time.
        AppSettings2 settings = AppSettingsHolder.getSettings();
        settings.autoShareTwitter.set(twitterSwitch.isChecked());
        settings.autoShareFacebook.set(facebookSwitch.isChecked());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here also delivers sticky results posted while the fragment was stopped.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        twitterSession.release();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops callbacks so the Twitter session and the host no longer reach this detached
        // fragment.
        twitterSession.setLoginCallback(null);
        shareTargetListener = null;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        twitterSession = TwitterShareProvider.getTwitterShare(activity);
        twitterSession.setLoginCallback(twitterLoginCallback);
        // The activity is preferred as listener over the parent fragment.
        if (activity instanceof ShareTargetListener) {
            setShareTargetListener((ShareTargetListener) activity);
        } else if (getParentFragment() instanceof ShareTargetListener) {
            setShareTargetListener((ShareTargetListener) getParentFragment());
        }
    }

    /**
     * performs the share Actions, or shows a hint if no account is selected
     */
    public void onDone() {
        // Entry point for the host's done action; it needs at least one switch on.
        boolean isSharing = twitterSwitch.isChecked() || facebookSwitch.isChecked();
        if (isSharing) {
            performShare();
        } else {
            Toast.makeText(getActivity(), getActivity().getString(R.string.sharing_no_account_selected), Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FailureResult result) {
        loadingContainer.setVisibility(View.INVISIBLE);
        Exception e = result.getException();
        if (e instanceof SocketException && e.getMessage().equalsIgnoreCase("no connection")) {
            Toast.makeText(getActivity(), R.string.no_network, Toast.LENGTH_LONG).show();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SocialPostResult result) {
        // A pending target intent gets its text from the gplus part of the response: the decorated
        // message, and when a URL U exists, the message followed by a blank line (\r\n\r\n) and U.
        if (pendingShareIntent != null) {
            combinedResponse = result.getResponse();

            loadingContainer.setVisibility(View.INVISIBLE);
            SocialMediaPostResponse gplusResponse = result.getResponse().getGplus();

            String postMessage;
            if (TextUtils.isEmpty(gplusResponse.getUrl())) {
                postMessage = ShareIntentFactory.decorateText(gplusResponse.getMessage(), sharingInfo.isSendText());
            } else {
                postMessage = ShareIntentFactory.decorateText(gplusResponse.getMessage(), sharingInfo.isSendText()) + " \r\n\r\n" + gplusResponse.getUrl();
            }
            pendingShareIntent.putExtra("com.google.android.apps.plus.CONTENT_URL", gplusResponse.getUrl());
            pendingShareIntent.putExtra(Intent.EXTRA_TEXT, postMessage);
            startActivity(pendingShareIntent);
            pendingShareIntent = null;
        } else if (sharingOptions != null && sharingOptions.savePostId) {
            sharingOptions.postId = result.getPostId();
        }
        // Every result refreshes shareUrl, so a Facebook share waiting on it can continue below.
        extractShareUrl(result.getResponse());

        if (waitingForShareUrl) {
            waitingForShareUrl = false;
            loadingContainer.setVisibility(View.INVISIBLE);
            shareWithProvider();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ShareCallbackHolder holder) {
        EventBus.getDefault().removeStickyEvent(holder);
        if (sharingInfo.isSendImage()) {
            startSharingService();
        }
        if (holder.callback != null) {
            holder.callback.onShareCallback(sharingInfo);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (sharingOptions != null) {
            outState.putSerializable("sharingOptions", sharingOptions);
        }
        if (sharingInfo != null) {
            outState.putSerializable("sharingInfo", sharingInfo);
        }
        if (combinedResponse != null) {
            outState.putSerializable("sharingResponse", combinedResponse);
        }
        outState.putBoolean("allowImageShare", imageShareAllowed);
    }


    @SuppressWarnings("unused")
    public void shareToTarget(ShareTarget shareTarget) {
        // Builds and stores the target intent, which is launched only when SocialPostResult
        // arrives. For image shares the service start is left to the ShareCallbackHolder handler;
        // otherwise task 0 starts now.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            Toast.makeText(getActivity(), R.string.no_network, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent shareIntent = ShareIntentFactory.createShareIntent(getActivity(), shareTarget, sharingInfo, sharingOptions);
        loadingContainer.setVisibility(View.VISIBLE);

        pendingShareIntent = shareIntent;
        if (sharingInfo.isSendImage()) {
            return;
        }
        startSharingService();
    }

    @Override
    public void onSuccess(FacebookApp.ShareResult postId) {
        NewRelicReporter.recordFlagMetric("facebook_sharing", "Social", true);
        notifySharingFinished();
    }

    @Override
    public void onError(Exception error) {
        // An error whose message is "Sharing aborted" counts as a user abort and shows no toast.
        if (!"Sharing aborted".equals(error.getMessage())) {
            String message = getString(R.string.sharing_failed_for_provider, getString(R.string.facebook));
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The URL is picked in the order course, link, sportActivity, taking the first one that is not
     * null; a response without a Facebook post leaves shareUrl unchanged.
     */
    private void extractShareUrl(CombinedSocialMediaPostResponse response) {
        if (response.getFacebook() == null || response.getFacebook().getPost() == null) {
            return;
        }
        shareUrl = response.getFacebook().getPost().getCourse();
        if (shareUrl == null) {
            shareUrl = response.getFacebook().getPost().getLink();
            if (shareUrl == null) {
                shareUrl = response.getFacebook().getPost().getSportActivity();
            }
        }
    }

    public void setShareTargetListener(ShareTargetListener shareTargetListener) {
        this.shareTargetListener = shareTargetListener;
    }

    /**
     * The user_friends request is offered once: the setting is cleared right away, and on success
     * facebookPermissionListener resumes with continueSharing. Without the Facebook switch, the
     * setting or a missing permission, sharing continues directly.
     */
    protected void performShare() {

        final boolean facebookFriendsRequested = AppSettingsHolder.getSettings().showFriendsPermissionRequest.get();

        if (facebookSwitch.isChecked() && facebookFriendsRequested && !FacebookAppProvider.getFacebookApp(getActivity()).hasPermission("user_friends")) {
            FacebookAppProvider.getFacebookApp(getActivity()).requestExtendedPermission(getActivity(), "user_friends", true, facebookPermissionListener);
            AppSettingsHolder.getSettings().showFriendsPermissionRequest.set(false);
        } else {
            continueSharing();
        }

        EventPublisher.releaseEvents(1027L, getActivity());
    }

    private void initViews(View root) {
        imageDivider = root.findViewById(R.id.fragment_sharing_image_divider);
        appsContainer = (ShareAppsLayout) root.findViewById(R.id.fragment_sharing_apps_container);
        twitterSwitch = (SwitchCompat) root.findViewById(R.id.fragment_sharing_switch_twitter);
        facebookSwitch = (SwitchCompat) root.findViewById(R.id.fragment_sharing_switch_facebook);
        loadingContainer = root.findViewById(R.id.fragment_sharing_loading_container);
        facebookAccountName = (TextView) root.findViewById(R.id.fragment_sharing_facebook_account_name);
        twitterAccountName = (TextView) root.findViewById(R.id.fragment_sharing_twitter_account_name);

        facebookSwitch.setOnCheckedChangeListener(facebookCheckedListener);
        twitterSwitch.setOnCheckedChangeListener(twitterCheckedListener);
        imageShareLayout = root.findViewById(R.id.layout_image_share);
        // The China mainland region hides the Facebook/Twitter row, swaps the image-share icon and
        // shows the WeChat item only when that app is installed.
        if (UserPreferences.getInstance().isChinaMainlandRegion()) {
            root.findViewById(R.id.fragment_sharing_fb_twitter).setVisibility(View.GONE);
            ((ImageView) root.findViewById(R.id.layout_image_share_icon)).setImageResource(R.drawable.share_image_china);
            boolean wechatIsAvailable = PackageUtils.isAppInstalled(getContext(), "com.tencent.mm");
            View layoutWechat = root.findViewById(R.id.fragment_sharing_item_wechat);
            if (wechatIsAvailable) {
                layoutWechat.setVisibility(View.VISIBLE);
                layoutWechat.setOnClickListener(new DelegatingClickListener(this));
            }
        }
    }

    /**
     * Targets the WeChat image-share screen directly. The subject falls back to the app name when
     * none is set.
     */
    final void shareToWeChatImage(@SuppressWarnings("UnusedParameters") View view) {
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            Toast.makeText(getActivity(), R.string.no_network, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setPackage("com.tencent.mm");
        intent.setClassName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
        String subject = (sharingInfo != null && !TextUtils.isEmpty(sharingInfo.getSubject())) ? sharingInfo.getSubject() : ProjectConfiguration.getInstance().getAppname(getContext());
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        if (sharingOptions.imageUri != null) {
            // A query parameter with the current milliseconds makes each share pass a distinct
            // URI; read access is granted both by flag and explicitly to the package.
            Uri uri = Uri.parse(sharingOptions.imageUri).buildUpon().appendQueryParameter("updatedAt", String.valueOf(System.currentTimeMillis())).build();
            intent.setType("image/png");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.setFlags(intent.getFlags() | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            getContext().grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setType("text/plain");
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // As in shareToTarget, the intent waits for SocialPostResult, and image shares defer the
        // service start.
        pendingShareIntent = intent;
        if (sharingInfo.isSendImage()) {
            return;
        }
        startSharingService();
    }

    /**
     * The name is loaded asynchronously. It is written only while the switch is enabled, so the
     * app-not-installed hint set in onResume is not overwritten.
     */
    private void updateFacebookAccountName() {
        if (sharingOptions.showCaption) {
            FacebookAppProvider.getFacebookApp(getActivity()).requestMe(new FacebookApp.MeResponseListener() {
                @Override
                public void onSuccess(FacebookMeResponse response) {
                    facebookAccountName.setVisibility(View.VISIBLE);
                    if (facebookSwitch.isEnabled()) {
                        facebookAccountName.setText(String.format("%s %s", response.getFirstName(), response.getLastName()));
                    }
                }

                @Override
                public void onError(int errorCode) {
                    facebookAccountName.setVisibility(View.GONE);
                }
            });
        } else {
            facebookAccountName.setVisibility(View.GONE);
        }
    }


    private void updateTwitterAccountName() {
        // Shown as "@" plus the user name, only when Twitter is selected and logged in.
        if (sharingOptions.allowEdit && twitterSession.isLoggedIn()) {
            twitterAccountName.setVisibility(View.VISIBLE);
            twitterAccountName.setText("@" + twitterSession.getUsername());
        } else {
            twitterAccountName.setVisibility(View.GONE);
        }
    }

    final void onImageShareClicked(@SuppressWarnings("UnusedParameters") View ignoredV) {
        launchImageShare();
    }

    private void setupImageShare() {
        // The row is visible only when the arguments or saved state allowed image sharing.
        imageShareLayout.setOnClickListener(new PopupClickForwarder(this));
        imageShareLayout.setVisibility(imageShareAllowed ? View.VISIBLE : View.GONE);
    }

    private void setupAppsContainer() {
        // The light theme offers apps that accept image/png, otherwise text/plain. Each tapped
        // view carries its ShareTarget as its tag.
        appsContainer.setup(sharingOptions.useLightTheme ? "image/png" : "text/plain", new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                ShareTarget shareTarget = (ShareTarget) v.getTag();
                if (shareTargetListener != null) {
                    shareTargetListener.onShareTargetSelected(shareTarget);
                } else {
                    shareToTarget(shareTarget);
                }
                if (getActivity() instanceof SharingActivity) {
                    ((SharingActivity) getActivity()).resetShare();
                }
            }
        });
    }


    /**
     * Task 0 posts the content to the server; the answer comes back as a SocialPostResult or
     * FailureResult event.
     */
    private void startSharingService() {
        Intent shareIntent = new Intent(getActivity(), SharingService.class);
        shareIntent.putExtra("intent_extra_sharing_data", sharingInfo);
        shareIntent.putExtra("intent_extra_sharing_options", sharingOptions);
        shareIntent.putExtra("intent_extra_task", 0);
        getActivity().startService(shareIntent);
    }


    private void continueSharing() {
        // Tracking events are sent only when the data names an event source, one per selected
        // network.
        if (sharingInfo.getEventSource() != null) {
            if (sharingOptions.showCaption) {
                TrackingReporterAccess.getTrackingReporter2().trackEvent(getActivity(), "social_sharing", "facebook", "share." + sharingInfo.getEventSource(), null);
                facebookShared = true;
            }

            if (sharingOptions.allowEdit) {
                twitterShared = true;
                TrackingReporterAccess.getTrackingReporter2().trackEvent(getActivity(), "social_sharing", "twitter", "share." + sharingInfo.getEventSource(), null);
            }
        }

        // Twitter posting runs in SharingService as task 2, reusing combinedResponse when one
        // exists.
        if (sharingOptions.allowEdit) {
            Intent shareIntent = new Intent(getActivity(), SharingService.class);
            shareIntent.putExtra("intent_extra_sharing_options", sharingOptions);
            shareIntent.putExtra("intent_extra_sharing_data", sharingInfo);
            shareIntent.putExtra("intent_extra_task", 2);

            if (combinedResponse != null) {
                shareIntent.putExtra("intent_extra_combined_social_media_response", combinedResponse);
            }
            Toast.makeText(getActivity(), R.string.sharing_started_in_background, Toast.LENGTH_SHORT).show();
            getActivity().startService(shareIntent);
        }

        // Without Facebook the flow ends here; otherwise shareWithProvider handles Facebook.
        if (!sharingOptions.showCaption) {
            notifySharingFinished();
        } else {
            shareWithProvider();
        }
    }

    private void shareWithProvider() {
        // Three routes: with the light theme the image goes to the Facebook app; without a
        // shareUrl the service is asked for one and SocialPostResult resumes here; otherwise the
        // link is shared.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            Toast.makeText(getActivity(), R.string.no_network, Toast.LENGTH_SHORT).show();
            return;
        }
        if (sharingOptions.useLightTheme) {
            shareToFacebookApp(sharingOptions.imageUri);
            notifySharingFinished();
        } else if (shareUrl == null) {
            waitingForShareUrl = true;
            loadingContainer.setVisibility(View.VISIBLE);
            startSharingService();
        } else {
            // The Facebook SDK link class is checked at runtime before use.
            if (ClassUtils.isClassAvailable("com.facebook.share.model.ShareLinkContent")) {
                shareViaLinkUrl();
            } else {
                String message = getString(R.string.sharing_failed_for_provider, getString(R.string.facebook));
                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * getLinkShareUrl runs on a worker thread. Its callback returns to the UI thread only while
     * the activity is alive, then hides the loader and opens native sharing with shareUrl.
     */
    private void shareViaLinkUrl() {
        loadingContainer.setVisibility(View.VISIBLE);
        final Thread urlThread = new Thread() {
            public void run() {
                ProjectConfiguration.getInstance().getLinkShareUrl(new SharingService.UrlCallback() {
                    @Override
                    public void onTextReceived(String text) {
                        if (getActivity() == null || getActivity().isFinishing()) return;
                        getActivity().runOnUiThread(new UrlThreadRunnable(this));
                    }

                    private void shareNativeUrl() {
                        loadingContainer.setVisibility(View.INVISIBLE);
                        FacebookAppProvider.getFacebookApp(getActivity()).openNativeUrlSharing(getActivity(), shareUrl, SharingFragment.this);
                    }

                    private class UrlThreadRunnable implements Runnable {
                        SharingService.UrlCallback urlCallback;

                        public UrlThreadRunnable(SharingService.UrlCallback callback) {
                            urlCallback = callback;
                        }

                        @Override
                        public void run() {
                            shareNativeUrl();
                        }
                    }
                }, sharingOptions.imageUri, sharingOptions.subtitle);
            }
        };
        urlThread.start();
    }

    /**
     * imageSource must be a parseable URI string. As with WeChat, a timestamp parameter and an
     * explicit grant give the Facebook app read access.
     */
    private void shareToFacebookApp(String imageSource) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setPackage("com.facebook.katana");
        Uri uri = Uri.parse(imageSource).buildUpon().appendQueryParameter("updatedAt", String.valueOf(System.currentTimeMillis())).build();
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setFlags(intent.getFlags() | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        getActivity().grantUriPermission("com.facebook.katana", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Completion goes to a listening parent fragment, else to a listening activity; with neither,
     * the activity is finished.
     */
    private void notifySharingFinished() {
        if (getParentFragment() instanceof SharingFinishedListener) {
            ((SharingFinishedListener) getParentFragment()).onSharingFinished();
        } else if (getActivity() instanceof SharingFinishedListener) {
            ((SharingFinishedListener) getActivity()).onSharingFinished();
        } else {
            getActivity().finish();
        }
    }


    /**
     * Posted to the UI thread and rechecked there, since the fragment may be detached by then;
     * exceptions are only logged.
     */
    private void showFacebookRelogin() {
        try {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!isAdded() || getActivity() == null) return;
                    UserPreferences userPreferences = UserPreferences.getInstance();
                    DialogUtils.createFacebookLoginDialog(
                            getActivity(), getString(R.string.facebook_relogin_message),
                            R.string.facebook_login_expired, facebookLoginListener, userPreferences.isLoggedInUser());
                }
            });
        } catch (Exception e) {
            LogFacade.e("SharingFragment", e.getMessage(), e);
        }
    }

    /**
     * Turning the switch on selects Facebook and starts authorization when no session exists; the
     * result arrives in facebookLoginListener.
     */
    private void onFacebookChecked() {
        if (facebookSwitch.isChecked()) {
            sharingOptions.showCaption = true;
            if (!FacebookAppProvider.getFacebookApp(getActivity()).hasValidSession()) {
                FacebookAppProvider.getFacebookApp(getActivity()).authorize(getActivity(), facebookLoginListener);
            }
        } else {
            sharingOptions.showCaption = false;
        }
    }

    private void launchImageShare() {
        startActivity(new Intent(getActivity(), ImageShareActivity.class));
    }

    /**
     * Implemented by a parent fragment or activity that wants to handle the end of sharing instead
     * of having the activity finished.
     */
    public interface SharingFinishedListener {
        void onSharingFinished();
    }
}
