/*
 * Drives a screen that shows one food's servings and nutrients and lets the user add, edit or
 * delete a single consumption entry. One of the two init overloads fills the shared consumption
 * row and calls loadFoodFromServingId, which fetches the food, builds the serving list and selects
 * a serving. Serving and amount changes then rewrite that row and send its scaled nutrients to the
 * view. Save, delete and cancel each pass a FoodAction to the interactor; save and delete also
 * return the row to the view. destroy disposes both the premium-status subscription and the
 * food-load subscriptions.
 */
package app.ui

import com.dradatro.android.balance.features.food.FoodContract
import com.dradatro.android.contentProvider.sample.tables.ConsumptionSample
import com.dradatro.android.network.nutrition.domain.FoodDetail
import com.dradatro.android.network.nutrition.domain.Serving
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.io.IOException

class FoodPresenter(
    private val interactor: FoodContract.Interactor,
    private val viewScheduler: Scheduler
) : FoodContract.Presenter()
{
    private var food: FoodDetail? = null
    /**
     * Holds the food-load subscription; it is cleared before each new load and disposed in
     * destroy.
     */
    private val subscriptions = CompositeDisposable()
    /**
     * Kept apart from subscriptions so the clear() in loadFoodFromServingId does not cancel
     * premium updates.
     */
    private val isUserPremiumSubscriptions: Disposable

    /**
     * Assigned only in selectServingItem, so onServingAmountChanged throws if it runs before the
     * first successful load.
     */
    private lateinit var selectedServing: Serving

    private var servingItems: MutableList<ServingListElement> = mutableListOf()

    /**
     * The row that every update, save, delete and cancel reads or changes; one of the init
     * overloads must run before any other callback.
     */
    private lateinit var consumption: ConsumptionSample.Row
    private lateinit var foodLanguage: String
    /**
     * Last amount applied; it lets onServingAmountChanged skip repeated values, and a non-null
     * value overrides the amount of a row rebuilt after load.
     */
    private var initialUnitAmount: Double? = null
    private lateinit var initialServingId: String
    /**
     * True if we are editing an existing consumption (and not the "Add" screen)
     */
    private var isEditMode: Boolean = false

    /**
     * Passed as the animate flag on the first nutrient render only.
     */
    private var isFirstRender = true

    init {
        // The bound reference view::invalidatePremiumContent captures the view instance when the
        // constructor runs.
        isUserPremiumSubscriptions = interactor.isUserPremium()
            .observeOn(viewScheduler)
            .subscribe(view::invalidatePremiumContent)
    }

    /**
     * Edit path: the stored row must carry a servingId, or the !! throws here.
     */
    override fun init(consumption: ConsumptionSample.Row) {
        this.isEditMode = true
        this.consumption = consumption
        this.initialUnitAmount = consumption.unitAmount
        this.initialServingId = consumption.servingId!!
        this.foodLanguage = consumption.language

        loadFoodFromServingId(initialServingId, foodLanguage, interactor.getServingLanguage())
    }

    /**
     * Add path: this row holds only serving id, amount and language; after a load it is replaced
     * by one built from the food detail unless it has a local id.
     */
    override fun init(servingId: String, amount: Double?, language: String) {
        this.isEditMode = false
        this.initialUnitAmount = amount
        this.initialServingId = servingId
        this.foodLanguage = language

        consumption = ConsumptionSample.Row().also {
            it.servingId = initialServingId
            it.unitAmount = this.initialUnitAmount
            it.language = this.foodLanguage
        }

        loadFoodFromServingId(servingId, foodLanguage, interactor.getServingLanguage())
    }

    override fun destroy() {
        isUserPremiumSubscriptions.dispose()
        subscriptions.dispose()
    }

    override fun onRetryPressed() {
        loadFoodFromServingId(initialServingId, foodLanguage, interactor.getServingLanguage())
    }

    override fun onServingSelected(serving: ServingListElement) {
        // The serving's own unitAmount becomes the new amount, so choosing a serving resets the
        // quantity to that serving's base amount.
        selectServingItem(serving, serving.serving.unitAmount)
    }

    override fun onServingAmountChanged(amount: Double) {
        // An unchanged amount returns early, so the view is not redrawn; this redraw does not
        // animate the nutrients.
        if(initialUnitAmount != amount) {
            initialUnitAmount = amount
            updateConsumption(selectedServing, amount)
            view.showServingAmount(amount, selectedServing.unit ?: "")
            view.showNutrients(consumption.nutrients, animate = false)
        }
    }

    override fun onSaveOrEditFoodRequested() {
        // Only rows that have a local id are updated in the database here; other rows are only
        // handed back through returnConsumption.
        if (consumption.hasLocalId()) {
            LogFacade.debug(TAG, "updating consumption in db!")
            interactor.updateInDatabase(consumption)
        }

        interactor.tagAndProcess(
            FoodAction(
                kind = if(isEditMode) FoodAction.Kind.UPDATE else FoodAction.Kind.ADD,
                servingId = consumption.servingId!!
            )
        )

        // An empty id is passed when the food never loaded.
        val postedFoodId = food?.id ?: ""
        view.returnConsumption(
            consumption, postedFoodId,
            changeType = if(isEditMode) EntityChangeType.UPDATED else EntityChangeType.CREATED
        )
    }

    override fun onDeleteFoodRequested() {
        if (consumption.hasLocalId()) {
            LogFacade.debug(TAG, "deleting consumption in db!")
            interactor.deleteFromDatabase(consumption)
        }

        interactor.tagAndProcess(
            FoodAction(
                kind = FoodAction.Kind.DELETE,
                servingId = consumption.servingId!!
            )
        )

        val postedFoodId = food?.id ?: ""
        view.returnConsumption(consumption, postedFoodId, changeType = EntityChangeType.DELETED)
    }

    /**
     * Tags the cancel only; the row and the view are left as they are.
     */
    override fun onCloseWithoutSavingRequested() {
        LogFacade.i(TAG, "onCloseWithoutSavingRequested")

        interactor.tagAndProcess(
            FoodAction(
                kind = FoodAction.Kind.CANCEL,
                servingId = consumption.servingId!!
            )
        )
    }

    private fun updateConsumption(serving: Serving, amount: Double) {
        consumption.servingId = serving.id
        consumption.unitAmount = amount
        consumption.unit = serving.unit
        // Nutrients are scaled from the serving's base amount, e.g. a serving with unitAmount 100
        // and an amount of 250 multiplies every nutrient by 2.5.
        consumption.nutrients = serving.nutrients.multiplyBy(amount / serving.unitAmount)
    }

    private fun selectServingItem(activeServingItem: ServingListElement, amount: Double) {
        // Selecting the serving that is already selected returns early, leaving the amount and the
        // view unchanged.
        if(::selectedServing.isInitialized) {
            if (selectedServing.id == activeServingItem.serving.id)
                return
        }

        initialUnitAmount = amount

        selectedServing = activeServingItem.serving

        // Wraps every list entry in a new element whose selected flag is set only when its serving
        // id matches the chosen one.
        val servings = servingItems.map { ServingListElement(it).apply { selected = it.serving.id == selectedServing.id } }
        view.showServingUnits(servings, selectedServing)

        updateConsumption(selectedServing, amount)

        view.setupAmountPicker(selectedServing.unitAmount, amount)
        view.showServingAmount(amount, selectedServing.unit ?: "")
        view.showNutrients(consumption.nutrients, isFirstRender)

        isFirstRender = false
    }

    private fun loadFoodFromServingId(servingId: String, language: String, servingLanguage: String) {
        // clear() disposes any pending load but, unlike dispose, leaves the composite able to take
        // the next subscription.
        subscriptions.clear()

        view.showProgress()
        subscriptions += interactor.getFood(servingId, language, servingLanguage)
            .observeOn(viewScheduler)
            .subscribeSwallowingMpError(
                onSuccess = { loadedFood ->
                    food = loadedFood

                    LogFacade.debug(TAG, "loadFoodFromServingId: got food ${loadedFood.name}")

                    servingItems = createServingListElements(loadedFood)
                    view.hideProgress()
                    view.showFoodName(loadedFood.name)

                    val servingFromResponse = loadedFood.servings.firstOrNull { it.id == servingId }
                    val serving = servingFromResponse ?: if (consumption.hasLocalId()) {
                        //the serving wasn't sent with the food, but we have the data locally,
                        //so add it. Put it at the top of the list (index 0)
                        val consumptionManualServing = Serving(
                            id = consumption.servingId!!,
                            unit = consumption.unit,
                            initialUnitAmount = consumption.unitAmount,
                            nutrients = consumption.nutrients,
                            deletedAt = -1L
                        )
                        // The serving lives only in the stored row, so it is inserted at the head
                        // of servingItems; selectServingItem later shows the list including it.
                        servingItems.add(0, ServingListElement(consumptionManualServing))

                        consumptionManualServing
                    } else {
                        // Used when the response lacks the requested serving and the row has no
                        // local id.
                        loadedFood.defaultServing
                    }

                    if(!consumption.hasLocalId() && !isEditMode) {
                        // Only a new, unsaved entry is rebuilt from the food detail; edit-mode
                        // rows keep their stored values.
                        consumption = ConsumptionSample.Row.fromFoodDetail(loadedFood, serving).also {
                            it.servingId = serving.id
                            it.language = language
                        }

                        // An amount given to init wins over the one from fromFoodDetail.
                        if(initialUnitAmount != null)
                            consumption.unitAmount = initialUnitAmount
                    }

                    selectServingItem(ServingListElement(serving), consumption.unitAmount)
                },
                onError = { error ->
                    view.hideProgress()
                    if(error is IOException) {
                        // An IOException is shown as a network error, with a separate log call;
                        // any other error uses the unexpected-error message.
                        view.showError(BalanceError.FOOD_NO_NETWORK_ERROR)
                        LogFacade.wtf(TAG, "loadFood: $error", error)
                    } else {
                        view.showError(BalanceError.FOOD_UNEXPECTED_ERROR)
                        LogFacade.e(TAG, "loadFood: $error", error)
                    }
                }
            )
    }

    /**
     * Builds the display list from servings that have a unit, preselecting the food's default
     * serving.
     */
    private fun createServingListElements(food: FoodDetail) : MutableList<ServingListElement> {
        val servings = food.servings
            .filter { it.unit != null }
            .map {
                ServingListElement(
                    it,
                    selected = food.defaultServing.id == it.id
                )
            }
            .toMutableList()

        for (element in servings) {
            // Safe to assert non-null because servings without a unit were filtered out above.
            val unit = element.serving.unit!!

            //Make very long unit names shorter only for the purposes of displaying them:
            val unitBetweenParenthesis = CharRangeKt.lengthBetween(
                unit,
                '(',
                ')'
            )
            // When the length reported between the parentheses is over 5, only the trimmed text
            // before '(' is kept for display, e.g. "cup (chopped)" becomes "cup".
            if (unitBetweenParenthesis > 5){
                element.unitOverride = unit.substringBefore('(').trim()
            }
        }

        // Counts how many servings share each displayUnit after the shortening above.
        val countByDisplayUnit = servings.groupingBy { it.displayUnit }.eachCount()

        val nonUniqueDisplayUnits = countByDisplayUnit.filter { (_, count) -> count > 1 }.keys
        servings.forEach {
            // Every serving whose displayUnit is shared with another entry has its override
            // removed.
            if (nonUniqueDisplayUnits.contains(it.displayUnit)) {
                it.unitOverride = null
            }
        }

        return servings
    }

    companion object {
        private const val TAG =  "FoodPresenter"
    }
}
