/*
 * Runs as a WorkManager worker that brings the React Native bundle to a target version and reports
 * progress by local broadcast. Companion.startWork enqueues one unique job, with an optional
 * serialized resource wrapper as input. doWork runs updateRna, which checks the network, takes the
 * target from the input or else fetches the latest, and compares it with the current bundle. When
 * the versions differ, it downloads and unzips the bundle and loads it on the main thread. Each
 * outcome passes through resultSuccess or resultFailNoRetry, which broadcast a State together with
 * the version held in instanceInfo.
 */
package com.dradatro.android.content.rna.updateService;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;

import com.facebook.react.modules.storage.ReactDatabaseSupplier;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import app.ui.BundleVersionParser;
import app.ui.CrmUtils;
import app.ui.ReactContextHolder;
import app.ui.RnaDownloader;
import app.ui.RnaFromLocalStorage;
import app.ui.RnaResourceFetcher;
import app.ui.RnaResourceWrapper;
import app.ui.RnaUnzipper;
import app.ui.RnaUpdateTracker;
import app.ui.ReactManager;

public final class RnaUpdateService extends Worker {
   public static final RnaUpdateService.Companion Companion = new RnaUpdateService.Companion();
   public static final String keyRnaUpdateServiceState = "state";
   public static final String keyRnaUpdateServiceRnaVersion = "rnaVersion";
   /**
    * Action of the state broadcast; Companion.sendStateChangedEvent builds its intent from the
    * same literal, so receivers must filter on this value.
    */
   public static final String onRnaUpdateServiceStateChange = "com.dradatro.android.content.bundle.STATE_CHANGED";
   /**
    * Main-thread handler used to load the unzipped bundle, since doWork runs on a background
    * thread.
    */
   private final Handler uiThreadHandler;
   /**
    * Holds the target version once it is resolved, so each later broadcast carries it; broadcasts
    * sent earlier, such as Starting, carry null.
    */
   private final Map<String, String> instanceInfo;

   public RnaUpdateService() {
      this.uiThreadHandler = new Handler(Looper.getMainLooper());
      this.instanceInfo = new HashMap<>();
      this.instanceInfo.put("rnaVersion", null);
   }

   private final Context getContext() {
      return this.getApplicationContext();
   }

   @Override
   public Result doWork() {
      Result result = null;
      try {
         result = this.updateRna();
      } catch (Exception e) {
         // any failure is reported as a generic exception below
      }

      // A thrown exception and a null result both end as a GenericException failure, so doWork
      // always returns a Result.
      return result == null ? this.resultFailNoRetry(RnaUpdateService.State.GenericException) : result;
   }

   public final Result updateRna() {
      // An offline device fails before Starting is sent, so listeners receive NoNetwork without a
      // preceding Starting.
      if (!CrmUtils.isOnline(this.getContext())) {
         return this.resultFailNoRetry(RnaUpdateService.State.NoNetwork);
      } else {
         this.sendStateChangedEvent(RnaUpdateService.State.Starting);
         RnaResourceWrapper rnaResourceWrapper = null;
         // the input data carries the serialized RnaResourceWrapper
         String rnaJson = this.getInputData().getString("rnaVersion");
         // Input JSON that fails to parse is a hard failure; only absent input falls through to
         // fetching the latest version.
         if (rnaJson != null) {
            rnaResourceWrapper = RnaResourceWrapper.Companion.build(rnaJson);
            if (rnaResourceWrapper == null) {
               return this.resultFailNoRetry(RnaUpdateService.State.RnaInvalidParams);
            }
         }

         if (rnaResourceWrapper == null) {
            RnaResourceFetcher fetcher = new RnaResourceFetcher();
            rnaResourceWrapper = fetcher.getLatest();
            if (rnaResourceWrapper == null) {
               return this.resultFailNoRetry(fetcher.getErrorMessage());
            }
         }

         String version = rnaResourceWrapper.getRnaAttributes().version;
         this.instanceInfo.put("rnaVersion", version);
         ReactManager manager = ReactManager.getInstance();
         String currentVersion = manager.getBundleManager().getCurrentBundle().getVersion();
         // Matching versions skip the download but still go through resultSuccess, so the tracker
         // is notified and Completed is broadcast.
         if (TextUtils.equals(version, currentVersion)) {
            return this.resultSuccess(RnaUpdateService.State.Completed);
         } else {
            RnaDownloader rd = new RnaDownloader(rnaResourceWrapper);
            if (rd.download() == null) {
               return this.resultFailNoRetry(rd.getErrorMessage());
            } else {
               RnaUnzipper ru = new RnaUnzipper();
               ru.setRnaResourceWrapper(rnaResourceWrapper);
               final RnaFromLocalStorage rals = ru.unzip();
               if (rals != null) {
                  // Stored React data is cleared only once the newer bundle is unzipped, and only
                  // when moving to a newer version, not when going to an older one.
                  if (BundleVersionParser.parse(version).isNewerThan(BundleVersionParser.parse(currentVersion))) {
                     ReactDatabaseSupplier.getInstance(this.getContext()).clearAndCloseDatabase();
                  }

                  // The load is posted and not awaited, so Completed is broadcast before the new
                  // bundle is actually loaded; rals is final so that the Runnable can capture it.
                  this.uiThreadHandler.post(new Runnable() {
                     @Override
                     public final void run() {
                        ReactManager reactManager = ReactManager.getInstance();
                        reactManager.getModuleRegistry().loadRna(RnaUpdateService.this.getContext(), rals);
                     }
                  });
                  return this.resultSuccess(RnaUpdateService.State.Completed);
               } else {
                  return this.resultFailNoRetry(ru.getErrorMessage());
               }
            }
         }
      }
   }

