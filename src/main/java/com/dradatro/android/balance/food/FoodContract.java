/*
 * Defines the food screen's presenter and view contract. The abstract presenter is bound to View
 * through the class literal given to its superclass. A data source interface supplies the food id,
 * premium state and food search, and stores servings and consumptions. Premium state and food
 * search come back as rx Observables, while the store, update and delete calls return nothing.
 */
package com.dradatro.android.balance.food;

import com.dradatro.android.contentProvider.sample.tables.ConsumptionSample;
import com.dradatro.android.network.nutrition.domain.FoodDetail;
import com.dradatro.android.network.nutrition.domain.Nutrients;
import com.dradatro.android.network.nutrition.domain.Serving;

import java.util.List;

import app.ui.Presenter;
import app.ui.BaseView;
import com.dradatro.android.balance.food.DiaryEntry;
import com.dradatro.android.balance.food.FoodError;
import com.dradatro.android.balance.food.ServingUnit;
import com.dradatro.android.balance.food.StoredServing;
import rx.Observable;

public interface FoodContract {
  abstract class FoodPresenter extends Presenter<View> {
    public FoodPresenter() {
      super(View.class);
    }

    public abstract void loadNutrients();

    public abstract void changeAmount(double newAmount);

    public abstract void addConsumption();

    public abstract void pickServing();

    public abstract void refreshFood();

    public abstract void selectServingUnit(ServingUnit servingUnit);
  }

  interface FoodDataSource {
    String getFoodId();

    Observable<Boolean> observePremium();

    Observable<FoodDetail> searchFood(String segment, String marketCountry,
        String language);

    void storeServing(StoredServing serving);

    void updateConsumption(ConsumptionSample.Row consumption);

    void deleteConsumption(ConsumptionSample.Row consumption);
  }

  interface View extends BaseView {
    /**
     * These subject numbers match the getSubject values of the view proxy's commands. Calls
     * without a constant, such as invalidatePremiumContent and returnConsumption, report 0 there.
     */
    int SUBJECT_PROGRESS = 1;

    int SUBJECT_FOOD = 2;

    int SUBJECT_AMOUNT_PICKER = 3;

    int SUBJECT_SERVING = 4;

    int SUBJECT_SERVING_UNITS = 5;

    int SUBJECT_NUTRIENTS = 6;

    void hideProgress();

    void showProgress();

    void invalidatePremiumContent(boolean switchToPremium);

    void showFoodName(String foodName);

    void setupAmountPicker(double min, double max);

    void returnConsumption(ConsumptionSample.Row consumption, DiaryEntry entry);

    void showError(FoodError error);

    void showServingUnits(List<ServingUnit> units, Serving serving);

    void showServingAmount(double amount, String servingName);

    void showNutrients(Nutrients nutrients, boolean isPremium);
  }
}
