/*
 * Turns each dashboard view call into a small command object with final fields and passes it to
 * the inherited dispatch method. When a command is applied, it casts its target to
 * DashboardContract.View and repeats the same call with the values it captured. Every command also
 * reports an integer id and a persistence flag. The persistent commands use ids 1 to 9, and
 * commands that toggle the same piece of UI share an id, for example showing and hiding progress.
 * The one-shot commands, such as opening screens, picking a date, clearing search, quick add and
 * finishing, all report id 0 and are not persistent.
 */
package com.dradatro.android.balance.features.dashboard;

import com.dradatro.android.contentProvider.sample.tables.ConsumptionSample;
import com.dradatro.android.mvp.view.proxy.ViewProxy;

import java.util.List;

import app.ui.BalanceError;
import app.ui.DashboardItem;
import app.ui.MealType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import org.threeten.bp.LocalDate;

// Forwards each view call as a command object dispatched through the ViewProxy.
public class DashboardContract$ViewViewProxy extends ViewProxy<DashboardContract.View> implements DashboardContract.View {
    /**
     * Returns the proxy itself, so whatever asks this object for its view gets the proxy back, and
     * every call made on it goes through dispatch instead of reaching a concrete view.
     */
    @Override
    public DashboardContract.View getView() {
        return this;
    }

    @Override
    public void showProgress() {
        // Sends a persistent command with id 1. HideProgressAction reports the same id, so show
        // and hide progress carry one key.
        dispatch(new ShowProgressAction());
    }

    @Override
    public void hideProgress() {
        dispatch(new HideProgressAction());
    }

    @Override
    public void showLoadingMoreProgress() {
        // The three loading-more calls (progress, error, hide both) all send commands with id 3,
        // which keeps them apart from the main progress id 1.
        dispatch(new ShowLoadingMoreProgressAction());
    }

    @Override
    public void showLoadingMoreError() {
        dispatch(new ShowLoadingMoreErrorAction());
    }

    @Override
    public void hideLoadingMoreAndError() {
        dispatch(new HideLoadingMoreAndErrorAction());
    }

    @Override
    public void showDashboardItems(List<? extends DashboardItem<?>> primaryItems, List<? extends DashboardItem<?>> secondaryItems) {
        // Both lists are kept by reference and not copied, so any change a caller makes to either
        // list after this call is visible when the command is applied.
        dispatch(new ShowDashboardItemsAction(primaryItems, secondaryItems));
    }

    @Override
    public void showTotalCalories(double totalCalories) {
        dispatch(new ShowTotalCaloriesAction(totalCalories));
    }

    @Override
    public void showNewSearchItems(List<? extends DashboardItem<?>> items) {
        dispatch(new ShowNewSearchItemsAction(items));
    }

    @Override
    public void showMoreSearchItems(List<? extends DashboardItem<?>> items) {
        dispatch(new ShowMoreSearchItemsAction(items));
    }

    @Override
    public void showError(BalanceError error, Function0<Unit> response) {
        // The response callback is only stored and passed on to the view; nothing in this class
        // invokes it.
        dispatch(new ShowErrorAction(error, response));
    }

    @Override
    public void showSearchState() {
        dispatch(new ShowSearchStateAction());
    }

    @Override
    public void showDatePicker(LocalDate current, LocalDate minDate, LocalDate maxDate) {
        // Sends a one-shot command with id 0, unlike the persistent date display sent by showDate.
        dispatch(new ShowDatePickerAction(current, minDate, maxDate));
    }

    @Override
    public void clearSearch() {
        // Clearing the search is one-shot (id 0), while showing or hiding the clear button is
        // persistent under id 4.
        dispatch(new ClearSearchAction());
    }

    @Override
    public void showClearSearchButton() {
        dispatch(new ShowClearSearchButtonAction());
    }

    @Override
    public void hideClearSearchButton() {
        dispatch(new HideClearSearchButtonAction());
    }

    @Override
    public void startBarcodeScannerActivity() {
        dispatch(new StartBarcodeScannerAction());
    }

