package app.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Headless fragment, kept across configuration changes, that holds a screen's presenters by class
 * and destroys them when it goes away for good.
 */
public final class PresenterFragment extends Fragment {
    private final Map<Class<?>, Presenter<?>> presenters = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    public Map<Class<?>, Presenter<?>> getPresenters() {
        return presenters;
    }

    public void addPresenter(Presenter<?> presenter) {
        presenters.put(presenter.getClass(), presenter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        for (Presenter<?> presenter : presenters.values()) {
            presenter.destroy();
        }
        presenters.clear();
    }
}
