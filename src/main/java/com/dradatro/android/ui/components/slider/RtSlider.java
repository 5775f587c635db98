/*
 * Maps an int value range onto the seek bar's 0..max progress. The first zone's start is the
 * lowest value, the last zone's end is the highest, and each progress step is stepping values
 * wide. setZones and setStepping keep the current value while they rebuild the max. Every progress
 * change, whether made by code or by the user, goes through onProgressChanged, which feeds three
 * streams: every value, the user's values only, and the zone that holds the value.
 */
package com.dradatro.android.ui.components.slider;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.AttributeSet;
import android.widget.SeekBar;

import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

/**
 * A seek bar over a range of values cut into zones (each with a color and a description), moving
 * in steps; it reports its value, the user's changes and the zone the value lies in.
 */
public class RtSlider extends AppCompatSeekBar implements SeekBar.OnSeekBarChangeListener {

    /** The values from start to end (inclusive), with the zone's color and data (its description). */
    public static class SeekBarZone {
        private final int start;
        private final int end;
        @Nullable
        private final Integer color;
        @Nullable
        private final Object data;

        public SeekBarZone(int start, int end, @Nullable Integer color, @Nullable Object data) {
            this.start = start;
            this.end = end;
            this.color = color;
            this.data = data;
        }

        public int getStart() {
            return start;
        }

        public int getEnd() {
            return end;
        }

        @Nullable
        public Integer getColor() {
            return color;
        }

        @Nullable
        public Object getData() {
            return data;
        }

        /**
         * Both ends count: with zones 0..20 and 21..100, the value 20 lies in the first zone and
         * 21 in the second.
         */
        boolean contains(int value) {
            return value >= start && value <= end;
        }
    }

    /**
     * A BehaviorSubject hands each new subscriber the latest value at once, so a late observer
     * still sees the current value.
     */
    private final BehaviorSubject<Integer> progressChanges = BehaviorSubject.create();
    /**
     * A PublishSubject replays nothing, so only user changes made after subscribing arrive.
     */
    private final PublishSubject<Integer> changes = PublishSubject.create();
    private final BehaviorSubject<SeekBarZone> zoneChanges = BehaviorSubject.create();
    /**
     * Zones are read in list order and taken to run from low to high; min and max come from the
     * first and last entry only.
     */
    private List<SeekBarZone> zones = Collections.emptyList();
    /**
     * Values per progress step. setStepping keeps it at 1 or more, because updateMax and
     * setProgressValue divide by it.
     */
    private int stepping = 1;
    private long animationDuration = 150;

    public RtSlider(Context context) {
        this(context, null);
    }

    public RtSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The slider listens to itself. SeekBar holds a single listener, so setting another one
        // would cut off all three streams.
        setOnSeekBarChangeListener(this);
    }

    public void setZones(List<SeekBarZone> zones) {
        // The value is read with the old zones and set again after updateMax, so it stays put
        // while the progress index under it changes.
        int value = getProgressValue();
        this.zones = zones;
        updateMax();
        setProgressValue(value);
    }

    public void setStepping(int stepping) {
        int value = getProgressValue();
        this.stepping = Math.max(1, stepping);
        updateMax();
        setProgressValue(value);
    }

    public void setAnimationDuration(long animationDuration) {
        this.animationDuration = animationDuration;
    }

    public int getProgressValue() {
        // Example: zones starting at 10, stepping 5 and progress 3 give 10 + 3 * 5 = 25.
        return getMinValue() + getProgress() * stepping;
    }

    public void setProgressValue(int value) {
        setProgressValue(value, false);
    }

    public void setProgressValue(int value, boolean animate) {
        // Rounds to the nearest step. With min 0 and stepping 5, the value 37 gives 7.4, so
        // progress 7 and value 35. ProgressBar keeps the result within 0..max.
        int progress = Math.round((value - getMinValue()) / (float) stepping);
        if (animate) {
            // The animator sets progress frame by frame, with fromUser false. Each frame therefore
            // reaches the value and zone streams but never getChanges.
            ObjectAnimator.ofInt(this, "progress", progress).setDuration(animationDuration).start();
        } else {
            setProgress(progress);
        }
    }

    /** Every value the slider takes. */
    public Observable<Integer> getProgressChanges() {
        return progressChanges;
    }

    /** The values the user sets. */
    public Observable<Integer> getChanges() {
        return changes;
    }

    /** The zone of the value, on each change of zone. */
    public Observable<SeekBarZone> getZoneChanges() {
        // SeekBarZone does not override equals, so a repeat of the same zone object is dropped,
        // while a new object with equal bounds passes through.
        return zoneChanges.distinctUntilChanged();
    }

    /** The x position of the value on the track. */
    public float progressToX(int value) {
        // The range is at least 1, so empty zones or a single-value range cannot divide by zero.
        // Example: min 0, max 100, width 400 and padding 20 on each side put the value 25 at 20 +
        // 0.25 * 360 = 110.
        int range = Math.max(1, getMaxValue() - getMinValue());
        float fraction = (value - getMinValue()) / (float) range;
        return getPaddingLeft() + fraction * (getWidth() - getPaddingLeft() - getPaddingRight());
    }

    private int getMinValue() {
        return zones.isEmpty() ? 0 : zones.get(0).getStart();
    }

    private int getMaxValue() {
        return zones.isEmpty() ? 0 : zones.get(zones.size() - 1).getEnd();
    }

    private void updateMax() {
        // Integer division drops a partial last step: values 0..99 with stepping 5 give max 19, so
        // the highest reachable value is 95.
        setMax((getMaxValue() - getMinValue()) / stepping);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int value = getProgressValue();
        progressChanges.onNext(value);
        if (fromUser) {
            changes.onNext(value);
        }
        // The first zone that holds the value wins. A value in no zone sends nothing, so
        // getZoneChanges keeps the previous zone.
        for (SeekBarZone zone : zones) {
            if (zone.contains(value)) {
                zoneChanges.onNext(zone);
                break;
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