    @Override
    public void openCalorieConsumption(String consumptionId) {
        // This overload takes a consumption id string. The overload further down takes a
        // ConsumptionSample.Row, and each has its own command class, both one-shot with id 0.
        dispatch(new OpenCalorieConsumptionByIdAction(consumptionId));
    }

    @Override
    public void openDetailWithActionAdd(String servingId, String language, Double quickAddCalories) {
        // quickAddCalories stays a boxed Double from here to the view, so a null is passed through
        // as it is and never unboxed.
        dispatch(new OpenDetailWithActionAddAction(servingId, language, quickAddCalories));
    }

    @Override
    public void openDetailToEdit(ConsumptionSample.Row consumptionRow) {
        dispatch(new OpenDetailToEditAction(consumptionRow));
    }

    @Override
    public void showMealType(MealType mealType) {
        dispatch(new ShowMealTypeAction(mealType));
    }

    @Override
    public void showDate(LocalDate day) {
        dispatch(new ShowDateAction(day));
    }

    @Override
    public void showAdjustedRda(float adjustedRda) {
        dispatch(new ShowAdjustedRdaAction(adjustedRda));
    }

    @Override
    public void quickAdd() {
        dispatch(new QuickAddAction());
    }

    @Override
    public void finishActivityWithDay(LocalDate day, MealType mealType) {
        // Day and meal type travel together in one one-shot command, so the view receives both in
        // a single finishActivityWithDay call.
        dispatch(new FinishActivityWithDayAction(day, mealType));
    }

    @Override
    public void openCalorieConsumption(ConsumptionSample.Row consumptionRow) {
        // The row-based counterpart of the string overload above; OpenConsumptionRowAction replays
        // it with the stored row.
        dispatch(new OpenConsumptionRowAction(consumptionRow));
    }

    @Override
    public void hideHeaderControls() {
        dispatch(new HideHeaderControlsAction());
    }

    @Override
    public void showHeaderControls() {
        dispatch(new ShowHeaderControlsAction());
    }

    /**
     * Carries no arguments. Its only content is the id 1 it shares with HideProgressAction and a
     * true persistence flag.
     */
    static class ShowProgressAction implements ViewProxy.Action {
        /**
         * The constructor is private, but Java still lets the enclosing proxy call it, so these
         * commands are only ever built by the proxy's view methods in this class.
         */
        private ShowProgressAction() {
        }

        @Override
        public void apply(Object view) {
            // The untyped target is cast before delegating. A target that is not a
            // DashboardContract.View fails here with ClassCastException, and the same holds for
            // every command below.
            applyTo((DashboardContract.View) view);
        }

        public void applyTo(DashboardContract.View view) {
            view.showProgress();
        }

        @Override
        public int getId() {
            return 1;
        }

        @Override
        public boolean isPersistent() {
            return true;
        }
    }

    /**
     * Undoes ShowProgressAction and reports the same id 1 and the same persistence flag.
     */
    static class HideProgressAction implements ViewProxy.Action {
        private HideProgressAction() {
        }

        @Override
        public void apply(Object view) {
            applyTo((DashboardContract.View) view);
        }

        public void applyTo(DashboardContract.View view) {
            view.hideProgress();
        }

        @Override
        public int getId() {
            return 1;
        }

        @Override
        public boolean isPersistent() {
            return true;
        }
    }

    /**
     * The first of three commands sharing id 3. Its peers show the loading-more error or hide both
     * the progress and the error.
     */
    static class ShowLoadingMoreProgressAction implements ViewProxy.Action {
        private ShowLoadingMoreProgressAction() {
        }

        @Override
        public void apply(Object view) {
            applyTo((DashboardContract.View) view);
        }

        public void applyTo(DashboardContract.View view) {
            view.showLoadingMoreProgress();
        }

        @Override
        public int getId() {
            return 3;
        }

        @Override
        public boolean isPersistent() {
            return true;
        }
    }

