/*
 * Observable of a seek bar's progress. Each subscription installs a listener on the bar that
 * forwards progress changes to the observer, and getValue reads the current progress straight from
 * the bar. Disposing the subscription clears the bar's listener. A seek bar holds a single change
 * listener, so a new subscription replaces the previous one's listener, and only the latest
 * subscriber keeps receiving changes.
 */
package app.ui;

import android.support.annotation.Nullable;
import android.widget.SeekBar;

final class SeekBarProgressObservable extends ValueObservable<Integer> {
    private final SeekBar seekBar;
    @Nullable
    private final Boolean matchValue;

    @Override
    protected Integer getValue() {
        return getCurrentProgress();
    }

    SeekBarProgressObservable(SeekBar seekBar, @Nullable Boolean matchValue) {
        this.seekBar = seekBar;
        this.matchValue = matchValue;
    }

    @Override
    protected void subscribeActual(Observer<? super Integer> observer) {
        // An observer rejected by ObserverChecks gets no listener and no onSubscribe call.
        if (!ObserverChecks.isObserverValid(observer)) {
            return;
        }
        ProgressChangeListener listener = new ProgressChangeListener(this.seekBar, this.matchValue, observer);
        this.seekBar.setOnSeekBarChangeListener(listener);
        observer.onSubscribe(listener);
    }

    protected Integer getCurrentProgress() {
        return this.seekBar.getProgress();
    }

    static final class ProgressChangeListener extends MainThreadDisposable implements SeekBar.OnSeekBarChangeListener {
        private final SeekBar seekBar;
        private final Boolean matchValue;
        private final Observer<? super Integer> observer;

        ProgressChangeListener(SeekBar seekBar, Boolean matchValue, Observer<? super Integer> observer) {
            this.seekBar = seekBar;
            this.matchValue = matchValue;
            this.observer = observer;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // a null matchValue accepts both user and programmatic changes
            if (!this.isDisposed() && (this.matchValue == null || this.matchValue == fromUser)) {
                this.observer.onNext(progress);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }

        @Override
        protected void onDispose() {
            this.seekBar.setOnSeekBarChangeListener(null);
        }
    }
}
