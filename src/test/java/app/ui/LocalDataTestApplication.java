package app.ui;

import android.app.Application;

import com.dradatro.android.balance.features.food.data.FoodFacade;
import com.dradatro.android.balance.features.plan.data.NutritionPlanFacade;
import com.dradatro.android.common.contentProvider.ContentProviderFacade;
import com.dradatro.android.common.contentProvider.FacadeConfiguration;
import com.dradatro.android.common.contentProvider.FacadeConfigurationProvider;
import com.dradatro.android.contentProvider.sample.SampleFacade;
import com.dradatro.android.friends.model.facade.UsersFacade;
import com.dradatro.android.user.model.UserFacade;

import java.util.Arrays;
import java.util.List;

/**
 * Does for the local data what BalanceApplication does: gives the content provider its facades
 * (those of BalanceFacadeConfiguration whose classes compile now) and the sample store the
 * application that creates samples.
 */
public class LocalDataTestApplication extends Application implements FacadeConfigurationProvider {
    private List<ContentProviderFacade> facades;

    @Override
    public void onCreate() {
        super.onCreate();
        ApplicationTable.ApplicationRow app = new ApplicationTable.ApplicationRow();
        app.appId = "balance-test";
        app.appKey = getPackageName();
        app.appVersion = "1.0";
        app.appFeatureSet = "lite";
        app.platform = "android";
        RelationshipProvider.setApplicationInfo(app);
        // the local store's helpers keep the database of the Application that opened them: this test's opens its own
        try {
            com.dradatro.android.appstart.AppStartApplication.forgetLocalStore();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // a device creates the provider before Application.onCreate; Robolectric only on first use
        org.robolectric.Robolectric.setupContentProvider(com.dradatro.android.balance.data.local.BalanceContentProvider.class, getPackageName() + ".contentProvider.SQLite");
    }

    @Override
    public FacadeConfiguration getFacadeConfiguration() {
        return new FacadeConfiguration() {
            @Override
            public synchronized List<ContentProviderFacade> getFacades() {
                if (facades == null) {
                    String authority = getPackageName() + ".contentProvider.SQLite";
                    facades = Arrays.asList(new SampleFacade(LocalDataTestApplication.this, authority),
                            new FoodFacade(LocalDataTestApplication.this, authority), new UsersFacade(LocalDataTestApplication.this),
                            new UserFacade(LocalDataTestApplication.this, authority),
                            new NutritionPlanFacade(LocalDataTestApplication.this, authority));
                }
                return facades;
            }
        };
    }
}