    /**
     * Shares id 3 with the loading-more progress and hide commands, so an error and a spinner for
     * loading more carry the same key.
     */
    static class ShowLoadingMoreErrorAction implements ViewProxy.Action {
        private ShowLoadingMoreErrorAction() {
        }

        @Override
        public void apply(Object view) {
            applyTo((DashboardContract.View) view);
        }

        public void applyTo(DashboardContract.View view) {
            view.showLoadingMoreError();
        }

        @Override
        public int getId() {
            return 3;
        }

        @Override
        public boolean isPersistent() {
            return true;
        }
    }

    /**
     * One command clears both loading-more states; applyTo calls a single view method rather than
     * two separate hides.
     */
    static class HideLoadingMoreAndErrorAction implements ViewProxy.Action {
        private HideLoadingMoreAndErrorAction() {
        }

        @Override
        public void apply(Object view) {
            applyTo((DashboardContract.View) view);
        }

        public void applyTo(DashboardContract.View view) {
            view.hideLoadingMoreAndError();
        }

        @Override
        public int getId() {
            return 3;
        }

        @Override
        public boolean isPersistent() {
            return true;
        }
    }

    /**
     * Id 2 is shared with new search items, more search items, errors and the search state, so all
     * of these content-replacing commands report one key.
     */
    static class ShowDashboardItemsAction implements ViewProxy.Action {
        private final List<? extends DashboardItem<?>> primaryItems;
        private final List<? extends DashboardItem<?>> secondaryItems;

        private ShowDashboardItemsAction(List<? extends DashboardItem<?>> primaryItems, List<? extends DashboardItem<?>> secondaryItems) {
            this.primaryItems = primaryItems;
            this.secondaryItems = secondaryItems;
        }

        @Override
        public void apply(Object view) {
            applyTo((DashboardContract.View) view);
        }

        /**
         * Passes the two stored list references in their original order, primary first, then
         * secondary.
         */
        public void applyTo(DashboardContract.View view) {
            view.showDashboardItems(this.primaryItems, this.secondaryItems);
        }

        @Override
        public int getId() {
            return 2;
        }

        @Override
        public boolean isPersistent() {
            return true;
        }
    }

    /**
     * Stores the total as a primitive double, so the value is fixed when the command is built. Id
     * 7 is used by no other command here.
     */
    static class ShowTotalCaloriesAction implements ViewProxy.Action {
        private final double totalCalories;

        private ShowTotalCaloriesAction(double totalCalories) {
            this.totalCalories = totalCalories;
        }

        @Override
        public void apply(Object view) {
            applyTo((DashboardContract.View) view);
        }

        public void applyTo(DashboardContract.View view) {
            view.showTotalCalories(this.totalCalories);
        }

        @Override
        public int getId() {
            return 7;
        }

        @Override
        public boolean isPersistent() {
            return true;
        }
    }

    /**
     * Holds the first page of search results. It shares id 2 with the command for appended results
     * and differs from it only in the view method it calls.
     */
    static class ShowNewSearchItemsAction implements ViewProxy.Action {
        private final List<? extends DashboardItem<?>> items;

        private ShowNewSearchItemsAction(List<? extends DashboardItem<?>> items) {
            this.items = items;
        }

        @Override
        public void apply(Object view) {
            applyTo((DashboardContract.View) view);
        }

        public void applyTo(DashboardContract.View view) {
            view.showNewSearchItems(this.items);
        }

        @Override
        public int getId() {
            return 2;
        }

        @Override
        public boolean isPersistent() {
            return true;
        }
    }

    /**
     * Holds additional search results. applyTo calls showMoreSearchItems, not showNewSearchItems,
     * even though both commands report id 2.
     */
    static class ShowMoreSearchItemsAction implements ViewProxy.Action {
        private final List<? extends DashboardItem<?>> items;

        private ShowMoreSearchItemsAction(List<? extends DashboardItem<?>> items) {
            this.items = items;
        }

        @Override
        public void apply(Object view) {
            applyTo((DashboardContract.View) view);
        }

