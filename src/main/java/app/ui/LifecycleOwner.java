package app.ui;

import android.arch.lifecycle.Lifecycle;
import android.support.annotation.NonNull;

/**
 * A source of a non-null Lifecycle, separate from android.arch.lifecycle.LifecycleOwner.
 */
public interface LifecycleOwner {
    @NonNull
    Lifecycle getLifecycle();
}
