/*
 * Keeps one app-wide list of pending navigation steps. setSteps replaces the list. Each proceed
 * call removes and runs the head step, but only when the object passed in is an instance of that
 * step's target type, so steps advance one per matching callback. A step that returns false clears
 * everything still queued.
 */
package app.ui;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dradatro.android.deeplinking.engine.data.DeepLinkOpenType;

import java.util.LinkedList;
import java.util.List;

/**
 * Thread-Safe implementation of a NavigationStep container, this has to be used as a singleton
 */
public class NavigationQueue {

    private static volatile NavigationQueue instance = null;
    /**
     * Guarded by this object's monitor. Every access goes through a synchronized method or block.
     */
    private final LinkedList<NavigationStep> steps = new LinkedList<>();

    public static NavigationQueue getInstance() {
        if (instance == null) {
            synchronized (NavigationQueue.class) {
                if (instance == null) {
                    instance = new NavigationQueue();
                }
            }
        }
        return instance;
    }

    /**
     * For modal or push open types, only the tail starting at the last ScreenStep is kept: [A, S1,
     * B, S2, C] becomes [S2, C]. With no ScreenStep in the list the queue stays empty. Other open
     * types keep the whole list.
     */
    public synchronized void setSteps(@NonNull List<NavigationStep> steps, @NonNull DeepLinkOpenType openType) {
        this.steps.clear();
        if (steps.isEmpty()) {
            return;
        }
        if (openType.isModalOrPush()) {
            for (int i = steps.size() - 1; i >= 0; i--) {
                if (steps.get(i) instanceof ScreenStep) {
                    this.steps.addAll(steps.subList(i, steps.size()));
                    return;
                }
            }
        } else {
            this.steps.addAll(steps);
        }
    }

    /**
     * proceed execution of next NavigationStep
     */
    @SuppressWarnings("unchecked")
    public <T> void proceed(T step) {

        NavigationStep nextStep;
        // Peek, type check and pop run under one lock, so two threads cannot both take the same
        // step.
        synchronized (this) {
        nextStep = peekStep();
        if (nextStep == null) {
            // don't do anything, no next step
            return;
        }

        if (!nextStep.getTarget().isInstance(step)) {
            // don't do anything, next step is not for this target
            return;
        }

        // remove step before executing
        popStep();
        }

        // The step runs outside the lock, so other threads can call setSteps or proceed while it
        // executes.
        if (!nextStep.execute(step)) {
            // currently pending steps are invalid
            clearSteps();
        }
    }

    @Nullable
    private synchronized NavigationStep peekStep() {
        if (steps.isEmpty()) {
            return null;
        }
        return steps.getFirst();
    }

    private synchronized void popStep() {
        if (steps.isEmpty()) {
            return;
        }
        steps.removeFirst();
    }

    private synchronized void clearSteps() {
        steps.clear();
    }

}
