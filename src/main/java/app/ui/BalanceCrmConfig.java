/*
 * Registers two Emarsys CRM providers, a session provider and a contact provider; the contact
 * provider uses credentials read from flavor string resources.
 */
package app.ui;

import android.app.Application;

import java.util.List;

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
      // Built once here; every getProviders call creates fresh providers, but they all share this
      // config.
      this.config = new EmarsysConfig(appCode, appPassword, null, false, 12, null);
   }
}
