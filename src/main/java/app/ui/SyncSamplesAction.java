/*
 * Start-up action that triggers a sample sync and then reports success to its callback.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

public final class SyncSamplesAction implements AppStartAction {
   private final BalanceSync balanceSync;

   public SyncSamplesAction(BalanceSync balanceSync) {
      Intrinsics.checkParameterIsNotNull(balanceSync, "balanceSync");
      this.balanceSync = balanceSync;
   }

   @Override
   public void run(AppStartActionCallback callback) {
      BalanceSync.sync$default(this.balanceSync, false, 1, null);
      // Success is reported as soon as the sync call returns, whatever its outcome; a null
      // callback is simply skipped.
      if (callback != null) {
         callback.onSuccess();
      }

      LogFacade.debug("SyncSamplesAction", "SyncSamplesAction complete.");
   }
}
