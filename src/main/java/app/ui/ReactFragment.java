/*
 * Hosts one React application in a root view that is created fresh for each view lifecycle. The
 * first onResume after the view exists starts the application through the shared ReactManager. The
 * started flag records whether that start left an instance manager on the view. Every resume and
 * pause is forwarded to the manager, and the current activity is set first. onDestroyView tears
 * down only what was started and clears the flag, so a recreated view starts again.
 */
package app.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dradatro.android.content.react.props.ScreenProps;
import com.facebook.react.ReactRootView;

/**
 * A screen rendered by the React content: runs the React application named by its "mode"
 * argument, with its arguments as launch props, in a root view.
 */
public class ReactFragment extends Fragment {
    private ReactRootView reactRootView;
    private boolean started;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        reactRootView = new ReactRootView(inflater.getContext());
        return reactRootView;
    }

    public ReactRootView getReactRootView() {
        return reactRootView;
    }

    protected String getMode() {
        Bundle arguments = getArguments();
        // Without arguments this is null, and then the mode passed to the manager is null too.
        return arguments != null ? arguments.getString(ScreenProps.KEY_MODE) : null;
    }

    @Override
    public void onResume() {
        super.onResume();
        ReactManager manager = ReactManager.getInstance();
        // Set on every resume and before the start call, so the start sees the activity that now
        // hosts the fragment.
        manager.setCurrentActivity(getActivity());
        if (!started) {
            manager.startReactApplication(reactRootView, getArguments(), getMode());
            // If the start left no instance manager on the root view, started stays false and the
            // next resume tries again.
            started = reactRootView.getReactInstanceManager() != null;
        }
        manager.onResume(getMode());
    }

    @Override
    public void onPause() {
        super.onPause();
        ReactManager.getInstance().onPause();
    }

    /** Back goes to the React content while it runs. */
    public boolean onBackPressed() {
        // Returns false while the React app has not started, which leaves back handling to the
        // caller.
        return started && ReactManager.getInstance().getActivityTracker().onBackPressed();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (started) {
            reactRootView.unmountReactApplication();
            ReactManager.getInstance().onDestroy();
            started = false;
        }
        reactRootView = null;
    }
}
