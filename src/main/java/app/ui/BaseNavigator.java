/*
 * Navigation helper that puts a fixed list of default steps in front of each list a subclass
 * passes to navigate or navigateWalk. It then hands the combined list to the shared
 * NavigationQueue, which throws away whatever steps were still pending.
 */
package app.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dradatro.android.deeplinking.engine.data.DeepLinkOpenType;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class BaseNavigator {

    protected Context context;
    private final List<NavigationStep> defaultSteps;

    /**
     * A null varargs array becomes an empty list. Otherwise Arrays.asList gives a fixed-size list
     * backed by the caller's array.
     */
    public BaseNavigator(@NonNull Context context, @Nullable NavigationStep... defaultSteps) {
        this.context = context;
        if (defaultSteps == null) {
            this.defaultSteps = Collections.emptyList();
        } else {
            this.defaultSteps = Arrays.asList(defaultSteps);
        }
    }

    protected final void navigateWalk(@NonNull List<NavigationStep> steps) {
        navigate(steps, DeepLinkOpenType.Walk);
    }

    protected final void navigate(@NonNull List<NavigationStep> steps, @NonNull DeepLinkOpenType openType) {
        // The caller's list is changed in place and must allow insertion. An Arrays.asList or
        // unmodifiable list would throw UnsupportedOperationException here.
        steps.addAll(0, this.defaultSteps);
        NavigationQueue.getInstance().setSteps(steps, openType);
    }

}
