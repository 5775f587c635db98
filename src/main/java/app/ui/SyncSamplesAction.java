package app.ui;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(
   d1 = {"\0\u001e\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u0012\u0010\u0005\u001a\u00020\u00062\b\u0010\u0007\u001a\u0004\u0018\u00010\bH\u0016R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\t"},
   d2 = {"Lcom/dradatro/android/balance/sync/SyncSamplesAction;", "Lcom/dradatro/android/appstart/action/AppStartAction;", "balanceSync", "Lcom/dradatro/android/balance/sync/BalanceSync;", "(Lcom/dradatro/android/balance/sync/BalanceSync;)V", "run", "", "callback", "Lcom/dradatro/android/appstart/action/AppStartActionCallback;", "app_productionRelease"},
   mv = {1, 1, 13}
)
public final class SyncSamplesAction implements AppStartAction {
   private final BalanceSync balanceSync;

   public SyncSamplesAction(BalanceSync balanceSync) {
      Intrinsics.checkParameterIsNotNull(balanceSync, "balanceSync");
      this.balanceSync = balanceSync;
   }

   @Override
   public void run(AppStartActionCallback callback) {
      BalanceSync.sync$default(this.balanceSync, false, 1, null);
      if (callback != null) {
         callback.onSuccess();
      }

      LogFacade.debug("SyncSamplesAction", "SyncSamplesAction complete.");
   }
}