        public void applyTo(DashboardContract.View view) {
            view.showMoreSearchItems(this.items);
        }

        @Override
        public int getId() {
            return 2;
        }

        @Override
        public boolean isPersistent() {
            return true;
        }
    }

    /**
     * Carries the error and its callback together, so the view gets both in one call. Id 2 puts it
     * in the same group as the item and search commands.
     */
    static class ShowErrorAction implements ViewProxy.Action {
        private final BalanceError error;
        private final Function0<Unit> response;

        private ShowErrorAction(BalanceError error, Function0<Unit> response) {
            this.error = error;
            this.response = response;
        }

        @Override
        public void apply(Object view) {
            applyTo((DashboardContract.View) view);
        }

        public void applyTo(DashboardContract.View view) {
            view.showError(this.error, this.response);
        }

        @Override
        public int getId() {
            return 2;
        }

        @Override
        public boolean isPersistent() {
            return true;
        }
    }

    /**
     * Has no arguments and reports id 2, so switching to the search state uses the same key as the
     * item and error commands.
     */
    static class ShowSearchStateAction implements ViewProxy.Action {
        private ShowSearchStateAction() {
        }

        @Override
        public void apply(Object view) {
            applyTo((DashboardContract.View) view);
        }

        public void applyTo(DashboardContract.View view) {
            view.showSearchState();
        }

        @Override
        public int getId() {
            return 2;
        }

        @Override
        public boolean isPersistent() {
            return true;
        }
    }

    /**
     * The order of the field declarations does not matter. The constructor receives current,
     * minDate and maxDate as dayOne, dayTwo and dayThree, and applyTo passes them back in that
     * same order. For example, a call with a current date, a minimum and a maximum reaches
     * showDatePicker with those three dates in the same positions.
     */
    static class ShowDatePickerAction implements ViewProxy.Action {
        private final LocalDate dayOne;
        private final LocalDate dayThree;
        private final LocalDate dayTwo;

        private ShowDatePickerAction(LocalDate dayOne, LocalDate dayTwo, LocalDate dayThree) {
            this.dayOne = dayOne;
            this.dayTwo = dayTwo;
            this.dayThree = dayThree;
        }

        @Override
        public void apply(Object view) {
            applyTo((DashboardContract.View) view);
        }

        public void applyTo(DashboardContract.View view) {
            view.showDatePicker(this.dayOne, this.dayTwo, this.dayThree);
        }

        @Override
        public int getId() {
            return 0;
        }

        @Override
        public boolean isPersistent() {
            return false;
        }
    }

    /**
     * One-shot command with no arguments. Its id 0 and non-persistent flag match the navigation
     * commands, not the clear-button pair.
     */
    static class ClearSearchAction implements ViewProxy.Action {
        private ClearSearchAction() {
        }

        @Override
        public void apply(Object view) {
            applyTo((DashboardContract.View) view);
        }

        public void applyTo(DashboardContract.View view) {
            view.clearSearch();
        }

        @Override
        public int getId() {
            return 0;
        }

        @Override
        public boolean isPersistent() {
            return false;
        }
    }

    /**
     * Shares id 4 with HideClearSearchButtonAction, so the button's shown and hidden states carry
     * one key.
     */
    static class ShowClearSearchButtonAction implements ViewProxy.Action {
        private ShowClearSearchButtonAction() {
        }

        @Override
        public void apply(Object view) {
            applyTo((DashboardContract.View) view);
        }

        public void applyTo(DashboardContract.View view) {
            view.showClearSearchButton();
        }

        @Override
        public int getId() {
            return 4;
        }

        @Override
        public boolean isPersistent() {
            return true;
        }
    }

    /**
     * Counterpart of ShowClearSearchButtonAction, with the same id 4 and persistence flag.
     */
    static class HideClearSearchButtonAction implements ViewProxy.Action {
        private HideClearSearchButtonAction() {
        }

        @Override
        public void apply(Object view) {
            applyTo((DashboardContract.View) view);
        }

