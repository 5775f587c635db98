/*
 * Declares the food detail screen's View, Interactor and Presenter. The presenter starts from one
 * of two init overloads: an existing ConsumptionSample.Row, or a serving id with an optional
 * amount and a language. It then reacts to serving and amount changes, save, delete, close and
 * retry. The interactor fetches the food as a Single and the premium state as an Observable, and
 * updates or deletes the row in the database.
 */
package com.dradatro.android.balance.features.food

import app.ui.BalanceError
import app.ui.BaseView
import app.ui.EntityChangeType
import app.ui.FoodAction
import app.ui.ServingListElement
import com.dradatro.android.contentProvider.sample.tables.ConsumptionSample
import com.dradatro.android.network.nutrition.domain.FoodDetail
import com.dradatro.android.network.nutrition.domain.Nutrients
import com.dradatro.android.network.nutrition.domain.Serving
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Food detail: a food's servings, the amount, its nutrients, and adding, updating or deleting the row.
 */
interface FoodContract {

    interface View : BaseView {
        fun showProgress()

        fun hideProgress()

        fun showError(error: BalanceError)

        fun showFoodName(name: String)

        fun showServingUnits(servings: List<ServingListElement>, selected: Serving)

        fun setupAmountPicker(unitAmount: Double, amount: Double)

        fun showServingAmount(amount: Double, unit: String)

        fun showNutrients(nutrients: Nutrients, animate: Boolean)

        fun invalidatePremiumContent(isPremium: Boolean)

        fun returnConsumption(consumption: ConsumptionSample.Row, foodId: String, changeType: EntityChangeType)
    }

    interface Interactor {
        fun getFood(servingId: String, language: String, servingLanguage: String): Single<FoodDetail>

        fun getServingLanguage(): String

        fun isUserPremium(): Observable<Boolean>

        fun updateInDatabase(consumption: ConsumptionSample.Row)

        fun deleteFromDatabase(consumption: ConsumptionSample.Row)

        fun tagAndProcess(action: FoodAction)
    }

    /**
     * Passes View::class.java to the base presenter, the Kotlin form of the View.class that the
     * Java contracts pass.
     */
    abstract class Presenter : app.ui.Presenter<View>(View::class.java) {
        abstract fun init(consumption: ConsumptionSample.Row)

        /**
         * amount is nullable, so a caller can open a serving without giving an amount.
         */
        abstract fun init(servingId: String, amount: Double?, language: String)

        abstract fun onRetryPressed()

        abstract fun onServingSelected(serving: ServingListElement)

        abstract fun onServingAmountChanged(amount: Double)

        abstract fun onSaveOrEditFoodRequested()

        abstract fun onDeleteFoodRequested()

        abstract fun onCloseWithoutSavingRequested()
    }
}
