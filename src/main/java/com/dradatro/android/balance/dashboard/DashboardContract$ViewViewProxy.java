/*
 * Stands in for the dashboard view. Each DashboardContract.View method wraps its call and
 * arguments in a small Event and passes it to the dispatch method inherited from ViewProxy. Each
 * event later replays that same call on the object given to its execute method. Each event also
 * reports a subject number, matching the SUBJECT_ constants on DashboardContract.View, and a
 * persistence flag. In this file, every event with a nonzero subject is persistent, while one-off
 * actions (keyboard, navigation, date picker, clearing search, quick add) all use subject 0 and
 * are not persistent.
 */
package com.dradatro.android.balance.dashboard;

import com.dradatro.android.balance.data.local.weightgoal.WeightGoalType;
import com.dradatro.android.contentProvider.sample.tables.ConsumptionSample;
import com.dradatro.android.mvp.view.proxy.ViewProxy;
import com.dradatro.android.network.nutrition.domain.FoodSearchResult;

import java.util.Calendar;
import java.util.List;

import com.dradatro.android.balance.dashboard.ErrorState;
import app.ui.ListItem;
import app.ui.MealType;

/**
 * Is typed on DashboardContract.View and also implements it, so one object serves as the proxy and
 * as a View that presenters can call.
 */
public class DashboardContract$ViewViewProxy extends ViewProxy<DashboardContract.View> implements DashboardContract.View {
    @Override
    public DashboardContract.View getView() {
        // Returns the proxy itself rather than an attached view. Callers that fetch the view and
        // call it still go through dispatch and never reach a real view directly.
        return this;
    }

    @Override
    public void showProgress() {
        // Every dispatch call in this class passes a byte 0. That value is ignored; it only
        // selects the package-private constructor, which forwards to the private one.
        dispatch(new ShowProgressEvent((byte) 0));
    }

    @Override
    public void hideProgress() {
        dispatch(new HideProgressEvent((byte) 0));
    }

    @Override
    public void showLoadingMoreProgress() {
        dispatch(new ShowLoadingMoreProgressEvent((byte) 0));
    }

    @Override
    public void showLoadingMoreError() {
        dispatch(new ShowLoadingMoreErrorEvent((byte) 0));
    }

    @Override
    public void hideLoadingMoreAndError() {
        dispatch(new HideLoadingMoreAndErrorEvent((byte) 0));
    }

    @Override
    public void showDashboardItems(List<? extends ListItem> list) {
        // The event stores the list reference as given. If the list changes before the event's
        // execute runs, the view sees the changed contents.
        dispatch(new ShowDashboardItemsEvent(list, (byte) 0));
    }

    @Override
    public void showTotalCalories(double totalCalories) {
        // The double is captured by value, so the total shown is the one passed at this call.
        dispatch(new ShowTotalCaloriesEvent(totalCalories, (byte) 0));
    }

    @Override
    public void showSearchItems(List<ListItem> list) {
        dispatch(new ShowSearchItemsEvent(list, (byte) 0));
    }

    @Override
    public void showError(ErrorState error) {
        dispatch(new ShowErrorEvent(error, (byte) 0));
    }

    @Override
    public void showEmptyState() {
        dispatch(new ShowEmptyStateEvent((byte) 0));
    }

    @Override
    public void showSearchState() {
        dispatch(new ShowSearchStateEvent((byte) 0));
    }

    @Override
    public void showDatePicker(Calendar calendar, Calendar calendar2, Calendar calendar3) {
        // The three calendars keep their order through the event: first is minDate, second is
        // maxDate and third is selectedDate, matching View.showDatePicker.
        dispatch(new ShowDatePickerEvent(calendar, calendar2, calendar3, (byte) 0));
    }

    @Override
    public void clearSearch() {
        dispatch(new ClearSearchEvent((byte) 0));
    }

    @Override
    public void showClearSearchButton() {
        dispatch(new ShowClearSearchButtonEvent((byte) 0));
    }

    @Override
    public void hideClearSearchButton() {
        dispatch(new HideClearSearchButtonEvent((byte) 0));
    }

    @Override
    public void startScanBarcodeActivity() {
        dispatch(new StartScanBarcodeActivityEvent((byte) 0));
    }

    @Override
    public void openDetailWithActionAdd(FoodSearchResult foodSearchResult) {
        dispatch(new OpenDetailWithActionAddEvent(foodSearchResult, (byte) 0));
    }

