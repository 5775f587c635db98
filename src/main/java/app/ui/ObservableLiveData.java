package app.ui;

import android.arch.lifecycle.LiveData;

/**
 * Widens LiveData's protected postValue and setValue to public; both simply delegate.
 */
public class ObservableLiveData<T> extends LiveData<T> {

    @Override
    public void postValue(T value) {
        super.postValue(value);
    }

    @Override
    public void setValue(T value) {
        super.setValue(value);
    }
}