   /**
    * Logs the failure under the state's name, or under GenericError when the state is null, then
    * broadcasts the state if one was given; FAILURE ends the work without a retry.
    */
   private final Result resultFailNoRetry(RnaUpdateService.State state) {
      ReactManager manager = ReactManager.getInstance();
      ReactContextHolder reactContextHolder = manager.getReactContextHolder();
      String stateName;
      if (state == null || (stateName = state.toString()) == null) {
         stateName = "GenericError";
      }

      reactContextHolder.logEvent("content_bundle_request_failed", stateName);
      if (state != null) {
         this.sendStateChangedEvent(state);
      }

      return Result.FAILURE;
   }

   private final Result resultSuccess(RnaUpdateService.State state) {
      if (state != null) {
         this.sendStateChangedEvent(state);
      }

      RnaUpdateTracker.INSTANCE.onRnaUpdated(this.getContext());
      return Result.SUCCESS;
   }

   private final void sendStateChangedEvent(RnaUpdateService.State state) {
      RnaUpdateService.Companion companion = Companion;
      Context context = this.getContext();
      Bundle extras = new Bundle();
      // The version travels under the same key as keyRnaUpdateServiceRnaVersion, so receivers can
      // read it with that constant.
      extras.putString("rnaVersion", this.instanceInfo.get("rnaVersion"));
      companion.sendStateChangedEvent(context, state, extras);
   }

   public static final class Companion {
      private Companion() {
      }

      public final void startWork(RnaResourceWrapper rnaResourceWrapper) {
         // A null wrapper leaves a null string in the input, which updateRna treats as a request
         // to fetch the latest version.
         OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(RnaUpdateService.class)
                 .addTag("RnaUpdateService")
                 .setInputData(new Data.Builder()
                         .putString("rnaVersion", rnaResourceWrapper != null ? rnaResourceWrapper.toJSON() : null)
                         .build())
                 .build();
         // With KEEP, a request made while a job of this name is still pending or running is
         // dropped, so only one update runs at a time.
         WorkManager.getInstance().beginUniqueWork("RnaUpdateService", ExistingWorkPolicy.KEEP, request).enqueue();
      }

      public final void sendStateChangedEvent(Context context, RnaUpdateService.State state, Bundle extras) {
         Intent intent = new Intent("com.dradatro.android.content.bundle.STATE_CHANGED");
         // The enum is Serializable, so receivers read it back with getSerializableExtra under
         // keyRnaUpdateServiceState.
         intent.putExtra("state", (Serializable) state);
         if (extras != null) {
            intent.putExtras(extras);
         }

         LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
      }

      public final void start() {
         startWork(null);
      }
   }

   public static enum State {
      ZipDownloadFailed(true),
      ZipSaveFailed(true),
      ZipInvalidChecksum(true),
      DownloadDirNotAvailable(true),
      JSInvalidChecksum(true),
      RnaInvalidParams(true),
      LatestRnaFetchFailed(true),
      NoNetwork(true),
      GenericException(true),
      Starting(false),
      Completed(false),
      Updated(false);

      /**
       * True for the failure states; Starting, Completed and Updated are progress states and carry
       * false.
       */
      private final boolean isErrorState;

      private State(boolean isErrorState) {
         this.isErrorState = isErrorState;
      }

      public final boolean isErrorState() {
         return this.isErrorState;
      }
   }
}
