/*
 * Drives the food-tracking dashboard: it collects consumptions for one meal date and meal type,
 * runs paginated food searches, shows food suggestions, and saves the collected items when back is
 * pressed with an empty query. The constructor fixes the date, resolves the meal type, may copy an
 * earlier meal, and starts background loads for tracking limits and the weight goal. Interactor
 * work runs on the io scheduler, and results come back on viewScheduler before they touch the
 * view. A State value records whether the dashboard or a search phase is on screen, and
 * showDashboard rebuilds the added list, suggestions and calorie total from the shared fields.
 */
package app.ui;

import android.os.Parcelable;

import com.dradatro.android.balance.features.dashboard.DashboardContract;
import com.dradatro.android.contentProvider.sample.tables.ConsumptionSample;
import com.dradatro.android.network.nutrition.NoNetworkException;
import com.dradatro.android.network.nutrition.domain.FoodSearchResult;
import com.dradatro.android.network.nutrition.domain.FoodSuggestion;
import com.dradatro.android.network.nutrition.domain.Nutrients;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.Maybe;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;
import kotlin.sequences.SequencesKt;

/**
 * Presenter for the dashboard screen.
 */
public final class DashboardPresenter extends DashboardContract.Presenter implements ConsumptionItem.Callback {

    // property references used to read and write the delegated properties
    static final KProperty[] $$delegatedProperties = {
        Reflection.property1(new PropertyReference1Impl(
            Reflection.getOrCreateKotlinClass(DashboardPresenter.class), "addedItems",
            "getAddedItems()Ljava/util/ArrayList;")),
        Reflection.mutableProperty1(new MutablePropertyReference1Impl(
            Reflection.getOrCreateKotlinClass(DashboardPresenter.class), "shownState",
            "getShownState()Lcom/dradatro/android/balance/features/dashboard/DashboardPresenter$State;"))
    };

    private static final String TAG = "DashboardPresenter";

    private final DashboardContract.Interactor interactor;

    private final FoodTrackingInteractor foodTrackInteractor;

    private final Scheduler viewScheduler;

    /**
     * Holds search, paging, copy-meal, added-consumption and first-meal-type work. clear() cancels
     * all of it, and a new search, a new page request and a return to the dashboard each call it,
     * so a late result from a cancelled request never reaches the view.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Kept outside disposables so that clearing search work does not cancel these longer-lived
     * loads; destroy disposes each one separately.
     */
    private Disposable oldestConsumptionSubscription;
    private Disposable weightGoalSubscription;
    private Disposable foodSuggestionSubscription;

    /**
     * Empty at start and whenever the dashboard is shown again. Set to null after a failed search
     * or on retry so that the same text is not skipped as a repeat.
     */
    private String lastQuery;

    /**
     * Starts as a today-to-today range and is replaced once the oldest tracked timestamp arrives;
     * it clamps picked dates and bounds the date picker.
     */
    private BalanceDateUtils.TrackingLimits trackingLimits;

    private LocalDate mealDate;
    private MealType mealType;
    /**
     * Accumulates every loaded page of the current search. Reset on a new non-empty result, an
     * empty query or an error.
     */
    private final List<FoodSearchResult> searchResultItems = new ArrayList<>();
    /**
     * Consumptions gathered on this screen, newest first because additions insert at index 0;
     * accessed through getAddedItems.
     */
    private final ReadWriteProperty addedItems = savedList(new ArrayList());
    /**
     * Food ids added so far, used to hide matching suggestions. Synchronized because the copy-meal
     * path adds to it on the io scheduler while showDashboard reads it on viewScheduler.
     */
    private final Set<String> addedFoodIds = Collections.synchronizedSet(new LinkedHashSet<>());

    private final List<FoodSuggestion> suggestedItems = new ArrayList<>();
    /**
     * Current screen phase, starting at DASHBOARD; accessed only through getShownState and
     * setShownState.
     */
    private final ReadWriteProperty shownState = savedValue(State.DASHBOARD);

    /**
     * Sum of the calories of the added items, recomputed on every showDashboard call.
     */
    private double totalCalories;

