package app.ui;

import android.support.annotation.NonNull;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

public class PersistentSetting<T> {

    private Class<T> valueType;

    /**
     * the key used for persitence
     */
    private String key;

    /**
     * the default value will be returned by {@link #get()} if no value is set
     */
    private T defaultValue;

    /**
     * the currently set value
     */
    private T value;

    /**
     * indicates if the value has yet been loaded
     */
    private boolean loaded;

    /**
     * will be lazily inited on first call to {@link #observe()}
     */
    private volatile Subject<T> changeSubject;

    /**
     * storageProvider providing a backend for persistence
     */
    private StorageProvider storageProvider;

    private boolean dirty;

    public PersistentSetting(Class<T> valueType, String key, T defaultValue, StorageProvider storageProvider) {
        this.key = key;
        this.valueType = valueType;
        this.defaultValue = defaultValue;
        this.storageProvider = storageProvider;
    }

    /**
     * get the current value of this setting
     */
    @NonNull
    public T get() {
        // Storage is read at most once until invalidate is called. A stored null falls back to the
        // default.
        if (!loaded) {
            value = storageProvider.getStorage().get(key, valueType);
            loaded = true;
        }
        return (value == null) ? defaultValue : value;
    }

    /**
     * observe the current value of this setting
     */
    public Observable<T> observe() {
        // Created on first observe, seeded with the current value. distinctUntilChanged suppresses
        // repeats of an equal value.
        if (changeSubject == null) {
            synchronized (PersistentSetting.class) {
                if (changeSubject == null) {
                    changeSubject = BehaviorSubject.createDefault(get()).toSerialized();
                }
            }
        }
        return changeSubject.hide().distinctUntilChanged();
    }

    /**
     *
     * @param value if value is equals will do nothing
     * @return true, if value changed
     */
    public boolean setIfChanged(@NonNull T value) {
        // Compares against the in-memory value. A real change is written as unsynced, which marks
        // the setting dirty.
        get();
        if (this.value == null && value == null || this.value != null && this.value.equals(value)) {
            return false;
        }
        set(value, false);
        return true;
    }

    public boolean isDirty() {
        return this.dirty;
    }

    public void clearDirty() {
        this.dirty = false;
    }

    /**
     * set a new value, marked for syncing, and notify observers
     */
    public void set(@NonNull T value) {
        set(value, false);
    }

    /**
     * set a new value and notify observers
     */
    public void set(@NonNull T value, boolean synced) {
        this.value = value;
        loaded = true;
        // A value written with synced true clears dirty; anything else marks it for syncing.
        dirty = !synced;
        storageProvider.getStorage().put(key, valueType, value);
        // Observers are notified only after the value is stored.
        if (changeSubject != null) {
            changeSubject.onNext(value);
        }
    }

    /**
     * remove the stored value
     */
    public void reset() {
        storageProvider.getStorage().remove(key);
        // loaded stays true, so get returns the default without reading storage again.
        value = null;
        dirty = false;
        if (changeSubject != null) {
            changeSubject.onNext(defaultValue);
        }
    }

    public String getKey() {
        return key;
    }

    /**
     * will return true if there is not value in storage set
     */
    public boolean isMissing() {
        return !storageProvider.getStorage().contains(key);
    }

    public T getDefaultValue() {
        return defaultValue;
    }

    @Override
    public String toString() {
        T v = get();
        // Calls get, so this may load from storage.
        return v != null ? v.toString() : "null";
    }

    public void invalidate() {
        loaded = false;
    }
}
