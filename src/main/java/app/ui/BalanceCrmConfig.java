package app.ui;

import android.app.Application;

import java.util.List;
import kotlin.Metadata;

@Metadata(
   mv = {1, 1, 13},
   d1 = {"\0$\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0R\u001a\u0010\u0007\u001a\b\u0012\u0004\u0012\u00020\t0\b8VX\u0096\u0004\u00a2\u0006\u0006\u001a\u0004\b\n\u0010\u000b\u00a8\u0006\f"},
   d2 = {"Lcom/dradatro/android/balance/configs/BalanceCrmConfig;", "Lcom/dradatro/android/crm/config/CrmConfig;", "app", "Landroid/app/Application;", "(Landroid/app/Application;)V", "config", "Lcom/dradatro/android/crm/providers/emarsys/EmarsysConfig;", "providers", "", "Lcom/dradatro/android/crm/providers/CrmProvider;", "getProviders", "()Ljava/util/List;", "app_productionRelease"}
)
public final class BalanceCrmConfig extends CrmConfig {
   private final EmarsysConfig config;

   @Override
   public List<CrmProvider> getProviders() {
      return ListUtils.listOf(new CrmProvider[]{(CrmProvider)(new EmarsysSessionProvider()), (CrmProvider)(new EmarsysContactProvider(this.config))});
   }

   public BalanceCrmConfig(Application app) {
      super();
      String appCode = app.getString(com.dradatro.android.balance.lite.R.string.flavor_emarsys_app_code);
      String appPassword = app.getString(com.dradatro.android.balance.lite.R.string.flavor_emarsys_app_password);
      this.config = new EmarsysConfig(appCode, appPassword, null, false, 12, null);
   }
}
