/*
 * Keeps a presenter host and a model host built around one Fragment, plus a list of string keys
 * that survives recreation through the saved-state Bundle. The private constructor restores the
 * list from the Bundle, and onSaveInstanceState writes it back under the same key, so both sides
 * must keep using that one key.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import java.util.ArrayList;

public class ClusterViewLoaderProvider {
    private static final String LOADER_SAVED_INSTANCE_KEY = "com.dradatro.android.matrioska.clusterview.ClusterViewLoaderProvider";
    private final PresenterLoaderCallbacks.FragmentPresenterHost<? extends Presenter> firstLoaderProvider;
    private final ArrayList<String> loaderProviderKeys;
    private final ModelLoaderCallbacks.FragmentHost<? extends Model> secondLoaderProvider;

    private ClusterViewLoaderProvider(PresenterLoaderCallbacks.FragmentPresenterHost<Presenter> fragmentPresenterHost, ModelLoaderCallbacks.FragmentHost<Model> fragmentHost, Bundle bundle) {
        this.loaderProviderKeys = new ArrayList<>();
        this.firstLoaderProvider = fragmentPresenterHost;
        this.secondLoaderProvider = fragmentHost;
        // A null Bundle, a missing key or a null stored list all leave the key list empty rather
        // than failing.
        if (bundle != null && bundle.containsKey(LOADER_SAVED_INSTANCE_KEY)) {
            ArrayList<String> stringArrayList = bundle.getStringArrayList(LOADER_SAVED_INSTANCE_KEY);
            if (stringArrayList != null) {
                this.loaderProviderKeys.addAll(stringArrayList);
            }
        }
    }

    public ClusterViewLoaderProvider(Fragment fragment, Bundle bundle) {
        this(new PresenterLoaderCallbacks.FragmentPresenterHost<Presenter>(fragment), new ModelLoaderCallbacks.FragmentHost<Model>(fragment), bundle);
    }

    public void onSaveInstanceState(Bundle bundle) {
        bundle.putStringArrayList(LOADER_SAVED_INSTANCE_KEY, this.loaderProviderKeys);
    }
}
