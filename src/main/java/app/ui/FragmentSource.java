/*
 * Adapts a support Fragment to LoaderHost through a weak reference. The context comes from the
 * hosting activity and the loader manager from the fragment.
 */
package app.ui;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;

import java.lang.ref.WeakReference;

public class FragmentSource implements LoaderHost {

    private final WeakReference<Fragment> fragmentRef;

    public FragmentSource(Fragment fragment) {
        this.fragmentRef = new WeakReference<>(fragment);
    }

    @Override
    public Context getContext() {
        Fragment fragment = fragmentRef.get();
        return fragment == null ? null : fragment.getActivity();
    }

    @Override
    public LoaderManager getLoaderManager() {
        Fragment fragment = fragmentRef.get();
        return fragment == null ? null : fragment.getLoaderManager();
    }

    @Override
    public boolean isActive() {
        Fragment fragment = fragmentRef.get();
        // Active requires four things: the fragment still exists, it is attached to an activity,
        // that activity is not finishing, and the fragment has a view. Results are therefore only
        // handed over while the fragment's UI exists.
        return fragment != null && fragment.getActivity() != null && !fragment.getActivity().isFinishing() && fragment.getView() != null;
    }
}