    @Override
    public void openDetailToEdit(ConsumptionSample.Row row) {
        dispatch(new OpenDetailToEditEvent(row, (byte) 0));
    }

    @Override
    public void showKeyboard() {
        dispatch(new ShowKeyboardEvent((byte) 0));
    }

    @Override
    public void hideKeyboard() {
        dispatch(new HideKeyboardEvent((byte) 0));
    }

    @Override
    public void showMealType(MealType mealType) {
        dispatch(new ShowMealTypeEvent(mealType, (byte) 0));
    }

    @Override
    public void showDate(Calendar calendar) {
        dispatch(new ShowDateEvent(calendar, (byte) 0));
    }

    @Override
    public void showAdjustedRda(WeightGoalType weightGoalType) {
        dispatch(new ShowAdjustedRdaEvent(weightGoalType, (byte) 0));
    }

    @Override
    public void quickAdd() {
        dispatch(new QuickAddEvent((byte) 0));
    }

    @Override
    public void finishActivityWithDay(Calendar calendar) {
        dispatch(new FinishActivityWithDayEvent(calendar, (byte) 0));
    }

    /**
     * Shares subject 1 with ShowProgressEvent, so showing and hiding progress are tagged alike.
     */
    static final class HideProgressEvent implements Event {
        /**
         * The byte is unused; this constructor exists only to forward to the private one.
         */
        HideProgressEvent(byte b) {
            this();
        }

        private HideProgressEvent() {
        }

        @Override
        public int getSubject() {
            // 1 is SUBJECT_SHOW_SEARCH_RESULTS_PROGRESS.
            return 1;
        }

        @Override
        public boolean isPersistent() {
            return true;
        }

        /**
         * Casts the given object to DashboardContract.View, so passing any other type throws
         * ClassCastException.
         */
        @Override
        public void execute(Object view) {
            ((DashboardContract.View) view).hideProgress();
        }
    }

    /**
     * Shares subject 3 (SUBJECT_LOADING_MORE) with the loading-more progress and loading-more
     * error events.
     */
    static final class HideLoadingMoreAndErrorEvent implements Event {
        HideLoadingMoreAndErrorEvent(byte b) {
            this();
        }

        private HideLoadingMoreAndErrorEvent() {
        }

        @Override
        public int getSubject() {
            return 3;
        }

        @Override
        public boolean isPersistent() {
            return true;
        }

        @Override
        public void execute(Object view) {
            ((DashboardContract.View) view).hideLoadingMoreAndError();
        }
    }

    /**
     * Carries the dashboard list under subject 2 (SUBJECT_CONTENT), the same subject as the error,
     * empty-state, search-state and search-result events.
     */
    static final class ShowDashboardItemsEvent implements Event {
        /**
         * Holds the caller's list reference unchanged, whether it is empty or null; execute hands
         * it to the view as is.
         */
        private final List<? extends ListItem> items;

        ShowDashboardItemsEvent(List<? extends ListItem> list, byte b) {
            this(list);
        }

        private ShowDashboardItemsEvent(List<? extends ListItem> list) {
            this.items = list;
        }

        @Override
        public int getSubject() {
            return 2;
        }

        @Override
        public boolean isPersistent() {
            return true;
        }

        @Override
        public void execute(Object view) {
            ((DashboardContract.View) view).showDashboardItems(this.items);
        }
    }

    /**
     * Uses SUBJECT_CONTENT like the item events, so an error and a content list are tagged with
     * the same subject.
     */
    static final class ShowErrorEvent implements Event {
        /**
         * The error may be null; execute forwards whatever was stored.
         */
        private final ErrorState error;

        ShowErrorEvent(ErrorState error, byte b) {
            this(error);
        }

        private ShowErrorEvent(ErrorState error) {
            this.error = error;
        }

        @Override
        public int getSubject() {
            return 2;
        }

        @Override
        public boolean isPersistent() {
            return true;
        }

        @Override
        public void execute(Object view) {
            ((DashboardContract.View) view).showError(this.error);
        }
    }

    /**
     * Subject 4 is SUBJECT_CLEAR_SEARCH_BUTTON, shared with ShowClearSearchButtonEvent.
     */
    static final class HideClearSearchButtonEvent implements Event {
        HideClearSearchButtonEvent(byte b) {
            this();
        }

