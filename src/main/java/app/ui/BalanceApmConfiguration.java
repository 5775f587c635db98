package app.ui;

import com.dradatro.android.common.ProjectConfiguration;
import kotlin.Metadata;

@Metadata(
   mv = {1, 1, 13},
   d1 = {"\0\u001a\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0010\u000b\n\0\b\u0016\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0003\u001a\u00020\u0004H\u0016J\b\u0010\u0005\u001a\u00020\u0004H\u0016J\b\u0010\u0006\u001a\u00020\u0007H\u0016\u00a8\u0006\b"},
   d2 = {"Lcom/dradatro/android/balance/configs/BalanceApmConfiguration;", "Lcom/dradatro/android/apm/config/ApmConfig;", "()V", "getAppBranch", "", "getReportingToken", "isNewRelicEnabled", "", "app_productionRelease"}
)
public class BalanceApmConfiguration extends ApmConfig {
   @Override
   public boolean isNewRelicEnabled() {
      Object enabled = RtRemoteSettings.get().enableNewRelic.get();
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
