/*
 * Supplies the terms-of-service presenter for an activity as a Kotlin zero-argument function. It
 * keeps presenters in a PresenterFragment added under a fixed tag, so repeated calls for the same
 * activity return the same presenter instead of building a new one.
 */
package app.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import kotlin.jvm.functions.Function0;

public final class PresenterFactory extends Lambda implements Function0 {

    final FragmentActivity activity;

    public PresenterFactory(FragmentActivity activity) {
        // Arity 0 matches Function0, and invoke only delegates to getPresenter.
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        return getPresenter();
    }

    public final Presenter getPresenter() {
        FragmentManager fragmentManager = this.activity.getSupportFragmentManager();
        LazyMode lazyMode = LazyMode.INSTANCE;
        Fragment fragment = fragmentManager.findFragmentByTag("rt-mvp-presenter");
        if (fragment == null) {
            fragment = new PresenterFragment();
            // commitNow attaches the fragment synchronously, so it is usable at once and a
            // repeated lookup by tag finds it.
            fragmentManager.beginTransaction().add(fragment, "rt-mvp-presenter").commitNow();
        }

        String tag = "rt-mvp-presenter";
        if (!(fragment instanceof PresenterFragment)) {
            // Another fragment type under this tag is an error rather than being replaced.
            throw new RuntimeException(tag + " is not a PresenterFragment");
        } else {
            PresenterFragment presenterFragment = (PresenterFragment) fragment;
            ThemedTermsOfServicePresenter presenter = (ThemedTermsOfServicePresenter) presenterFragment.getPresenters().get(ThemedTermsOfServicePresenter.class);
            Presenter result;
            if (presenter != null) {
                result = presenter;
            } else {
                result = new ThemedTermsOfServicePresenter(new ThemedTermsOfServiceModel());
                presenterFragment.addPresenter(result);
            }

            return result;
        }
    }

}
