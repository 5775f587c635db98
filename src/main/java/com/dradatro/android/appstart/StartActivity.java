/*
 * Launcher activity that builds a start presenter and then carries out the navigation the
 * presenter asks for through the StartContract.View methods. The constructor takes both
 * configuration objects from the application singleton and fails at once if either is missing.
 * onCreate records whether state was restored and starts a PresenterLoader, with this activity as
 * its callback. createPresenter builds the presenter from the launch intent's wasLogout extra and
 * that flag, and onPresenterReady attaches it. Activity results that arrive before the presenter
 * is attached are parked in pendingActivityResult and replayed once it is.
 */
package com.dradatro.android.appstart;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;

import com.dradatro.android.appcontextprovider.RtApplication;
import com.dradatro.android.common.logincomponent.action.AppStartActionService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import com.dradatro.android.appstart.ActivityStarter;
import app.ui.LoginActivity;
import app.ui.LogFacade;
import app.ui.DeepLinkUtil;
import com.dradatro.android.appstart.PendingActivityResult;
import app.ui.PresenterLoader;
import app.ui.StartInteractor;
import com.dradatro.android.appstart.StartNavigator;
import com.dradatro.android.appstart.StartPresenter;
import com.dradatro.android.login.additionalinfo.UserAdditionalInfoActivity;
import app.ui.AppStartConfig;
import app.ui.AppStartConfigProvider;
import app.ui.AppStartConfig2;
import app.ui.AppStartConfigProvider2;
import com.dradatro.android.login.LoginActivityIntents;
import com.dradatro.android.appstart.ExternalModules;
import app.ui.BaseView;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class StartActivity extends AppCompatActivity implements StartContract.View, PresenterLoader.Callback {

    private static String TAG = "StartActivity";

    /**
     * Request codes for startActivityForResult: openMainScreen uses requestCodeMain and
     * openLoginScreen uses requestCodeInfo. onActivityResult forwards whichever one comes back to
     * the presenter unchanged.
     */
    private static int requestCodeMain = 132;
    private static int requestCodeInfo = 999;

    /**
     * Extra key for the boolean that createIntent writes and buildPresenter reads; when the extra
     * is absent, the value read is false.
     */
    private static String wasLogoutKey = "wasLogout";

    public static final Companion Companion = new Companion(null);

    public static final void restart(Activity receiver$0, boolean wasLogout) {
        Companion.restart(receiver$0, wasLogout);
    }

    /**
     * Set once in the constructor; the appStartConfig and loginConfig lookups both go through it.
     */
    private final AppStartConfigProvider appStartConfigProvider;

    /**
     * True when onCreate received a non-null saved state bundle. buildPresenter reads it, so it
     * must be set before the loader runs.
     */
    private boolean hasSavedState;
    /**
     * Null until attachPresenter runs; onActivityResult and onNewIntent both check it before use.
     */
    private StartContract.Presenter presenter;
    /**
     * Holds at most one result that arrived before a presenter was attached; a second early result
     * replaces the first.
     */
    private PendingActivityResult pendingActivityResult;
    private final AppStartConfig appStartConfig;
    private final AppStartConfig2 loginConfig;

    /**
     * Runs at instantiation, before onCreate, so the application must already implement both
     * provider interfaces. An application that isn't an AppStartConfigProvider throws
     * ClassCastException. A null appStartConfig, an application that isn't an
     * AppStartConfigProvider2, or a null loginConfig throws IllegalStateException.
     */
    public StartActivity() throws Throwable {
        RtApplication app = RtApplication.getInstance();
        AppStartConfigProvider tmp = (AppStartConfigProvider) (!(app instanceof AppStartConfigProvider) ? null : app);
        if (tmp != null) {
            appStartConfigProvider = tmp;
        } else {
            throw (Throwable) new ClassCastException(
                    "Application needs to implement AppStartConfigProvider and return valid appStartConfig");
        }
        AppStartConfigProvider tempAppStartConfigProvider = appStartConfigProvider;
        if (!(tempAppStartConfigProvider instanceof AppStartConfigProvider)) {
            tempAppStartConfigProvider = null;
        }
        AppStartConfigProvider tempProvider = tempAppStartConfigProvider;
        AppStartConfig appStartConfig = tempProvider != null ? tempProvider.getAppStartConfig() : null;
        if (appStartConfig != null) {
            this.appStartConfig = appStartConfig;
            AppStartConfigProvider loginConfigProvider = appStartConfigProvider;
            // The same application object must also implement AppStartConfigProvider2; otherwise
            // the cast gives null and the exception below is thrown.
            AppStartConfigProvider2 tmpLoginProvider = (AppStartConfigProvider2) (!(loginConfigProvider instanceof AppStartConfigProvider2) ? null : loginConfigProvider);
            AppStartConfig2 loginConfig = tmpLoginProvider != null ? tmpLoginProvider.getLoginConfig() : null;
            if (loginConfig != null) {
                this.loginConfig = loginConfig;
                return;
            }
            throw (Throwable) new IllegalStateException(
                    "Application needs to implement LoginConfigProvider and return valid loginConfig");
        }
        throw (Throwable) new IllegalStateException(
                "Application needs to implement AppStartConfigProvider and return valid appStartConfig");
    }

    @Override
    public void launchNextScreens(boolean needLogin, boolean needAdditionalUserInfo, boolean userAdditionsMandatory, boolean showUpsell) {
        List intents = (List)new ArrayList();
        Intent intent = appStartConfig.getMainActivityIntent();
        // a push that opened the launcher: its event goes on to the main screen, which opens its link
        if (DeepLinkUtil.hasPushExtra(getIntent())) {
            intent.putExtra("PUSH_RECEIVE_EVENT", getIntent().getStringExtra("PUSH_RECEIVE_EVENT"));
        }
        // Adds two launch flags to the main intent. Their sum, 536870912 + 67108864 = 603979776,
        // is the value createIntent sets on the restart intent.
        intent.addFlags(536870912);
        intent.addFlags(67108864);

        Intrinsics.checkExpressionValueIsNotNull(intent, "mainActivityIntent");
        intents.add(intent);
        if (needLogin) {
            intents.add(new Intent((Context)StartActivity.this, LoginActivity.class));
        }
        // userAdditionsMandatory is only passed on when this branch runs; in every other case it
        // is ignored.
        if (needAdditionalUserInfo) {
            intent = UserAdditionalInfoActivity.createIntent((Context)StartActivity.this, userAdditionsMandatory);
            Intrinsics.checkExpressionValueIsNotNull(intent, "UserAdditionalInfoActivi\u2026, userAdditionsMandatory)");
            intents.add(intent);
        }
        // A null result from the config adds no screens; a non-null list is appended in its own
        // order.
        List additionalModuleIntents = appStartConfig.getAdditionalIntents(StartActivity.this);
        if (additionalModuleIntents != null) {
            intents.addAll((Collection)additionalModuleIntents);
        }
        if (showUpsell) {
            intent = ExternalModules.SharedInstance.createIntent((Context)StartActivity.this);
            intents.add(intent);
        }
        if (!intents.isEmpty()) {
            ActivityStarter.startActivities((Context)StartActivity.this, (List)intents);
        }
    }

    public static final String getWasLogoutKey() {
        return wasLogoutKey;
    }

    public static final int getRequestCodeInfo() {
        return requestCodeInfo;
    }

    public static final int getRequestCodeMain() {
        return requestCodeMain;
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void openMainScreen() {
        // Started for a result, so its return reaches onActivityResult with requestCodeMain.
        startActivityForResult(appStartConfig.getMainActivityIntent(), requestCodeMain);
    }

    @Override
    public void openLoginTour() {
        // Started with no request code, so nothing comes back through onActivityResult.
        startActivity(appStartConfig.getLoginTourIntent());
    }

    @Override
    public void startAppStartActionService() {
        final Intent intent= new Intent((Context)StartActivity.this, AppStartActionService.class);
        startService(intent);
    }

    @Override
    public void openLoginScreen() {
        Intent intent = LoginActivityIntents.createIntent((Context)StartActivity.this);
        // Uses requestCodeInfo, so the presenter sees 999 when this screen returns a result.
        startActivityForResult(intent, requestCodeInfo);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no presenter attached yet, the result is stored for attachPresenter to replay
        // instead of being dropped.
        StartContract.Presenter temp = presenter;
        if (temp == null) {
            pendingActivityResult = new PendingActivityResult(requestCode, resultCode);
        } else {
            presenter.onActivityResult(requestCode, resultCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
        // If the launching intent has this flag bit set, the activity finishes right away without
        // loading a presenter, so no presenter-driven navigation happens.
        if ((intent.getFlags() & 4194304) != 0) {
            finish();
            return;
        }

        hasSavedState = savedInstanceState != null;

        // This activity is both host and callback; its createPresenter and onPresenterReady
        // implement the loader's callback below.
        PresenterLoader presenterLoader = new PresenterLoader((FragmentActivity)StartActivity.this, (PresenterLoader.Callback)StartActivity.this);
        presenterLoader.load();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent to a running instance calls onViewAttached again on the existing presenter.
        // With no presenter yet, attachPresenter makes that call later. getIntent still returns
        // the original intent, since setIntent is not called.
        if (presenter != null) {
            presenter.onViewAttached((StartContract.View)StartActivity.this);
        }
    }

    @Override
    public void onPresenterReady(Object o) {
        StartContract.Presenter presenter = (StartContract.Presenter) o;
        attachPresenter(presenter);
    }

    public void attachPresenter(StartContract.Presenter presenter) {

        Intrinsics.checkParameterIsNotNull(presenter, "presenter");

        // Order matters: the presenter is stored first, then the view is attached, then any parked
        // result is replayed. So the presenter always sees onViewAttached before a replayed
        // onActivityResult.
        this.presenter = presenter;
        presenter.onViewAttached((StartContract.View) this);
        if (pendingActivityResult != null) {
            PendingActivityResult pendingActivityResult = this.pendingActivityResult;
            if (pendingActivityResult == null) {
                Intrinsics.throwNpe();
            }
            int requestCode = pendingActivityResult.getRequestCode();
            pendingActivityResult = this.pendingActivityResult;
            if (pendingActivityResult == null) {
                Intrinsics.throwNpe();
            }
            presenter.onActivityResult(requestCode, pendingActivityResult.getResultCode());
            // Cleared after replay so the same result is delivered only once.
            this.pendingActivityResult = null;
        }
    }

    @Override
    public Object createPresenter() {
        StartContract.Presenter presenter = buildPresenter();
        return presenter;
    }

    public StartContract.Presenter buildPresenter() {
        StartContract.Interactor startInteractor;
        // Stays false when the intent, its extras or the key is missing, or when reading the
        // extras throws.
        boolean wasLogout = false;
        try {
            Intent intent = this.getIntent();
            if (intent != null) {
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    wasLogout = extras.getBoolean(wasLogoutKey);
                }
            }
        } catch (BadParcelableException e) {
            LogFacade.warning(TAG, "Received an unknown parcelable in intent:", (Throwable)e);
        }

        startInteractor = new StartInteractor(appStartConfig, loginConfig, wasLogout);
        // Each call builds a new interactor and navigator.
        return new StartPresenter(startInteractor, new StartNavigator(), hasSavedState);
    }

    public static final class Companion {

        public final int getRequestCodeInfo() {
            return requestCodeInfo;
        }

        public final int getRequestCodeMain() {
            return requestCodeMain;
        }

        public final Intent createIntent(Context context, boolean wasLogout) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intent intent = new Intent(context, StartActivity.class);
            // buildPresenter reads this extra back when the restarted activity creates its
            // presenter.
            intent.putExtra(StartActivity.getWasLogoutKey(), wasLogout);
            intent.setFlags(603979776);
            return intent;
        }

        public final void restart(Activity activity, boolean wasLogout) {
            Intrinsics.checkParameterIsNotNull(activity, "activity");

            // finishAffinity closes this activity and the ones below it in the task that share its
            // affinity, then the fresh StartActivity is started.
            activity.finishAffinity();
            Intent intent = Companion.createIntent((Context)activity, wasLogout);
            activity.startActivity(intent);
        }

        private Companion() {
        }

        /**
         * Lets the static Companion field reach the private constructor by passing a null marker.
         */
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