        private HideClearSearchButtonEvent() {
        }

        @Override
        public int getSubject() {
            return 4;
        }

        @Override
        public boolean isPersistent() {
            return true;
        }

        @Override
        public void execute(Object view) {
            ((DashboardContract.View) view).hideClearSearchButton();
        }
    }

    /**
     * Subject 0 has no SUBJECT_ constant. Like the other one-off actions here, this event is not
     * persistent.
     */
    static final class ShowKeyboardEvent implements Event {
        ShowKeyboardEvent(byte b) {
            this();
        }

        private ShowKeyboardEvent() {
        }

        @Override
        public int getSubject() {
            return 0;
        }

        @Override
        public boolean isPersistent() {
            return false;
        }

        @Override
        public void execute(Object view) {
            ((DashboardContract.View) view).showKeyboard();
        }
    }

    /**
     * The calendar is stored by reference; execute passes the same object to
     * finishActivityWithDay.
     */
    static final class FinishActivityWithDayEvent implements Event {
        private final Calendar calendar;

        FinishActivityWithDayEvent(Calendar calendar, byte b) {
            this(calendar);
        }

        private FinishActivityWithDayEvent(Calendar calendar) {
            this.calendar = calendar;
        }

        /**
         * Declaring isPersistent before getSubject has no effect; the values match the other
         * subject-0 events.
         */
        @Override
        public boolean isPersistent() {
            return false;
        }

        @Override
        public int getSubject() {
            return 0;
        }

        @Override
        public void execute(Object view) {
            ((DashboardContract.View) view).finishActivityWithDay(this.calendar);
        }
    }

    /**
     * A one-off action: subject 0 and not persistent, unlike the clear-search button events, which
     * use subject 4.
     */
    static final class ClearSearchEvent implements Event {
        ClearSearchEvent(byte b) {
            this();
        }

        private ClearSearchEvent() {
        }

        @Override
        public int getSubject() {
            return 0;
        }

        @Override
        public boolean isPersistent() {
            return false;
        }

        @Override
        public void execute(Object view) {
            ((DashboardContract.View) view).clearSearch();
        }
    }

    /**
     * Subject 6 (SUBJECT_DATE) is used only by this event in the proxy.
     */
    static final class ShowDateEvent implements Event {
        private final Calendar date;

        ShowDateEvent(Calendar calendar, byte b) {
            this(calendar);
        }

        private ShowDateEvent(Calendar calendar) {
            this.date = calendar;
        }

        @Override
        public int getSubject() {
            return 6;
        }

        @Override
        public boolean isPersistent() {
            return true;
        }

        @Override
        public void execute(Object view) {
            ((DashboardContract.View) view).showDate(this.date);
        }
    }

    /**
     * Subject 2, SUBJECT_CONTENT, shared with the item, error and empty-state events.
     */
    static final class ShowSearchStateEvent implements Event {
        /**
         * As in the other events, the byte is ignored and only routes to the private constructor.
         */
        ShowSearchStateEvent(byte b) {
            this();
        }

        private ShowSearchStateEvent() {
        }

        @Override
        public int getSubject() {
            return 2;
        }

        @Override
        public boolean isPersistent() {
            return true;
        }

        /**
         * Replays showSearchState with no arguments, since the event carries no state.
         */
        @Override
        public void execute(Object view) {
            ((DashboardContract.View) view).showSearchState();
        }
    }

    /**
     * Subject 7 (SUBJECT_TOTAL_CALORIES) is used only by this event.
     */
    static final class ShowTotalCaloriesEvent implements Event {

        private final double calories;

        ShowTotalCaloriesEvent(double calories, byte b) {
            this(calories);
        }

        private ShowTotalCaloriesEvent(double calories) {
            this.calories = calories;
        }

        @Override
        public int getSubject() {
            return 7;
        }

        @Override
        public boolean isPersistent() {
            return true;
        }

        @Override
        public void execute(Object view) {
            ((DashboardContract.View) view).showTotalCalories(this.calories);
        }
    }

    /**
     * Subject 8 (SUBJECT_ADJUSTED_RDA) is used only by this event. It carries the weight goal type
     * as given, null included.
     */
    static final class ShowAdjustedRdaEvent implements Event {
        private final WeightGoalType weightGoalType;

        ShowAdjustedRdaEvent(WeightGoalType weightGoalType, byte b) {
            this(weightGoalType);
        }

