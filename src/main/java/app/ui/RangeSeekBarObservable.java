/*
 * Turns range changes on a RangeSeekBar into an RxJava stream of (min, max) pairs. Subscribing
 * must happen on the main thread; otherwise the observer gets an empty disposable and then an
 * IllegalStateException. On the main thread one RangeChangeDisposable is both handed to the
 * observer and installed as the bar's change listener, so the same object delivers values and
 * detaches itself on disposal.
 */
package app.ui;

import android.os.Looper;

import com.dradatro.android.balance.ui.views.rangeseekbar.RangeSeekBar;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.disposables.Disposables;

public final class RangeSeekBarObservable extends Observable<Pair<Integer,Integer>> {

    private final RangeSeekBar seekBar;

    public RangeSeekBarObservable(RangeSeekBar bar) {
        super();
        seekBar = bar;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        int onMainThread;
        // Comparing the current looper with the main looper detects a background thread;
        // onSubscribe must come before onError under the Observer contract.
        if (!Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            observer.onSubscribe(Disposables.empty());
            Thread thread = Thread.currentThread();
            String message = "Expected to be called on the main thread but was " + thread.getName();
            observer.onError(new IllegalStateException(message));
            onMainThread = 0;
        } else {
            onMainThread = 1;
        }

        if (onMainThread != 0) {
            RangeSeekBar seekBar = this.seekBar;
            RangeChangeDisposable disposable;
            RangeChangeDisposable listener = disposable = new RangeChangeDisposable(seekBar, observer);
            // The observer receives its disposable before the listener is attached, so it can
            // dispose before any value arrives.
            observer.onSubscribe(disposable);
            this.seekBar.setSeekBarChangeListener(listener);
        }

    }


    public static final class RangeChangeDisposable extends MainThreadDisposable implements Function2 {

        private final RangeSeekBar seekBar;
        private final Observer<? super Pair<Integer,Integer>> observer;

        public RangeChangeDisposable(RangeSeekBar bar, Observer<? super Pair<Integer,Integer>> observer) {
            super();
            this.seekBar = bar;
            this.observer = observer;
        }

        // Unboxes the listener values and forwards them.
        @Override
        public Object invoke(Object min, Object max) {
            this.onRangeChanged(((Number) min).intValue(), ((Number) max).intValue());
            return Unit.INSTANCE;
        }

        public void onRangeChanged(int min, int max) {
            // Changes that arrive after disposal are dropped instead of being sent to the
            // observer.
            if(!isDisposed()) {
                observer.onNext(TuplesKt.to(min, max));
            }
        }

        @Override
        protected void onDispose() {
            // MainThreadDisposable runs this on the main thread; clearing the listener stops the
            // bar from calling into a disposed stream.
            seekBar.setSeekBarChangeListener(null);
        }
    }
}
