/*
 * Supplies APM settings: New Relic is switched on or off by a remote setting, while the app branch
 * and the reporting token come from the ProjectConfiguration singleton.
 */
package app.ui;

import com.dradatro.android.common.ProjectConfiguration;

public class BalanceApmConfiguration extends ApmConfig {
   @Override
   public boolean isNewRelicEnabled() {
      Object enabled = RtRemoteSettings.getRemoteSettings().enableNewRelic.get();
      // A null remote value would throw here when it is unboxed.
      return ((Boolean)enabled).booleanValue();
   }

   @Override
   public String getAppBranch() {
      ProjectConfiguration configuration = ProjectConfiguration.getInstance();
      String targetAppBranch = configuration.getTargetAppBranch();
      return targetAppBranch;
   }

   @Override
   public String getReportingToken() {
      ProjectConfiguration configuration = ProjectConfiguration.getInstance();
      String token = configuration.getNewrelicApplicationToken();
      return token;
   }
}
