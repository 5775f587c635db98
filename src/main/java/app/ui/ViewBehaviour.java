package app.ui;

import android.content.Context;
import android.support.v4.util.LongSparseArray;
import android.view.View;
import android.view.Window;

/**
 * A {@link ViewBehaviour} shows a {@link TutorialBubble} for a specific view, by using the {@link ViewBehaviour#getAnchorView()} method.
 */
public abstract class ViewBehaviour extends BaseTracker {

    private final Window window;
    protected final View anchorView;
    protected final Context context;
    private final Long behaviourId;

    private TutorialBubble dialog;

    public ViewBehaviour(Window window, View anchorView, Context context, Long behaviourId) {
        this.window = window;
        this.anchorView = anchorView;
        this.context = context;
        this.behaviourId = behaviourId;
    }

    /**
     * A null anchor completes the task at once with no bubble. Otherwise the task completes when
     * the bubble is dismissed.
     */
    @Override
    public void handleEvent(TaskQueue.TaskCallback callback) {
        TutorialBubble.Builder builder = new TutorialBubble.Builder(this.context);
        View anchorView = getAnchorView();
        if (anchorView == null) {
            callback.onTaskDone(true);
            return;
        }
        builder.setDismissListener(new TutorialBubble.DismissListener() {
            @Override
            public void onDismiss() {
                callback.onTaskDone(true);
            }
        });
        dialog = createDialog(builder);

        // Runs whether or not createDialog returned a bubble.
        EventPublisher.releaseEvents(behaviourId, this.context);

        if (dialog != null) {
            dialog.show(window, anchorView);
        }
    }

    /**
     * Dismisses the bubble only if one was created, because dialog is null before handleEvent.
     */
    @Override
    public void destroy() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Return the view that this {@link ViewBehaviour} should be anchored to.
     *
     * If null is returned, no {@link TutorialBubble} is shown.
     */
    public View getAnchorView() {
        return anchorView;
    }

    /**
     * Return a {@link TutorialBubble} which should be shown.
     */
    public abstract TutorialBubble createDialog(TutorialBubble.Builder builder);

    /**
     * Tablets never track view behaviours; other devices defer to the base rule.
     */
    @Override
    public boolean shouldTrack(LongSparseArray<TrackedEvent> metas) {
        if (DeviceInfo.isTablet(context)) {
            return false;
        }
        return super.shouldTrack(metas);
    }
}
