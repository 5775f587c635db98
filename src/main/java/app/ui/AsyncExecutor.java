/*
 * Abstract thread-dispatch contract: implementations report whether the caller is on the main
 * thread, post work to it, or run work in the background.
 */
package app.ui;

import android.support.annotation.NonNull;
import android.support.annotation.RestrictTo;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public abstract class AsyncExecutor {

    public abstract boolean isMainThread();

    public abstract void postToMainThread(@NonNull Runnable runnable);

    public abstract void executeOnBackground(@NonNull Runnable runnable);
}
