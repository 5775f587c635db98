package app.ui;

import android.support.annotation.Nullable;

/**
 * Any stream may be null; the presenter then subscribes only to the others.
 */
public interface EmptyStateModel {
    @Nullable
    Observable4<String> titleStream();

    @Nullable
    Observable4<Integer> ctaTextStream();

    @Nullable
    Observable4<Boolean> visibilityStream();

    void release();
}