    public DashboardPresenter(DashboardContract.Interactor interactor,
        FoodTrackingInteractor foodTrackInteractor,
        Scheduler viewScheduler, MealType initMealType,
        LocalDate initDate, boolean isCopyMeal,
        Parcelable initialState) {

        super(initialState);
        this.interactor = interactor;
        this.foodTrackInteractor = foodTrackInteractor;
        this.viewScheduler = viewScheduler;
        this.lastQuery = "";
        this.trackingLimits = BalanceDateUtils.getTrackingLimits(LocalDate.now(), LocalDate.now());
        LogFacade.debug(TAG, "Create Presenter for date:" + initDate + " and meal:" + initMealType);

        // A copied meal is always logged for today, so isCopyMeal takes priority over initDate;
        // otherwise a null initDate also falls back to today. With isCopyMeal true, initDate still
        // names the day to copy from below.
        mealDate = isCopyMeal ? LocalDate.now() : initDate == null ? LocalDate.now() : initDate;

        view.showDate(mealDate);

        if (initMealType != null) {
            mealType = initMealType;
            view.showMealType(mealType);
            refreshFoodSuggestions(mealType);
        } else {
            // DINNER is only a placeholder until the interactor reports the first meal type on
            // mealDate without consumptions; suggestions load only once that type is known.
            mealType = MealType.DINNER;
            disposables.add(interactor.getFirstMealTypeWithoutConsumptions(mealDate)
                .observeOn(viewScheduler)
                .subscribe(firstMealTypeWithoutConsumptions -> {
                    mealType = firstMealTypeWithoutConsumptions;
                    refreshFoodSuggestions(mealType);
                    view.showMealType(mealType);
                }));
        }

        // Copying happens only on a fresh start; when initialState is non-null the copy is skipped
        // and the dashboard is shown directly.
        if (initialState == null && isCopyMeal) {
            if (initDate == null) {
                throw new IllegalArgumentException(
                    "initDate must be non-null when open dashboard to copy");
            }
            // mealType is read at this moment, so it is initMealType, or the DINNER placeholder
            // unless the lookup above has already delivered.
            disposables.add(interactor.getCopiedMeal(mealType, initDate)
                .map(consumptions -> {
                    // Runs on the io scheduler: each consumption with a serving is added one at a
                    // time through blockingGet and its returned id recorded. Calorie-only rows are
                    // skipped here but are still returned and shown.
                    for (ConsumptionSample.Row consumption : consumptions) {
                        if (consumption.isServingMissing()) {
                            continue;
                        }
                        addedFoodIds.add(interactor.addConsumption(consumption).blockingGet());
                    }
                    return consumptions;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(viewScheduler)
                .subscribe(consumptions -> {
                    // Replaces rather than appends, so the list holds exactly the copied meal.
                    getAddedItems().clear();
                    getAddedItems().addAll(consumptions);
                    showDashboard();
                }, error -> {
                    // On failure the dashboard is still shown, with the added list left as it was.
                    LogFacade.e(TAG,
                        "Getting meal consumption for " + mealType + " failed " + error);
                    showDashboard();
                })
            );
        } else {
            showDashboard();
        }

        // falls back to the current time when nothing has been tracked yet
        oldestConsumptionSubscription = interactor.getOldestTrackedTimeStamp()
            .firstElement()
            .switchIfEmpty(Maybe.just(Instant.now().toEpochMilli()))
            .subscribeOn(Schedulers.io())
            .observeOn(viewScheduler)
            .subscribe(oldestTrackedTimeStamp -> {
                // The earliest tracked day and today define the range that onDateSelected and
                // onShowDatePickerClicked rely on afterwards.
                LocalDate today = LocalDate.now();
                trackingLimits = BalanceDateUtils.getTrackingLimits(today, oldestTrackedTimeStamp);
            });

        // Loaded for the initial mealDate only; onDateSelected does not reload it.
        weightGoalSubscription = interactor.getWeightGoal(mealDate)
            .subscribeOn(Schedulers.io())
            .observeOn(viewScheduler)
            .subscribe(it -> view.showAdjustedRda(it));
    }

    /**
     * Called when the search query has changed.
     */
    public void onSearchQueryChanged(String query) {
        // An empty query returns to the dashboard. Text equal to lastQuery is skipped, so repeated
        // change events for one query start only one request.
        if (query.length() == 0) {
            LogFacade.i(TAG, "onSearchQueryChanged: query '" + query+ "' IGNORED as it is empty");
            searchResultItems.clear();
            interactor.track(new SearchQueryClearedEventData());
            showDashboard();
        } else if (Intrinsics.areEqual(lastQuery, query)) {
            LogFacade.i(TAG, "onSearchQueryChanged: query '" + query+ "' IGNORED as it is the same as last one");
        } else {
            LogFacade.debug(TAG, "onSearchQueryChanged: query " + query + " EXECUTED");
            lastQuery = query;

            view.showClearSearchButton();
            view.hideLoadingMoreAndError();
            view.showProgress();
            // Avoids re-entering the search layout when results are already displayed.
            if (getShownState() != State.SEARCH_RESULTS) {
                view.showSearchState();
            }
            setShownState(State.LOADING);

            // Cancels any earlier search, page request or other pending work in disposables, so
            // only this query's results are applied.
            disposables.clear();
            disposables.add(interactor.searchFood(query)
                .doOnSuccess(foodSearchResponse -> {
                    List<FoodSearchResult> searchResults = foodSearchResponse.getFoodSearchResults();
                    interactor.track(new SearchPerformanceEventData(query, searchResults.size(), searchResults,
                        foodSearchResponse.getSearchAlgorithmVersion(),
                        interactor.getSearchTrackingInfo(), interactor.getSearchTrackingDetail()));
                })
                .map(FoodSearchResultsExtractor.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(viewScheduler)
                .subscribe(items -> {
                    LogFacade.i(TAG, "onSearchQueryChanged: onNext() loaded " + items.size() + " items");
                    view.hideProgress();
                    // An empty result shows the no-match error, whose action opens manual calorie
                    // entry with this query; searchResultItems keeps its previous contents.
                    if (items.isEmpty()) {
                        view.showError(BalanceError.SEARCH_NO_MATCH, () -> {
                            onAddManuallyClicked(query);
                            return Unit.INSTANCE;
                        });
                        setShownState(State.EMPTY_SEARCH_RESULTS);
                    } else {
                        // Each row's button reads ADDED when a consumption with the same serving
                        // id is already in the added list.
                        searchResultItems.clear();
                        searchResultItems.addAll(items);
                        List<ConsumptionItem> newItemsViewModel =
                            new ArrayList<ConsumptionItem>(
                                CollectionsKt.collectionSizeOrDefault(searchResultItems, 10));
                        for (FoodSearchResult result : searchResultItems) {
                            newItemsViewModel.add(new ConsumptionItem(new ConsumptionItemData(result, getActionButtonType(result)), this));
                        }
                        view.showNewSearchItems(newItemsViewModel);
                        setShownState(State.SEARCH_RESULTS);
                    }
                    interactor.trackSearchResultsShown();
                }, error -> {
                    LogFacade.e(TAG, "onSearchQueryChanged: onError() ", error);
                    setShownState(State.ERROR);
                    // Cleared so that retrying, or typing the same text again, is not skipped as a
                    // repeat.
                    lastQuery = null;
                    searchResultItems.clear();
                    view.hideProgress();
                    // IOException and NoNetworkException show the no-network message, and any
                    // other error shows the generic one; both offer a retry with the same query.
                    if (!(error instanceof IOException) && !(error instanceof NoNetworkException)) {
                        view.showError(BalanceError.SEARCH_UNEXPECTED_ERROR, () -> {
                            onRetryPressed(query);
                            return Unit.INSTANCE;
                        });
                    } else {
                        view.showError(BalanceError.SEARCH_NO_NETWORK_ERROR, () -> {
                            onRetryPressed(query);
                            return Unit.INSTANCE;
                        });
                    }
                    interactor.trackSearchError(error);
                }
            ));
        }
    }

    /**
     * Runs the given search query again.
     * @param lastQuery last search query.
     */
    public void onRetryPressed(String lastQuery) {
        // Needed because onSearchQueryChanged skips a query equal to lastQuery.
        this.lastQuery = null;
        onSearchQueryChanged(lastQuery);
    }

    public void onEndOfListReached() {
        // Paging runs only while results are showing; during loading, errors or empty results the
        // request is ignored.
        if (getShownState() != State.SEARCH_RESULTS) {
            LogFacade.debug(TAG, "onEndOfListReached:  for query '" + lastQuery
                + "' IGNORED as current state is " + getShownState());
        } else {
            view.showLoadingMoreProgress();

            // Cancels any page request still running, along with other work in the container.
            disposables.clear();
            disposables.add(interactor.getMoreFoodItems()
                .doOnSuccess(foodSearchResponse -> {
                    List<FoodSearchResult> searchResults = foodSearchResponse.getFoodSearchResults();
                    String query = lastQuery;
                    // A throw here sends this page to the error callback below instead of tracking
                    // it.
                    if (query == null) {
                        throw new NullPointerException();
                    }
                    // The tracked count is the running total: 20 items already listed plus 10 in
                    // this page track as 30.
                    int numberSearchResults = searchResultItems.size() + searchResults.size();
                    String searchAlgorithmVersion = foodSearchResponse.getSearchAlgorithmVersion();
                    interactor.track(new SearchPerformanceEventData(query, numberSearchResults, searchResults, searchAlgorithmVersion,
                        interactor.getSearchTrackingInfo(), interactor.getSearchTrackingDetail()));
                })
                .map(FoodSearchResultsMapper.INSTANCE)
                .observeOn(viewScheduler).subscribe(items -> {
                    LogFacade.debug(TAG, "onEndOfListReached: onNext() loaded " + items.size()
                        + " new items");
                    if (!items.isEmpty()) {
                        // The page is appended and the whole accumulated list, not just the page,
                        // is rebuilt and handed to showMoreSearchItems.
                        searchResultItems.addAll(items);
                        List<ConsumptionItem> newItemsViewModel =
                            new ArrayList<ConsumptionItem>(
                                CollectionsKt.collectionSizeOrDefault(searchResultItems, 10));
                        for (FoodSearchResult result : searchResultItems) {
                            newItemsViewModel.add(new ConsumptionItem(new ConsumptionItemData(result, getActionButtonType(result)), this));
                        }
                        view.showMoreSearchItems(newItemsViewModel);
                    }
                    interactor.trackSearchResultsShown();
                    view.hideLoadingMoreAndError();
                }, error -> {
                    LogFacade.e(TAG, "onEndOfListReached: onError() " + error.getMessage());
                    view.showLoadingMoreError();
                    interactor.trackSearchError(error);
                }, () -> view.hideLoadingMoreAndError()));
        }
    }

    /**
     * A calorie-only consumption (no serving) must come with an empty foodId; otherwise
     * IllegalArgumentException is thrown before anything is added.
     */
    public void onConsumptionAdded(ConsumptionSample.Row consumption, String foodId) {
        if (consumption.isServingMissing() && foodId.length() > 0) {
            throw new IllegalArgumentException("Calorie consumption can not have food id");
        }

        // adding the element to the top of added items list
        getAddedItems().add(0, consumption);


        // Calorie-only rows have no food id to record, so the dashboard is refreshed at once.
        if (consumption.isServingMissing()) {
            showDashboard();
        } else {
            // uses the given food id, or the one of the consumption when it is empty
            disposables.add(Single.just(foodId)
                .filter(id -> id.length() > 0)
                .switchIfEmpty(interactor.addConsumption(consumption))
                .subscribeOn(Schedulers.io())
                .observeOn(viewScheduler)
                .subscribe(serverId -> {
                    // The recorded id hides the matching suggestion on the next rebuild. On error
                    // nothing is recorded and no refresh happens, though the row is already in the
                    // list.
                    addedFoodIds.add(serverId);
                    showDashboard();
                }, SilentErrorConsumer.INSTANCE::invoke));
        }
    }

    /**
     * Finds the row with the same sampleId and replaces it in place, keeping its position. If none
     * matches, index stays -1 and ArrayList.set throws IndexOutOfBoundsException.
     */
    public void onConsumptionUpdated(ConsumptionSample.Row consumption) {
        int index = -1;
        int position = 0;
        for (ConsumptionSample.Row con : getAddedItems()) {
            if (Intrinsics.areEqual(con.sampleId, consumption.sampleId)) {
                index = position;
                break;
            }
            position++;
        }
        getAddedItems().set(index, consumption);
        showDashboard();
    }

    public void onConsumptionRemoved(ConsumptionSample.Row consumption) {
        // Removes every row whose sampleId matches, then rebuilds the dashboard.
        CollectionsKt.removeAll(getAddedItems(), con -> Intrinsics.areEqual(con.sampleId, consumption.sampleId));
        showDashboard();
    }

    /**
     * Returns true when the back press was used to clear the search.
     */
    public boolean onBackPressed(boolean isQueryFieldEmpty) {
        // A non-empty query field uses the back press to clear the search, and true is returned.
        if (!isQueryFieldEmpty) {
            view.clearSearch();
            return true;
        }
        // With items, they are saved for mealType and mealDate and the activity finishes with that
        // day; with none, only a cancel event is tracked. Both paths return false.
        if (!getAddedItems().isEmpty()) {
            foodTrackInteractor.saveConsumptions(getAddedItems(), mealType, mealDate);
            interactor.track(new DashboardCloseEventData(DashboardCloseEventData.Type.SAVE, getAddedItems()));
            interactor.trackSave();
            view.finishActivityWithDay(mealDate, mealType);
        } else {
            interactor.track(new DashboardCloseEventData(DashboardCloseEventData.Type.CANCEL, getAddedItems()));
        }

        return false;
    }

    @Override
    public void destroy() {
        // Disposes the container and each separately held subscription; the null checks cover
        // fields that were never assigned.
        disposables.dispose();
        if (oldestConsumptionSubscription != null) {
            oldestConsumptionSubscription.dispose();
        }
        if (weightGoalSubscription != null) {
            weightGoalSubscription.dispose();
        }
        if (foodSuggestionSubscription != null) {
           foodSuggestionSubscription.dispose();
        }
    }

    public void onDateSelected(LocalDate date) {
        // Reselecting the current date does nothing and tracks no event.
        if (Intrinsics.areEqual(mealDate, date)) {
            return;
        }
        // The picked date passes through trackingLimits.clamp, and the result, not the raw pick,
        // is tracked, stored and shown.
        LocalDate newDate = trackingLimits.clamp(date);
        interactor.track(new DashboardChangeDateEventData(mealDate, newDate));
        LogFacade.debug(TAG, "onDateSelected: " + newDate);
        mealDate = newDate;
        view.showDate(newDate);
    }

    public void onMealTypeSelected(MealType newMealType) {
        // Reselecting the same type does nothing; a change is tracked and reloads suggestions for
        // the new type.
        if (mealType != newMealType) {
            interactor.track(new DashboardChangeMealTypeEventData(this.mealType, newMealType));
            mealType = newMealType;
            LogFacade.debug(TAG, "onMealTypeSelected: " + mealType);
            view.showMealType(mealType);
            refreshFoodSuggestions(mealType);
        }
    }

    public void onShowDatePickerClicked() {
        // The bounds come from trackingLimits, which stay today-only until the oldest timestamp
        // has loaded.
        view.showDatePicker(mealDate, trackingLimits.getMin(), trackingLimits.getMax());
    }

    public void onClearSearchClicked() {
        view.clearSearch();
    }

    public void onScanBarcodeRequested() {
        interactor.track(new UsageEvent(UsageEvent.Source.DASHBOARD));
        view.startBarcodeScannerActivity();
    }

    public void onBarcodeScanned(String servingId) {
        interactor.track(new FoodDetailOpenEventData(
            FoodDetailOpenEventData.Source.BARCODE_SCANNER, servingId)
        );
        openDetail(servingId, interactor.getLanguage(), null);
    }

    public void onSearchQueryEnteringStarted() {
        // Entering TYPING means the next showDashboard call resets the search UI.
        setShownState(State.TYPING);
        view.showClearSearchButton();
        view.hideHeaderControls();
        view.showSearchState();
    }

    public void onAddCaloriesClicked() {
        openCalorieConsumptionWithTracking(null, CalorieConsumptionOpenEventData.Source.DASHBOARD);
    }

    public void onCalorieConsumptionDiscard() {
        showDashboard();
    }

    public void onAddManuallyClicked(String searchQuery) {
        // Reached from the no-match error action, passing the failed query on to
        // openCalorieConsumption.
        openCalorieConsumptionWithTracking(searchQuery, CalorieConsumptionOpenEventData.Source.EMPTY_SEARCH_RESULT);
    }

    private void openCalorieConsumptionWithTracking(String searchQuery,
        CalorieConsumptionOpenEventData.Source source) {
        view.openCalorieConsumption(searchQuery);
        interactor.track(new CalorieConsumptionOpenEventData(source));
    }

    @Override
    public void onItemClicked(Object payload) {
        // Dispatches on the payload's runtime type: added rows, search results and suggestions
        // each open a different screen and track a different source.
        if (payload instanceof ConsumptionSample.Row) {
            if (((ConsumptionSample.Row) payload).isServingMissing()) {
                view.openCalorieConsumption((ConsumptionSample.Row) payload);
            } else {
                view.openDetailToEdit((ConsumptionSample.Row) payload);
                String servingId = ((ConsumptionSample.Row) payload).getServingId();
                // Tracking needs the serving id; a null one throws NullPointerException after the
                // detail screen has already been requested.
                if (servingId == null) {
                    throw new NullPointerException();
                }
                interactor.track(new FoodDetailOpenEventData(FoodDetailOpenEventData.Source.DASHBOARD, servingId));
            }
        } else if (payload instanceof FoodSearchResult) {
            // Goes through openDetail, so a food already added opens its existing row for editing
            // instead of a second add.
            openDetail(((FoodSearchResult) payload).getServingId(), ((FoodSearchResult) payload).getLanguage(), null);
            String servingId = ((FoodSearchResult) payload).getServingId();
            interactor.track(new FoodDetailOpenEventData(FoodDetailOpenEventData.Source.SEARCH, servingId));
        } else if (payload instanceof FoodSuggestion) {
            // Suggestions always open in add mode with their own unit amount, without checking the
            // added list.
            view.openDetailWithActionAdd(((FoodSuggestion) payload).getServingId(), ((FoodSuggestion) payload).getLanguage(), ((FoodSuggestion) payload).getUnitAmount());
            interactor.track(new FoodDetailOpenEventData(FoodDetailOpenEventData.Source.DASHBOARD_SUGGESTIONS, ((FoodSuggestion) payload).getServingId()));
        } else {
            // Any other payload type throws.
            throw new RuntimeException("Payload not supported " + payload);
        }
    }

    @Override
    public void onItemActionClicked(Object payload, ActionButtonType action) {
        // Any action on a search result triggers quickAdd; added rows accept only REMOVE, and
        // every other combination throws.
        if (payload instanceof FoodSearchResult) {
            view.quickAdd();
        } else if (payload instanceof ConsumptionSample.Row && action == ActionButtonType.REMOVE) {
            onConsumptionRemoved((ConsumptionSample.Row) payload);
        } else {
            throw new RuntimeException("Payload not supported " + payload);
        }
    }

    /**
     * The first added row with the same serving id opens for editing; otherwise the detail opens
     * in add mode with the given language and amount.
     */
    private void openDetail(String servingId, String language, Double amount) {
        ConsumptionSample.Row sampleId = null;
        for (ConsumptionSample.Row con : getAddedItems()) {
            if (Intrinsics.areEqual(con.getServingId(), servingId)) {
                sampleId = con;
                break;
            }
        }

        if (sampleId != null ) {
            view.openDetailToEdit(sampleId);
        } else {
            view.openDetailWithActionAdd(servingId, language, amount);
        }
    }

    private void showDashboard() {
        // The search UI is reset only on a transition from another state, so repeated calls while
        // on the dashboard keep disposables and the query untouched.
        if (getShownState() != State.DASHBOARD) {
            lastQuery = "";
            view.hideClearSearchButton();
            disposables.clear();
            view.hideProgress();
            setShownState(State.DASHBOARD);
            view.clearSearch();
            view.showHeaderControls();
        }
        // Suggestions whose food id is in addedFoodIds are left out, so foods already added are
        // not suggested again.
        List<ConsumptionItem> items =
                SequencesKt.toList(
                    SequencesKt.map(SequencesKt.filter(CollectionsKt.asSequence(suggestedItems),
                        suggestion -> !addedFoodIds.contains(suggestion.getFoodId())),
                        suggestion -> new ConsumptionItem(
                            new ConsumptionItemData(suggestion, ActionButtonType.NONE, null, 4, null), this)
                    )
                );
        List<ConsumptionItem> addedItemsViewModel =
            new ArrayList<ConsumptionItem>(
            CollectionsKt.collectionSizeOrDefault(getAddedItems(), 10));
        // Every added row gets a REMOVE button, which onItemActionClicked routes to
        // onConsumptionRemoved.
        for (ConsumptionSample.Row row : getAddedItems()) {
            addedItemsViewModel.add(
                new ConsumptionItem(new ConsumptionItemData(
                    row, ActionButtonType.REMOVE, null, 4, null), this));
        }

        view.showDashboardItems(addedItemsViewModel, items);
        // calculating calories
        double caloriesSum = 0.0;
        // Rows without nutrients or calories count as zero: 250.0, a row with null nutrients and
        // 120.5 sum to 370.5.
        for (ConsumptionSample.Row row : getAddedItems()) {
            Nutrients nutrients = row.nutrients;
            Double calories = nutrients != null ? nutrients.getCalories() : null;
            caloriesSum += calories != null ? calories : 0.0D;
        }

        this.totalCalories = caloriesSum;
        view.showTotalCalories(totalCalories);
    }

    /**
     * Returns the action button type for a search result item, i.e. if element has been added already.
     */
    private ActionButtonType getActionButtonType(FoodSearchResult food) {
        // Linear scan of the added list; any serving id match returns ADDED.
        for (ConsumptionSample.Row con : getAddedItems()) {
            if (Intrinsics.areEqual(food.getServingId(), con.getServingId())) {
                return ActionButtonType.ADDED;
            }
        }
        return ActionButtonType.NONE;
    }

    private void refreshFoodSuggestions(final MealType mealType) {
        // Disposing the previous request means only the latest meal type's suggestions land, even
        // if an older request answers later.
        if (foodSuggestionSubscription != null) {
            foodSuggestionSubscription.dispose();
        }
        foodSuggestionSubscription =
            interactor.getFoodSuggestions(mealType)
                .doOnSuccess(foodSuggestionsResponse -> {
                    List<FoodSuggestion> searchResults =
                        foodSuggestionsResponse.getFoodSuggestions();
                    String suggestionAlgorithmVersion =
                        foodSuggestionsResponse.getSuggestionAlgorithmVersion();
                    interactor.track(new DashboardSuggestionResultsEventData(
                        searchResults, mealType, suggestionAlgorithmVersion));
                })
                .observeOn(viewScheduler).subscribe(
                foodSuggestionsResponse -> {
                    // Replaces the suggestions and rebuilds the dashboard; errors are ignored, so
                    // the previous suggestions stay on screen.
                    suggestedItems.clear();
                    suggestedItems.addAll(foodSuggestionsResponse.getFoodSuggestions());
                    showDashboard();
                }, ErrorIgnoringHandler.INSTANCE::invoke
            );
    }

    private void setShownState(State state) {
        // Index 1 of the property references identifies shownState to its delegate.
        shownState.setValue(this, $$delegatedProperties[1], state);
    }

    private State getShownState() {
        return (State) shownState.getValue(this, $$delegatedProperties[1]);
    }

    public final ArrayList<ConsumptionSample.Row> getAddedItems() {
        // Index 0 identifies addedItems; the returned list is the live one, so callers change it
        // in place.
        return (ArrayList<ConsumptionSample.Row>) addedItems.getValue(this, $$delegatedProperties[0]);
    }

    /**
     * Search moves through TYPING, LOADING and then SEARCH_RESULTS, EMPTY_SEARCH_RESULTS or ERROR;
     * showDashboard returns to DASHBOARD.
     */
    public enum State {
        DASHBOARD,
        TYPING,
        LOADING,
        SEARCH_RESULTS,
        ERROR,
        EMPTY_SEARCH_RESULTS
    }
}
