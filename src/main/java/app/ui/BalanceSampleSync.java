/*
 * Runs a two-way sync of consumption samples and run sessions with the server. It wraps the sync
 * in an RxJava Single and reports progress through the inherited state subject. The constructor
 * builds the Single once, and each subscription gathers local created and deleted samples and
 * sends them with a type filter. syncSamples refuses to start when a sync is already running, the
 * user is logged out or there is no network; otherwise it subscribes on the io scheduler and
 * allows one retry for recoverable sync errors. A static flag shared by all instances marks a
 * running sync until a terminal callback clears it.
 */
package app.ui;

import android.content.Context;
import android.os.Looper;

import com.dradatro.android.balance.data.exceptions.NoNetworkConnectionException;
import com.dradatro.android.balance.data.exceptions.SyncException;
import com.dradatro.android.balance.data.exceptions.UserNotLoggedInException;
import com.dradatro.android.network.base.data.Attributes;
import com.dradatro.android.network.base.data.Resource;
import com.dradatro.android.network.sample.data.base.SampleAttributes;
import com.dradatro.android.network.sample.data.base.SampleType;
import com.dradatro.android.network.sample.data.communication.FilterParameters;
import com.dradatro.android.network.sample.data.communication.IncludedType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public final class BalanceSampleSync extends BalanceSync {
   public static final BalanceSampleSync.Companion Companion = new BalanceSampleSync.Companion(null);
   /**
    * Static, so one flag covers every instance. It is set just before subscribing and reset only
    * in the success or error callback, so a sync that never terminates keeps later calls turned
    * away.
    */
   private static final AtomicBoolean isSyncing = new AtomicBoolean();
   private final Context context;
   /**
    * Built once in the constructor. Single.create runs its body on each subscription, so the body
    * reruns for every syncSamples call and for every retry.
    */
   private Single<SyncResponseData> syncSingle;

   /**
    * Stores the application context rather than the given one; delayInSeconds goes only to the
    * superclass.
    */
   public BalanceSampleSync(Context context, int delayInSeconds) {
      super(delayInSeconds);
      Intrinsics.checkParameterIsNotNull(context, "context");
      Context applicationContext = context.getApplicationContext();
      Intrinsics.checkExpressionValueIsNotNull(applicationContext, "context.applicationContext");
      this.context = applicationContext;
      Single<SyncResponseData> single = Single.create((SingleOnSubscribe)(new SingleOnSubscribe<SyncResponseData>() {
         @Override
         public final void subscribe(SingleEmitter<SyncResponseData> emitter) {
            Intrinsics.checkParameterIsNotNull(emitter, "emitter");
            // The argument is true only when the current thread's looper is not the main looper;
            // syncSamples subscribes on the io scheduler, which meets this.
            PreconditionsKt.requireInDevMode(Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper()) ^ true);
            // The helper fills the two lists below through addTraces with the locally pending
            // creations and deletions for the two sample types.
            SampleSyncHelper syncHelper = new SampleSyncHelper(context, ((Number) UserPreferences.getInstance().userId.get()).longValue(), new SampleType[]{SampleType.CONSUMPTION_SAMPLE, SampleType.RUN_SESSION});
            String includedTypes = IncludedType.createIncludedRequestString(IncludedType.APPLICATION);
            List<Resource<SampleAttributes>> createdSamples = new ArrayList<>();
            List<Resource<Attributes>> deletedSamples = new ArrayList<>();
            syncHelper.addTraces(createdSamples, deletedSamples);
            LogFacade.debug("BalanceSampleSync", "IsVeryFirstSync: " + BalanceSampleSync.this.isVeryFirstSync());
            FilterParameters filterParameters = new FilterParameters();
            filterParameters.setType(CollectionsKt.listOf(new SampleType[]{SampleType.CONSUMPTION_SAMPLE, SampleType.RUN_SESSION}));
            // Unscoped is false only while isVeryFirstSync holds; once a sync has completed it
            // becomes true.
            filterParameters.setUnscoped(BalanceSampleSync.this.isVeryFirstSync() ^ true);
            SampleCommunication.getInstance().syncSamples(context, ((Number) UserPreferences.getInstance().userId.get()).longValue(), includedTypes, filterParameters.toMap(), createdSamples, deletedSamples, (SyncCallback)(new SyncCallback() {
               @Override
               public void onSyncSuccess(SyncResponseData response) {
                  Intrinsics.checkParameterIsNotNull(response, "response");
                  // A response counts as success only when none of the three error flags is set.
                  // Otherwise it is wrapped in a SyncException so the retry predicate can read its
                  // flags.
                  if (!response.isHasSyncErrors() && !response.isApiDeprecated() && !response.isNetworkError()) {
                     emitter.onSuccess(response);
                     // The completion time is written only on this success path, after the emitter
                     // is notified; it is what makes isVeryFirstSync false on later runs.
                     UserPreferences.getInstance().setLastSampleSyncCompletedAtLocal(System.currentTimeMillis());
                  } else {
                     emitter.onError((Throwable)(new SyncException(response, "Sync Failure")));
                  }

               }

               @Override
               public void onSyncFailure(SyncResponseData response) {
                  // Failures carry the response too, so both the retry predicate and the error
                  // callback can inspect it.
                  emitter.onError((Throwable)(new SyncException(response, "Sync Failure")));
               }
            }));
         }
      }));
      Intrinsics.checkExpressionValueIsNotNull(single, "Single.create<SyncRespon\u2026   }\n            })\n    }");
      this.syncSingle = single;
   }

   /**
    * When the 2 bit of mask is set, the given delay is ignored and 10 seconds is used.
    */
   public BalanceSampleSync(Context context, int delayInSeconds, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? 10 : delayInSeconds);
   }

   /**
    * True only while the stored last-completed time equals exactly 1. A successful sync overwrites
    * it with the current time, so this then returns false.
    */
   private final boolean isVeryFirstSync() {
      UserPreferences user = UserPreferences.getInstance();
      Intrinsics.checkExpressionValueIsNotNull(user, "User.get()");
      return user.getLastSampleSyncCompletedAtLocal() == 1L;
   }

   @Override
   public void syncSamples() {
      // A sync already in flight makes this call do nothing but log; no state is emitted and the
      // running sync is unaffected.
      if (isSyncing.get()) {
         LogFacade.debug("BalanceSampleSync", "syncSamples: Sync not started, syncing already in progress.");
      } else {
         UserPreferences user = UserPreferences.getInstance();
         Intrinsics.checkExpressionValueIsNotNull(user, "User.get()");
         if (!user.isLoggedInUser()) {
            LogFacade.debug("BalanceSampleSync", "syncSamples: Sync not started, user not logged in.");
            // Each early exit emits an Error followed by Finished, the same pair the subscribe
            // callbacks end with, and never touches isSyncing.
            this.getStateSubject().onNext(new BalanceSync.SyncState.Error(null, (Throwable)(new UserNotLoggedInException("Sync not started, user not logged in!")), 1, null));
            this.getStateSubject().onNext(new BalanceSync.SyncState.Finished());
         } else if (!NetworkUtils.isNetworkAvailable(this.context)) {
            LogFacade.debug("BalanceSampleSync", "syncSamples: Sync not started, no network available.");
            // A fresh response flagged as a network error lets listeners handle this the same way
            // as a network error reported by the server call.
            SyncResponseData syncResponseData = new SyncResponseData();
            syncResponseData.setNetworkError(true);
            this.getStateSubject().onNext(new BalanceSync.SyncState.Error(syncResponseData, (Throwable)(new NoNetworkConnectionException("Sync not started, no network available!"))));
            this.getStateSubject().onNext(new BalanceSync.SyncState.Finished());
         } else {
            // Set before subscribing, so a call arriving meanwhile is turned away by the check
            // above.
            isSyncing.set(true);
            this.getStateSubject().onNext(new BalanceSync.SyncState.Loading());
            // RxJava passes retryCount starting at 1, so the check below allows exactly one
            // resubscription. On the first recoverable failure (count 1) it emits Retrying and
            // reruns the Single. A second failure (count 2) returns false and reaches the error
            // handler. The whole chain runs on the io scheduler.
            Single<SyncResponseData> retryLogic = this.syncSingle.retry((io.reactivex.functions.BiPredicate)(new io.reactivex.functions.BiPredicate() {
               @Override
               public boolean test(Object retryCount, Object throwable) {
                  return this.shouldRetry((Integer)retryCount, (Throwable)throwable);
               }

               public final boolean shouldRetry(Integer retryCount, Throwable throwable) {
                  Intrinsics.checkParameterIsNotNull(retryCount, "retryCount");
                  Intrinsics.checkParameterIsNotNull(throwable, "throwable");
                  // Only SyncExceptions whose response has sync errors and is not marked to cancel
                  // are retried; any other error fails at once.
                  if (throwable instanceof SyncException && ((SyncException)throwable).response.isHasSyncErrors() && ((SyncException)throwable).response.isDoCancelSync() ^ true) {
                     if (retryCount <= 1) {
                        SyncResponseData response = ((SyncException)throwable).response;
                        Intrinsics.checkExpressionValueIsNotNull(response, "throwable.response");
                        BalanceSampleSync.this.getStateSubject().onNext(new BalanceSync.SyncState.Retrying(response));
                        LogFacade.debug("BalanceSampleSync", "syncSamples sync error occurred: " + ((SyncException)throwable).response);
                        return true;
                     }

                     return false;
                  } else {
                     return false;
                  }
               }
            })).subscribeOn(Schedulers.io());
            Intrinsics.checkExpressionValueIsNotNull(retryLogic, "syncSingle\n            /\u2026scribeOn(Schedulers.io())");
            // The first function handles errors and the second handles success. Each emits its
            // outcome, then Finished, then clears isSyncing so the next syncSamples can start.
            io.reactivex.rxkotlin.SubscribersKt.subscribeBy(retryLogic, (Function1)(new Function1() {
               @Override
               public Object invoke(Object value) {
                  this.invoke((Throwable)value);
                  return Unit.INSTANCE;
               }

               public final void invoke(Throwable throwable) {
                  Intrinsics.checkParameterIsNotNull(throwable, "throwable");
                  if (throwable instanceof SyncException) {
                     BalanceSampleSync.this.getStateSubject().onNext(new BalanceSync.SyncState.Error(((SyncException)throwable).response, throwable));
                  } else {
                     // Any error that is not a SyncException is reported without response data.
                     BalanceSampleSync.this.getStateSubject().onNext(new BalanceSync.SyncState.Error(null, throwable, 1, null));
                  }

                  BalanceSampleSync.this.getStateSubject().onNext(new BalanceSync.SyncState.Finished());
                  BalanceSampleSync.isSyncing.set(false);
               }
            }), (Function1)(new Function1() {
               @Override
               public Object invoke(Object value) {
                  this.invoke((SyncResponseData)value);
                  return Unit.INSTANCE;
               }

               public final void invoke(SyncResponseData syncResponseData) {
                  Intrinsics.checkExpressionValueIsNotNull(syncResponseData, "syncResponseData");
                  BalanceSampleSync.this.getStateSubject().onNext(new BalanceSync.SyncState.Completed(syncResponseData));
                  BalanceSampleSync.this.getStateSubject().onNext(new BalanceSync.SyncState.Finished());
                  BalanceSampleSync.isSyncing.set(false);
               }
            }));
         }
      }
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
