/*
 * Connects a player's event bus to the playback actions of BasePlayerBinder: most anonymous
 * subscribers wait for one event class and call one binder method such as prepare, release, stop,
 * end, hide, setRange, refresh or updateProgress. The constructors register the subscribers on the
 * player's bus, and unregisterListeners removes them. savedDuration is captured when the player
 * reports ready and is shared by the progress and position-save handlers. The skipFirstUpdate flag
 * makes the first HideEvent a no-op.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class PlayerEventBinder extends BasePlayerBinder {

    /**
     * Source of the event bus and of the current position, duration and completion state read by
     * the handlers.
     */
    private final Player player;

    /**
     * Records the player's duration when a PlayerReadyEvent arrives; the cast in onEvent assumes
     * only that event class reaches this listener.
     */
    private final DurationListener durationListener = new DurationListener() {
        @Override
        public void onEvent(Event event) {
            onPlayerReady((PlayerReadyEvent) event);
        }
        public void onPlayerReady(PlayerReadyEvent playerReadyEvent) {
            PlayerEventBinder.this.savedDuration = player.getDuration();
        }
    };

    /**
     * On reset, collapses the range to a single point, passing the current position as both start
     * and end.
     */
    private final EventSubscriber<ResetEvent> resetListener = new EventSubscriber() {
        @Override
        public Class<ResetEvent> getEventClass() {
            return ResetEvent.class;
        }

        @Override
        public void onEvent(Event event) {
            onResetEvent((ResetEvent) event);
        }
        public void onResetEvent(ResetEvent resetEvent) {
            PlayerEventBinder.this.setRange(PlayerEventBinder.this.getPosition(), PlayerEventBinder.this.getPosition());
        }
    };

    /**
     * Refreshes the binder whenever a CrmModel event arrives.
     */
    private final EntityTypeProvider pauseListener = new EntityTypeProvider() {
        @Override
        public void onEvent(Event event) {onCrmModel((CrmModel) event);}
        public void onCrmModel(CrmModel crmModel) {
            assert(PlayerEventBinder.this != null);
            if(PlayerEventBinder.this==null) return;
            PlayerEventBinder.this.refresh();
        }

    };

    /**
     * Calls prepare() on every PauseEvent.
     */
    private final EventSubscriber<PauseEvent> prepareListener = new EventSubscriber() {
        @Override
        public Class<PauseEvent> getEventClass() {
            return PauseEvent.class;
        }

        @Override
        public void onEvent(Event event) {
            onPauseEvent((PauseEvent) event);
        }
        public void onPauseEvent(PauseEvent pauseEvent) {
            assert(PlayerEventBinder.this != null);
            if(PlayerEventBinder.this==null) return;
            PlayerEventBinder.this.prepare();
        }
    };

    /**
     * Set by the first HideEvent and never cleared in this class, so only one HideEvent over the
     * binder's lifetime is skipped.
     */
    private boolean skipFirstUpdate = false;

    /**
     * Calls release() when a RequestStorageException event arrives.
     */
    private final EventSubscriber<RequestStorageException> releaseListener = new EventSubscriber() {
        @Override
        public Class<RequestStorageException> getEventClass() {
            return RequestStorageException.class;
        }

        @Override
        public void onEvent(Event event) {
            onRequestStorageException((RequestStorageException) event);
        }
        public void onRequestStorageException(RequestStorageException requestStorageException) {
            assert(PlayerEventBinder.this != null);
            if(PlayerEventBinder.this==null) return;
            PlayerEventBinder.this.release();
        }
    };

    /**
     * Calls stop() when a DefaultOperation event arrives.
     */
    private final EventSubscriber<DefaultOperation> stopListener = new EventSubscriber() {
        @Override
        public Class<DefaultOperation> getEventClass() {
            return DefaultOperation.class;
        }

        @Override
        public void onEvent(Event event) {
            onDefaultOperation((DefaultOperation) event);
        }
        public void onDefaultOperation(DefaultOperation defaultOperation) {
            PlayerEventBinder.this.stop();
        }
    };

    /**
     * Declared with its type argument, so onEvent receives EmptyConfigExtension directly without a
     * cast.
     */
    private final EventSubscriber<EmptyConfigExtension> endListener = new EventSubscriber<EmptyConfigExtension>() {
        @Override
        public Class<EmptyConfigExtension> getEventClass() {
            return EmptyConfigExtension.class;
        }

        @Override
        public void onEvent(EmptyConfigExtension emptyConfigExtension) {
            PlayerEventBinder.this.end();
        }
    };

    /**
     * Hides the binder on each HideEvent except the first one.
     */
    private final EventSubscriber<HideEvent> firstUpdateListener = new EventSubscriber() {
        @Override
        public Class<HideEvent> getEventClass() {
            return HideEvent.class;
        }

        @Override
        public void onEvent(Event event) {
            onHideEvent((HideEvent) event);
        }

        public void onHideEvent(HideEvent hideEvent) {
            assert(PlayerEventBinder.this != null);
            if(PlayerEventBinder.this==null) return;
            // The first event only sets the flag; later ones hide.
            if (!skipFirstUpdate) {
                skipFirstUpdate = true;
                return;
            }

            PlayerEventBinder.this.hide();
        }
    };

    private final EventSubscriber<PlaybackProgressEvent> positionSaveListener = new EventSubscriber() {
        @Override
        public Class<PlaybackProgressEvent> getEventClass() {
            return PlaybackProgressEvent.class;
        }

        @Override
        public void onEvent(Event event) {
            onPlaybackProgress((PlaybackProgressEvent) event);
        }
        public void onPlaybackProgress (PlaybackProgressEvent progressSaveEvent) {
            // Skips saving when the position sits at an end that has grown past the ready-time
            // duration. For example, with savedDuration 30000 and position and duration both
            // 30500, nothing is saved. While savedDuration is still 0, every event saves.
            if(savedDuration > 0 && player.getCurrentPosition() == player.getDuration() && player.getDuration() > savedDuration) return;
            PlayerEventBinder.this.savePosition(player.getCurrentPosition());
        }
    };

    /**
     * Duration captured at player-ready time; it stays 0 until a PlayerReadyEvent is handled, and
     * 0 disables the end-growth guards.
     */
    public int savedDuration;

    /**
     * Turns each ShowEvent into an updateProgress call, reporting either the current position or
     * the full duration.
     */
    private final EventSubscriber<ShowEvent> progressListener = new EventSubscriber() {
        @Override
        public Class<ShowEvent> getEventClass() {
            return ShowEvent.class;
        }

        @Override
        public void onEvent(Event event) {
            onShowEvent((ShowEvent) event);
        }

        public void onShowEvent(ShowEvent progressEvent) {
            int currentPosition = player.getCurrentPosition();
            // Same end-growth guard as the position-save handler, so neither the progress nor the
            // saved position jumps to a longer end.
            if(savedDuration > 0 && currentPosition == player.getDuration() && player.getDuration() > savedDuration) return;
            // At the start of a completed run or close to the end, report the full duration.
            if((currentPosition == 0 && player.isCompleted()) || player.getDuration() < currentPosition+500){
                // A zero duration falls back to savedDuration. With duration 0, the test 0 <
                // position + 500 holds for any position from 0 up, so this branch is taken.
                if (player.getDuration() == 0) {
                    PlayerEventBinder.this.updateProgress(savedDuration);
                } else {
                    PlayerEventBinder.this.updateProgress(player.getDuration());
                }
            } else {
                // Reached only away from the end, e.g. duration 60000 and position 59000, since
                // 60000 < 59500 is false; position 59600 would instead report 60000.
                PlayerEventBinder.this.updateProgress(currentPosition);
            }
        }
    };

    /**
     * Passes the seek's start and end straight to setRange.
     */
    private final EventSubscriber<SeekEvent> rangeListener = new EventSubscriber() {
        @Override
        public Class<SeekEvent> getEventClass() {
            return SeekEvent.class;
        }

        @Override
        public void onEvent(Event event) {
            onSeek((SeekEvent) event);
        }
        public void onSeek(SeekEvent seekEvent) {
            PlayerEventBinder.this.setRange(seekEvent.getStart(), seekEvent.getEnd());
        }
    };

    /**
     * Starts with an empty viewability-tracker list.
     */
    public PlayerEventBinder(Context context, AdRequest adRequest, Player player, String c) {
        this(context, adRequest, player, new ArrayList<ViewabilityTracker>(), c);
    }

    public PlayerEventBinder(Context context, AdRequest adRequest, Player player, String c, @Nullable Bundle imaContext) {
        this(context, adRequest, player, new ArrayList<ViewabilityTracker>(), c, imaContext);
    }

    /**
     * Subscribes all eleven listeners to the player's bus.
     */
    public PlayerEventBinder(Context context, AdRequest adRequest, Player player, List<ViewabilityTracker> arrayList, String c) {
        super(context, adRequest, player, arrayList, c);
        this.player = player;
        player.getEventBus().subscribe(pauseListener);
        player.getEventBus().subscribe(positionSaveListener);
        player.getEventBus().subscribe(prepareListener);
        player.getEventBus().subscribe(firstUpdateListener);
        player.getEventBus().subscribe(releaseListener);
        player.getEventBus().subscribe(progressListener);
        player.getEventBus().subscribe(rangeListener);
        player.getEventBus().subscribe(stopListener);
        player.getEventBus().subscribe(endListener);
        player.getEventBus().subscribe(durationListener);
        player.getEventBus().subscribe(resetListener);
    }

    public PlayerEventBinder(Context context, AdRequest adRequest, Player player, List<ViewabilityTracker> arrayList, String c, @Nullable Bundle imaContext) {
        // Registers nine listeners; rangeListener and durationListener are not subscribed here, so
        // seeks do not set the range and savedDuration stays 0.
        super(context, adRequest, player, arrayList, c, imaContext);
        this.player = player;
        player.getEventBus().subscribe(pauseListener);
        player.getEventBus().subscribe(positionSaveListener);
        player.getEventBus().subscribe(prepareListener);
        player.getEventBus().subscribe(firstUpdateListener);
        player.getEventBus().subscribe(releaseListener);
        player.getEventBus().subscribe(progressListener);
        player.getEventBus().subscribe(stopListener);
        player.getEventBus().subscribe(endListener);
        player.getEventBus().subscribe(resetListener);
    }

    /**
     * Anonymous listeners hold a reference to this binder, so the bus keeps it reachable until
     * these unsubscribes run.
     */
    public void unregisterListeners() {
        player.getEventBus().unsubscribe(pauseListener);
        player.getEventBus().unsubscribe(positionSaveListener);
        player.getEventBus().unsubscribe(prepareListener);
        player.getEventBus().unsubscribe(firstUpdateListener);
        player.getEventBus().unsubscribe(releaseListener);
        player.getEventBus().unsubscribe(progressListener);
        player.getEventBus().unsubscribe(rangeListener);
        player.getEventBus().unsubscribe(stopListener);
        player.getEventBus().unsubscribe(endListener);
        player.getEventBus().unsubscribe(durationListener);
        player.getEventBus().unsubscribe(resetListener);
    }

}
