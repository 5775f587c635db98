/*
 * Navigation step that runs against the main activity's view, named by getTarget. It switches to
 * the diary tab, then opens the dashboard for the stored meal type and day, and always reports
 * success by returning true.
 */
package app.ui;

import com.dradatro.android.balance.features.main.MainActivityContract;

import org.threeten.bp.LocalDate;

public final class OpenDashboardStep implements NavigationStep<MainActivityContract.View> {
    private final LocalDate day;
    private final MealType mealType;

    public OpenDashboardStep(MealType mealType, LocalDate day) {
        this.mealType = mealType;
        this.day = day;
    }

    @Override
    public boolean execute(MainActivityContract.View view) {
        return openDashboardOnDiaryTab(view);
    }

    public boolean openDashboardOnDiaryTab(MainActivityContract.View view) {
        view.navigateToTab(MealTab.DIARY);
        view.openDashboard(this.mealType, this.day);
        return true;
    }

    @Override
    public Class<MainActivityContract.View> getTarget() {
        return MainActivityContract.View.class;
    }
}
