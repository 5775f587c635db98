/*
 * Checks that the seek bar is non-null and returns an observable of its progress. Passing true
 * makes it forward only changes made by the user.
 */
package app.ui;

import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.widget.SeekBar;

public final class SeekBarObservables {
    @CheckResult
    @NonNull
    public static ValueObservable<Integer> progressChanges(@NonNull SeekBar view) {
        ObserverChecks.checkNotNull(view, "view == null");
        return new SeekBarProgressObservable(view, true);
    }
}
