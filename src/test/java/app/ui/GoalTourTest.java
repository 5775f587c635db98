package app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.dradatro.android.appstart.AppStartApplication;
import com.dradatro.android.balance.lite.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.threeten.bp.LocalDate;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: the goal tour the app's start config opens (first start, before login), to the goal row it stores. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartApplication.class)
public class GoalTourTest {

    @Test
    public void loseWeightTourStoresTheGoalRow() throws Exception {
        PlanTest.openStores();
        Context context = RuntimeEnvironment.getApplication();
        Intent tour = ((AppStartConfigProvider) context).getAppStartConfig().getLoginTourIntent();
        GoalTourActivity activity = Robolectric.buildActivity(GoalTourActivity.class, tour).setup().get();
        // the tour's and its pages' presenters arrive through loaders
        PlanTest.await(() -> activity.presenter != null && activity.getSupportFragmentManager().getFragments().stream()
                .filter(page -> page instanceof BaseTourFragment && ((BaseTourFragment) page).getPresenter() != null).count() == 4);
        activity.findViewById(R.id.lose_weight).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(400, TimeUnit.MILLISECONDS);
        // the user data step, as its pickers set it
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page instanceof UserDataFragment) {
                UserDataPresenter user = (UserDataPresenter) ((UserDataFragment) page).getPresenter();
                Calendar birth = Calendar.getInstance();
                birth.add(Calendar.YEAR, -30);
                user.setGender("m");
                user.setBirthDate(birth);
                user.setHeight(1.8f);
                user.setWeight(80f);
            }
        }
        // user data, target weight, result
        for (int step = 0; step < 3; step++) {
            activity.findViewById(R.id.cta).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue("page " + ((android.support.v4.view.ViewPager) activity.findViewById(R.id.viewpager)).getCurrentItem(), activity.isFinishing());
        NutritionWeightGoalContract.Row goal = new NutritionWeightGoalContentProviderManager(context)
                .getActiveWeightGoal(UserPreferences.getInstance().userId.get(), LocalDate.now()).blockingFirst().toNullable();
        assertEquals(GoalType.LOSE_WEIGHT, goal.getWeightGoalType());
        assertEquals(-500, goal.getCalorieAllowanceOffset());
        assertEquals(80f, goal.getStartWeightKg(), 0.01f);
        assertTrue(goal.getTargetWeightKg() < 80f);
    }
}
