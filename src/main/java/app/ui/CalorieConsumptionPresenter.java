package app.ui;

import com.dradatro.android.balance.features.calorieconsumption.CalorieConsumptionContract;
import com.dradatro.android.contentProvider.sample.tables.ConsumptionSample;
import com.dradatro.android.network.nutrition.domain.NutrientsBuilder;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(mv = {1, 1, 13}, d1 = {"\0&\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0007\u0018\u00002\u00020\u0001B#\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\b\u0010\u0004\u001a\u0004\u0018\u00010\u0005\u0012\n\b\u0002\u0010\u0006\u001a\u0004\u0018\u00010\u0007\u00a2\u0006\u0002\u0010\bJ\b\u0010\t\u001a\u00020\nH\u0016J\u0012\u0010\u000b\u001a\u00020\n2\b\u0010\f\u001a\u0004\u0018\u00010\u0005H\u0016J\b\u0010\r\u001a\u00020\nH\u0016J\b\u0010\u000e\u001a\u00020\nH\u0016J\u001c\u0010\u000f\u001a\u00020\n2\b\u0010\u0010\u001a\u0004\u0018\u00010\u00052\b\u0010\f\u001a\u0004\u0018\u00010\u0005H\u0016R\u0010\u0010\u0006\u001a\u0004\u0018\u00010\u0007X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0011"}, d2 = {"Lcom/dradatro/android/balance/features/calorieconsumption/CalorieConsumptionPresenter;", "Lcom/dradatro/android/balance/features/calorieconsumption/CalorieConsumptionContract$Presenter;", "interactor", "Lcom/dradatro/android/balance/features/calorieconsumption/CalorieConsumptionContract$Interactor;", "consumptionTitle", "", "consumption", "Lcom/dradatro/android/contentProvider/sample/tables/ConsumptionSample$Row;", "(Lcom/dradatro/android/balance/features/calorieconsumption/CalorieConsumptionContract$Interactor;Ljava/lang/String;Lcom/dradatro/android/contentProvider/sample/tables/ConsumptionSample$Row;)V", "destroy", "", "onCaloriesTextChanged", "calories", "onCloseScreen", "onDeleteRequested", "onSaveConsumption", "title", "app_productionRelease"})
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
            Logger.d("CalorieConsumptionPresenter", "deleting consumption in db!");
            this.interactor.deleteConsumption(this.consumption);
        }
        this.view.returnConsumption(this.consumption, EntityChangeType.DELETED);
    }

    @Override
    public void destroy() {
    }
}