        public void applyTo(DashboardContract.View view) {
            view.hideClearSearchButton();
        }

        @Override
        public int getId() {
            return 4;
        }

        @Override
        public boolean isPersistent() {
            return true;
        }
    }

    /**
     * Has no arguments and is one-shot, like the other commands that start or open a screen.
     */
    static class StartBarcodeScannerAction implements ViewProxy.Action {
        private StartBarcodeScannerAction() {
        }

        @Override
        public void apply(Object view) {
            applyTo((DashboardContract.View) view);
        }

        public void applyTo(DashboardContract.View view) {
            view.startBarcodeScannerActivity();
        }

        @Override
        public int getId() {
            return 0;
        }

        @Override
        public boolean isPersistent() {
            return false;
        }
    }

    /**
     * Keeps the consumption id as a string, which is what separates it from
     * OpenConsumptionRowAction, which stores a whole row.
     */
    static class OpenCalorieConsumptionByIdAction implements ViewProxy.Action {
        private final String consumptionId;

        private OpenCalorieConsumptionByIdAction(String consumptionId) {
            this.consumptionId = consumptionId;
        }

        @Override
        public void apply(Object view) {
            applyTo((DashboardContract.View) view);
        }

        public void applyTo(DashboardContract.View view) {
            view.openCalorieConsumption(this.consumptionId);
        }

        @Override
        public int getId() {
            return 0;
        }

        @Override
        public boolean isPersistent() {
            return false;
        }
    }

    /**
     * The fields are declared in a different order from the parameters, but the constructor
     * assigns each one by name. servingId, language and calories therefore reach
     * openDetailWithActionAdd in the order the view method expects.
     */
    static class OpenDetailWithActionAddAction implements ViewProxy.Action {
        private final Double calories;
        private final String servingId;
        private final String language;

        private OpenDetailWithActionAddAction(String servingId, String language, Double calories) {
            this.servingId = servingId;
            this.language = language;
            this.calories = calories;
        }

        @Override
        public void apply(Object view) {
            applyTo((DashboardContract.View) view);
        }

        public void applyTo(DashboardContract.View view) {
            view.openDetailWithActionAdd(this.servingId, this.language, this.calories);
        }

        @Override
        public int getId() {
            return 0;
        }

        @Override
        public boolean isPersistent() {
            return false;
        }
    }

    /**
     * Keeps the given row reference, without a copy, for the edit screen. It is one-shot with id
     * 0.
     */
    static class OpenDetailToEditAction implements ViewProxy.Action {
        private final ConsumptionSample.Row consumptionRow;

        private OpenDetailToEditAction(ConsumptionSample.Row consumptionRow) {
            this.consumptionRow = consumptionRow;
        }

        @Override
        public void apply(Object view) {
            applyTo((DashboardContract.View) view);
        }

        public void applyTo(DashboardContract.View view) {
            view.openDetailToEdit(this.consumptionRow);
        }

        @Override
        public int getId() {
            return 0;
        }

        @Override
        public boolean isPersistent() {
            return false;
        }
    }

    /**
     * Id 5 belongs only to the meal type command, and it is persistent like the other display
     * values.
     */
    static class ShowMealTypeAction implements ViewProxy.Action {
        private final MealType mealType;

        private ShowMealTypeAction(MealType mealType) {
            this.mealType = mealType;
        }

        @Override
        public void apply(Object view) {
            applyTo((DashboardContract.View) view);
        }

        public void applyTo(DashboardContract.View view) {
            view.showMealType(this.mealType);
        }

        @Override
        public int getId() {
            return 5;
        }

        @Override
        public boolean isPersistent() {
            return true;
        }
    }

    /**
     * Holds a single day under id 6, separate from the one-shot date picker, which reports id 0.
     */
    static class ShowDateAction implements ViewProxy.Action {
        private final LocalDate day;

        private ShowDateAction(LocalDate day) {
            this.day = day;
        }

        @Override
        public void apply(Object view) {
            applyTo((DashboardContract.View) view);
        }

