/*
 * Supplies the title, CTA text and visibility streams. Any of them may be null, and
 * EmptyStatePresenter then skips that subscription.
 */
package app.ui;

import android.support.annotation.Nullable;
import io.reactivex.Observable;

public interface EmptyStateModel {
    @Nullable
    Observable<String> titleStream();

    @Nullable
    Observable<Integer> ctaTextStream();

    @Nullable
    Observable<Boolean> visibilityStream();

    void release();
}
