/*
 * Collects sync requests and runs them as one syncSamples() call. sync(false) pushes a request
 * into a debounced subject, so a burst of requests ends in a single call after delayInSeconds of
 * quiet. sync(true) calls syncSamples() at once on the caller's thread. Subclasses report progress
 * by emitting SyncState values into the state subject, and because it is a BehaviorSubject, a new
 * subscriber of getSyncStateObservable first receives the latest state.
 */
package app.ui;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Base of the app's sample sync: sync requests are collected for delayInSeconds and then run as
 * one syncSamples(); the sync reports its progress as SyncState values.
 */
public abstract class BalanceSync {

    /**
     * Serialized so that states emitted from different threads never overlap in onNext. The
     * BehaviorSubject replays the most recent state to each new subscriber.
     */
    private final Subject<SyncState> stateSubject = BehaviorSubject.<SyncState>create().toSerialized();
    /**
     * Only the timing of a request matters here; the Boolean value it carries is never read.
     */
    private final Subject<Boolean> syncRequests = PublishSubject.<Boolean>create().toSerialized();

    public BalanceSync(int delayInSeconds) {
        // Example: with delayInSeconds 5 and requests at 0s, 2s and 4s, debounce lets only the
        // last one through, so syncSamples runs once, at about 9s. The debounce(long, TimeUnit)
        // overload emits on RxJava's computation scheduler, so that is the thread syncSamples runs
        // on in this path.
        syncRequests.debounce(delayInSeconds, TimeUnit.SECONDS)
                .subscribe(request -> syncSamples(), throwable -> LogFacade.e("BalanceSync", "sync request", throwable));
    }

    /**
     * Runs one sync now.
     */
    public abstract void syncSamples();

    /**
     * Requests a sync: immediately, or after delayInSeconds without a further request.
     */
    public void sync(boolean immediately) {
        if (immediately) {
            syncSamples();
        } else {
            syncRequests.onNext(Boolean.TRUE);
        }
    }

    /**
     * Kotlin default-argument bridge of sync: bit 0 of mask means immediately = false.
     */
    public static void sync$default(BalanceSync balanceSync, boolean immediately, int mask, Object marker) {
        // Example: mask 1 forces immediately to false whatever was passed, while mask 0 keeps the
        // passed value.
        if ((mask & 1) != 0) {
            immediately = false;
        }
        balanceSync.sync(immediately);
    }

    protected Subject<SyncState> getStateSubject() {
        return stateSubject;
    }

    /**
     * Typed as Observable so that outside callers subscribe to states; subclasses emit through
     * getStateSubject.
     */
    public Observable<SyncState> getSyncStateObservable() {
        return stateSubject;
    }

    /**
     * The states a sync passes through.
     */
    public abstract static class SyncState {

        /**
         * A private constructor lets only the nested classes extend SyncState, which limits the
         * states to Loading, Retrying, Completed, Error and Finished.
         */
        private SyncState() {
        }

        public static final class Loading extends SyncState {
        }

        public static final class Retrying extends SyncState {
            private final SyncResponseData responseData;

            public Retrying(SyncResponseData responseData) {
                this.responseData = responseData;
            }

            public SyncResponseData getResponseData() {
                return responseData;
            }
        }

        public static final class Completed extends SyncState {
            private final SyncResponseData responseData;

            public Completed(SyncResponseData responseData) {
                this.responseData = responseData;
            }

            public SyncResponseData getResponseData() {
                return responseData;
            }
        }

        public static final class Error extends SyncState {
            private final SyncResponseData responseData;
            private final Throwable throwable;

            public Error(SyncResponseData responseData, Throwable throwable) {
                this.responseData = responseData;
                this.throwable = throwable;
            }

            /**
             * Kotlin default-argument bridge: bit 0 of mask means responseData = null.
             */
            public Error(SyncResponseData responseData, Throwable throwable, int mask, DefaultConstructorMarker marker) {
                // Example: mask 1 gives an Error with null responseData, while mask 0 keeps the
                // responseData that was passed.
                this((mask & 1) != 0 ? null : responseData, throwable);
            }

            public SyncResponseData getResponseData() {
                return responseData;
            }

            public Throwable getThrowable() {
                return throwable;
            }
        }

        public static final class Finished extends SyncState {
        }
    }
}