        private ShowAdjustedRdaEvent(WeightGoalType weightGoalType) {
            this.weightGoalType = weightGoalType;
        }

        @Override
        public int getSubject() {
            return 8;
        }

        @Override
        public boolean isPersistent() {
            return true;
        }

        @Override
        public void execute(Object view) {
            ((DashboardContract.View) view).showAdjustedRda(this.weightGoalType);
        }
    }

    /**
     * A one-off event: subject 0 and not persistent, even though it carries three dates.
     */
    static final class ShowDatePickerEvent implements Event {
        private final Calendar minDate;
        private final Calendar maxDate;
        private final Calendar selectedDate;

        ShowDatePickerEvent(Calendar calendar, Calendar calendar2, Calendar calendar3, byte b) {
            this(calendar, calendar2, calendar3);
        }

        /**
         * The parameters map in order: calendar to minDate, calendar2 to maxDate, calendar3 to
         * selectedDate. Swapping them here would swap them in the picker.
         */
        private ShowDatePickerEvent(Calendar calendar, Calendar calendar2, Calendar calendar3) {
            this.minDate = calendar;
            this.maxDate = calendar2;
            this.selectedDate = calendar3;
        }

        @Override
        public int getSubject() {
            return 0;
        }

        @Override
        public boolean isPersistent() {
            return false;
        }

        @Override
        public void execute(Object view) {
            ((DashboardContract.View) view).showDatePicker(this.minDate, this.maxDate, this.selectedDate);
        }
    }

    /**
     * Carries no data and uses SUBJECT_CONTENT, the same subject as the dashboard-items,
     * search-items, search-state and error events.
     */
    static final class ShowEmptyStateEvent implements Event {
        ShowEmptyStateEvent(byte b) {
            this();
        }

        private ShowEmptyStateEvent() {
        }

        @Override
        public int getSubject() {
            return 2;
        }

        @Override
        public boolean isPersistent() {
            return true;
        }

        @Override
        public void execute(Object view) {
            ((DashboardContract.View) view).showEmptyState();
        }
    }

    /**
     * Takes List<ListItem>, not List<? extends ListItem> as the dashboard-items event does,
     * matching the differing View signatures.
     */
    static final class ShowSearchItemsEvent implements Event {
        private final List<ListItem> items;

        ShowSearchItemsEvent(List<ListItem> list, byte b) {
            this(list);
        }

        private ShowSearchItemsEvent(List<ListItem> list) {
            this.items = list;
        }

        /**
         * Subject 2 again: search results share SUBJECT_CONTENT with dashboard items.
         */
        @Override
        public int getSubject() {
            return 2;
        }

        @Override
        public boolean isPersistent() {
            return true;
        }

        @Override
        public void execute(Object view) {
            ((DashboardContract.View) view).showSearchItems(this.items);
        }
    }

    /**
     * Pairs with HideProgressEvent through the shared subject 1.
     */
    static final class ShowProgressEvent implements Event {
        ShowProgressEvent(byte b) {
            this();
        }

        private ShowProgressEvent() {
        }

        @Override
        public int getSubject() {
            return 1;
        }

        @Override
        public boolean isPersistent() {
            return true;
        }

        @Override
        public void execute(Object view) {
            ((DashboardContract.View) view).showProgress();
        }
    }

    /**
     * One of three events on subject 3, alongside the loading-more error event and the combined
     * hide event.
     */
    static final class ShowLoadingMoreProgressEvent implements Event {
        ShowLoadingMoreProgressEvent(byte b) {
            this();
        }

        private ShowLoadingMoreProgressEvent() {
        }

        @Override
        public int getSubject() {
            return 3;
        }

        @Override
        public boolean isPersistent() {
            return true;
        }

        @Override
        public void execute(Object view) {
            ((DashboardContract.View) view).showLoadingMoreProgress();
        }
    }

    /**
     * Uses the same subject 3 as loading-more progress, so the error and the progress indicator
     * share a subject.
     */
    static final class ShowLoadingMoreErrorEvent implements Event {
        ShowLoadingMoreErrorEvent(byte b) {
            this();
        }

        private ShowLoadingMoreErrorEvent() {
        }

        @Override
        public int getSubject() {
            return 3;
        }

        @Override
        public boolean isPersistent() {
            return true;
        }