        public void applyTo(DashboardContract.View view) {
            view.showDate(this.day);
        }

        @Override
        public int getId() {
            return 6;
        }

        @Override
        public boolean isPersistent() {
            return true;
        }
    }

    /**
     * Keeps the adjusted value as a primitive float. Id 8 is not shared with any other command.
     */
    static class ShowAdjustedRdaAction implements ViewProxy.Action {
        private final float adjustedRda;

        private ShowAdjustedRdaAction(float adjustedRda) {
            this.adjustedRda = adjustedRda;
        }

        @Override
        public void apply(Object view) {
            applyTo((DashboardContract.View) view);
        }

        public void applyTo(DashboardContract.View view) {
            view.showAdjustedRda(this.adjustedRda);
        }

        @Override
        public int getId() {
            return 8;
        }

        @Override
        public boolean isPersistent() {
            return true;
        }
    }

    /**
     * Has no arguments. It is one-shot with id 0, so it is flagged like the navigation commands
     * and not like the display values.
     */
    static class QuickAddAction implements ViewProxy.Action {
        private QuickAddAction() {
        }

        @Override
        public void apply(Object view) {
            applyTo((DashboardContract.View) view);
        }

        public void applyTo(DashboardContract.View view) {
            view.quickAdd();
        }

        @Override
        public int getId() {
            return 0;
        }

        @Override
        public boolean isPersistent() {
            return false;
        }
    }

    /**
     * Bundles the day and the meal type so both reach finishActivityWithDay together. It is
     * one-shot with id 0.
     */
    static class FinishActivityWithDayAction implements ViewProxy.Action {
        private final LocalDate day;
        private final MealType mealType;

        private FinishActivityWithDayAction(LocalDate day, MealType mealType) {
            this.day = day;
            this.mealType = mealType;
        }

        @Override
        public void apply(Object view) {
            applyTo((DashboardContract.View) view);
        }

        public void applyTo(DashboardContract.View view) {
            view.finishActivityWithDay(this.day, this.mealType);
        }

        @Override
        public int getId() {
            return 0;
        }

        @Override
        public boolean isPersistent() {
            return false;
        }
    }

    /**
     * Row-based variant of opening a consumption. applyTo resolves to the ConsumptionSample.Row
     * overload of openCalorieConsumption because of the stored field's type.
     */
    static class OpenConsumptionRowAction implements ViewProxy.Action {
        private final ConsumptionSample.Row consumptionRow;

        private OpenConsumptionRowAction(ConsumptionSample.Row consumptionRow) {
            this.consumptionRow = consumptionRow;
        }

        @Override
        public void apply(Object view) {
            applyTo((DashboardContract.View) view);
        }

        public void applyTo(DashboardContract.View view) {
            view.openCalorieConsumption(this.consumptionRow);
        }

        @Override
        public int getId() {
            return 0;
        }

        @Override
        public boolean isPersistent() {
            return false;
        }
    }

    /**
     * Shares id 9 with ShowHeaderControlsAction, so hiding and showing the header controls carry
     * one key.
     */
    static class HideHeaderControlsAction implements ViewProxy.Action {
        private HideHeaderControlsAction() {
        }

        @Override
        public void apply(Object view) {
            applyTo((DashboardContract.View) view);
        }

        public void applyTo(DashboardContract.View view) {
            view.hideHeaderControls();
        }

        @Override
        public int getId() {
            return 9;
        }

        @Override
        public boolean isPersistent() {
            return true;
        }
    }

    /**
     * Counterpart of HideHeaderControlsAction. It uses the same id 9 and is also persistent.
     */
    static class ShowHeaderControlsAction implements ViewProxy.Action {
        private ShowHeaderControlsAction() {
        }

        @Override
        public void apply(Object view) {
            applyTo((DashboardContract.View) view);
        }

        public void applyTo(DashboardContract.View view) {
            view.showHeaderControls();
        }

        @Override
        public int getId() {
            return 9;
        }

        @Override
        public boolean isPersistent() {
            return true;
        }
    }
}
