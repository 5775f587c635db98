package app.ui;

import android.content.Context;

import com.dradatro.android.balance.data.local.BalanceContentProvider;
import com.dradatro.android.common.contentProvider.BaseContentProvider;
import com.dradatro.android.common.contentProvider.versioning.VersioningContentProviderManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.threeten.bp.LocalDate;
import org.threeten.bp.OffsetDateTime;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;

/** Job 2: the start-up action on plans, against the app's own plan store. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalDataTestApplication.class)
public class PlanStartActionsTest {
    private PlansRepository plans;

    @Before
    public void openProvider() throws Exception {
        for (Object[] field : new Object[][]{{RelationshipProvider.class, "instance"}, {BalanceContentProvider.class, "dbHelper"},
                {BaseContentProvider.class, "facades"}, {VersioningContentProviderManager.class, "instance"}}) {
            Field f = ((Class<?>) field[0]).getDeclaredField((String) field[1]);
            f.setAccessible(true);
            f.set(null, null);
        }
        Context context = RuntimeEnvironment.application;
        Robolectric.setupContentProvider(BalanceContentProvider.class, context.getPackageName() + ".contentProvider.SQLite");
        UserPreferences user = UserPreferences.getInstance();
        user.userId.set(7L);
        user.loginType.set(1);
        plans = new PlansRepository(new NutritionPlanContentProviderManager(context));
    }

    @Test
    public void nonPremiumUserIsPutBackOnBasic() {
        UserPreferences.getInstance().isGoldUser.set(false);
        plans.assignPlan(NutritionPlanType.WARRIOR, OffsetDateTime.now().minusDays(1));
        assertEquals(NutritionPlanType.WARRIOR, plans.getActivePlan(LocalDate.now()).blockingFirst().getPlanType());

        new SetPlanAction(plans, null, new UserRepository(null, null)).run(null);

        assertEquals(NutritionPlanType.BASIC, plans.getActivePlan(LocalDate.now()).blockingFirst().getPlanType());
    }
}
