package app.ui;

import com.dradatro.android.balance.features.calorieconsumption.CalorieConsumptionContract;
import com.dradatro.android.contentProvider.sample.tables.ConsumptionSample;
import com.dradatro.android.network.nutrition.domain.NutrientsBuilder;

import kotlin.jvm.internal.Intrinsics;

public final class CalorieConsumptionPresenter extends CalorieConsumptionContract.Presenter {

    private final CalorieConsumptionContract.Interactor interactor;

    private final ConsumptionSample.Row consumption;

    public CalorieConsumptionPresenter(CalorieConsumptionContract.Interactor interactor, String consumptionTitle, ConsumptionSample.Row consumption) {
        super();
        Intrinsics.checkParameterIsNotNull(interactor, "interactor");
        this.interactor = interactor;
        this.consumption = consumption;
        CharSequence charSequence = consumptionTitle;
        if (!(charSequence == null || charSequence.length() == 0)) {
            if (consumptionTitle == null) {
                Intrinsics.throwNpe();
            }
            this.view.showFoodName(consumptionTitle);
        }
        if (this.consumption != null) {
            Double calories = this.consumption.nutrients.getCalories();
            if (calories != null) {
                this.view.showCalories((int) calories.doubleValue());
            }
        }
        this.view.focusOnCalories();
    }

    public void onCloseScreen() {
        this.interactor.trackEvent(new ConsumptionEvent(ConsumptionEvent.Type.CANCEL));
        this.view.exit();
    }

    public void onSaveConsumption(String title, String calories) {
        if (!CalorieValidatorKt.isValidCalorieString(calories)) {
            this.view.showError();
            return;
        }
        String defaultLanguage;
        String defaultFoodName;
        if (StringUtils.isNotNullOrEmpty(title)) {
            defaultLanguage = this.interactor.getCustomLanguage();
        } else {
            defaultLanguage = this.interactor.getDefaultLanguage();
        }
        if (StringUtils.isNotNullOrEmpty(title)) {
            if (title == null) {
                Intrinsics.throwNpe();
            }
            defaultFoodName = StringExtensionsKt.substringToMaxLength(StringReplaceUtils.replaceChar(title, ' '), 255);
        } else {
            defaultFoodName = this.interactor.getDefaultFoodName();
        }
        if (this.consumption != null) {
            if (calories == null) {
                Intrinsics.throwNpe();
            }
            this.consumption.nutrients = new NutrientsBuilder().setCalories(Double.parseDouble(calories)).createNutrients();
            this.consumption.language = defaultLanguage;
            this.consumption.foodName = defaultFoodName;
            if (this.consumption.hasLocalId()) {
                this.interactor.saveConsumption(this.consumption);
            }
            this.interactor.trackEvent(new ConsumptionEvent(ConsumptionEvent.Type.UPDATE));
            this.view.returnConsumption(this.consumption, EntityChangeType.UPDATED);
            return;
        }
        if (calories == null) {
            Intrinsics.throwNpe();
        }
        ConsumptionSample.Row fromNameAndCalories = ConsumptionSample.Row.fromNameAndCalories(defaultFoodName, Double.parseDouble(calories), defaultLanguage);
        this.interactor.trackEvent(new ConsumptionEvent(ConsumptionEvent.Type.ADD));
        CalorieConsumptionContract.View view = this.view;
        Intrinsics.checkExpressionValueIsNotNull(fromNameAndCalories, "newConsumption");
        view.returnConsumption(fromNameAndCalories, EntityChangeType.CREATED);
    }

    public void onCaloriesTextChanged(String calories) {
        this.view.hideError();
        if (StringUtils.isNotNullOrEmpty(calories)) {
            this.view.enableAddButton();
        } else {
            this.view.disableAddButton();
        }
    }

    public void onDeleteRequested() {
        if (this.consumption == null) {
            return;
        }
        if (this.consumption.hasLocalId()) {
            LogFacade.d("CalorieConsumptionPresenter", "deleting consumption in db!");
            this.interactor.deleteConsumption(this.consumption);
        }
        this.view.returnConsumption(this.consumption, EntityChangeType.DELETED);
    }

    @Override
    public void destroy() {
    }
}