        @Override
        public void execute(Object view) {
            ((DashboardContract.View) view).showLoadingMoreError();
        }
    }

    /**
     * Subject 0 and not persistent, like ShowKeyboardEvent.
     */
    static final class HideKeyboardEvent implements Event {
        HideKeyboardEvent(byte b) {
            this();
        }

        private HideKeyboardEvent() {
        }

        @Override
        public int getSubject() {
            return 0;
        }

        @Override
        public boolean isPersistent() {
            return false;
        }

        @Override
        public void execute(Object view) {
            ((DashboardContract.View) view).hideKeyboard();
        }
    }

    /**
     * Subject 5 (SUBJECT_MEAL_TYPE) is used only by this event. The meal type is forwarded as
     * stored.
     */
    static final class ShowMealTypeEvent implements Event {
        private final MealType mealType;

        ShowMealTypeEvent(MealType mealType, byte b) {
            this(mealType);
        }

        private ShowMealTypeEvent(MealType mealType) {
            this.mealType = mealType;
        }

        @Override
        public int getSubject() {
            return 5;
        }

        @Override
        public boolean isPersistent() {
            return true;
        }

        @Override
        public void execute(Object view) {
            ((DashboardContract.View) view).showMealType(this.mealType);
        }
    }

    /**
     * Carries a ConsumptionSample.Row reference and replays openDetailToEdit with it. Like the
     * other navigation events, it uses subject 0 and is not persistent.
     */
    static final class OpenDetailToEditEvent implements Event {
        private final ConsumptionSample.Row row;

        OpenDetailToEditEvent(ConsumptionSample.Row row, byte b) {
            this(row);
        }

        private OpenDetailToEditEvent(ConsumptionSample.Row row) {
            this.row = row;
        }

        @Override
        public int getSubject() {
            return 0;
        }

        @Override
        public boolean isPersistent() {
            return false;
        }

        @Override
        public void execute(Object view) {
            ((DashboardContract.View) view).openDetailToEdit(this.row);
        }
    }

    /**
     * Stores the FoodSearchResult reference and replays openDetailWithActionAdd with it; subject
     * 0, not persistent.
     */
    static final class OpenDetailWithActionAddEvent implements Event {
        private final FoodSearchResult foodSearchResult;

        OpenDetailWithActionAddEvent(FoodSearchResult foodSearchResult, byte b) {
            this(foodSearchResult);
        }

        private OpenDetailWithActionAddEvent(FoodSearchResult foodSearchResult) {
            this.foodSearchResult = foodSearchResult;
        }

        @Override
        public int getSubject() {
            return 0;
        }

        @Override
        public boolean isPersistent() {
            return false;
        }

        @Override
        public void execute(Object view) {
            ((DashboardContract.View) view).openDetailWithActionAdd(this.foodSearchResult);
        }
    }

    /**
     * Carries no data; subject 0 and not persistent, like the other action events.
     */
    static final class QuickAddEvent implements Event {
        QuickAddEvent(byte b) {
            this();
        }

        private QuickAddEvent() {
        }

        @Override
        public boolean isPersistent() {
            return false;
        }

        @Override
        public int getSubject() {
            return 0;
        }

        @Override
        public void execute(Object view) {
            ((DashboardContract.View) view).quickAdd();
        }
    }

    /**
     * A one-off navigation action with no arguments: subject 0, not persistent.
     */
    static final class StartScanBarcodeActivityEvent implements Event {
        StartScanBarcodeActivityEvent(byte b) {
            this();
        }

        private StartScanBarcodeActivityEvent() {
        }

        @Override
        public int getSubject() {
            return 0;
        }

        @Override
        public boolean isPersistent() {
            return false;
        }

        @Override
        public void execute(Object view) {
            ((DashboardContract.View) view).startScanBarcodeActivity();
        }
    }

    /**
     * Pairs with HideClearSearchButtonEvent on subject 4. Both are persistent.
     */
    static final class ShowClearSearchButtonEvent implements Event {
        ShowClearSearchButtonEvent(byte b) {
            this();
        }

        private ShowClearSearchButtonEvent() {
        }

        @Override
        public int getSubject() {
            return 4;
        }

        @Override
        public boolean isPersistent() {
            return true;
        }

        @Override
        public void execute(Object view) {
            ((DashboardContract.View) view).showClearSearchButton();
        }
    }
}
