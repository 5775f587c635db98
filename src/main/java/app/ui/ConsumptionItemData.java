package app.ui;

import app.ui.ConsumptionItem.Style;
import com.dradatro.android.contentProvider.sample.tables.ConsumptionSample;
import com.dradatro.android.network.nutrition.domain.FoodSearchResult;
import com.dradatro.android.network.nutrition.domain.FoodSuggestion;
import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata(mv = {1, 1, 13}, d1 = {"\u0000L\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0000\n\u0002\u0010\u0006\n\u0002\b\u000e\n\u0002\u0010\u000b\n\u0002\b\u001a\n\u0002\u0010\b\n\u0002\b\b\b\u0086\b\u0018\u00002\u00020\u0001B\u0019\b\u0016\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\b\b\u0002\u0010\u0004\u001a\u00020\u0005¢\u0006\u0002\u0010\u0006B#\b\u0016\u0012\u0006\u0010\u0007\u001a\u00020\b\u0012\b\b\u0002\u0010\u0004\u001a\u00020\u0005\u0012\b\b\u0002\u0010\t\u001a\u00020\n¢\u0006\u0002\u0010\u000bB#\b\u0016\u0012\u0006\u0010\f\u001a\u00020\r\u0012\b\b\u0002\u0010\u0004\u001a\u00020\u0005\u0012\b\b\u0002\u0010\t\u001a\u00020\n¢\u0006\u0002\u0010\u000eBS\u0012\u0006\u0010\u000f\u001a\u00020\u0010\u0012\b\u0010\u0011\u001a\u0004\u0018\u00010\u0012\u0012\u0006\u0010\u0013\u001a\u00020\u0010\u0012\b\u0010\u0014\u001a\u0004\u0018\u00010\u0012\u0012\u0006\u0010\u0015\u001a\u00020\u0010\u0012\u0006\u0010\t\u001a\u00020\n\u0012\b\b\u0002\u0010\u0004\u001a\u00020\u0005\u0012\u0006\u0010\u0016\u001a\u00020\u0010\u0012\u0006\u0010\u0017\u001a\u00020\u0001¢\u0006\u0002\u0010\u0018J\t\u0010,\u001a\u00020\u0010H\u00c6\u0003J\u0010\u0010-\u001a\u0004\u0018\u00010\u0012H\u00c6\u0003¢\u0006\u0002\u0010\u001eJ\t\u0010.\u001a\u00020\u0010H\u00c6\u0003J\u0010\u0010/\u001a\u0004\u0018\u00010\u0012H\u00c6\u0003¢\u0006\u0002\u0010\u001eJ\t\u00100\u001a\u00020\u0010H\u00c6\u0003J\t\u00101\u001a\u00020\nH\u00c6\u0003J\t\u00102\u001a\u00020\u0005H\u00c6\u0003J\t\u00103\u001a\u00020\u0010H\u00c6\u0003J\t\u00104\u001a\u00020\u0001H\u00c6\u0003Jl\u00105\u001a\u00020\u00002\b\b\u0002\u0010\u000f\u001a\u00020\u00102\n\b\u0002\u0010\u0011\u001a\u0004\u0018\u00010\u00122\b\b\u0002\u0010\u0013\u001a\u00020\u00102\n\b\u0002\u0010\u0014\u001a\u0004\u0018\u00010\u00122\b\b\u0002\u0010\u0015\u001a\u00020\u00102\b\b\u0002\u0010\t\u001a\u00020\n2\b\b\u0002\u0010\u0004\u001a\u00020\u00052\b\b\u0002\u0010\u0016\u001a\u00020\u00102\b\b\u0002\u0010\u0017\u001a\u00020\u0001H\u00c6\u0001¢\u0006\u0002\u00106J\u0013\u00107\u001a\u00020!2\b\u00108\u001a\u0004\u0018\u00010\u0001H\u00d6\u0003J\u0006\u00109\u001a\u00020!J\u0006\u0010:\u001a\u00020!J\t\u0010;\u001a\u00020<H\u00d6\u0001J\u0006\u0010=\u001a\u00020!J\u0006\u0010>\u001a\u00020!J\u0006\u0010?\u001a\u00020!J\u0006\u0010@\u001a\u00020!J\u0006\u0010A\u001a\u00020!J\u0006\u0010B\u001a\u00020!J\t\u0010C\u001a\u00020\u0010H\u00d6\u0001R\u0011\u0010\u0004\u001a\u00020\u0005¢\u0006\b\n\u0000\u001a\u0004\b\u0019\u0010\u001aR\u0011\u0010\u0015\u001a\u00020\u0010¢\u0006\b\n\u0000\u001a\u0004\b\u001b\u0010\u001cR\u0015\u0010\u0014\u001a\u0004\u0018\u00010\u0012¢\u0006\n\n\u0002\u0010\u001f\u001a\u0004\b\u001d\u0010\u001eR\u0011\u0010 \u001a\u00020!8F¢\u0006\u0006\u001a\u0004\b\"\u0010#R\u0011\u0010\u0016\u001a\u00020\u0010¢\u0006\b\n\u0000\u001a\u0004\b$\u0010\u001cR\u0011\u0010\u000f\u001a\u00020\u0010¢\u0006\b\n\u0000\u001a\u0004\b%\u0010\u001cR\u0011\u0010\u0017\u001a\u00020\u0001¢\u0006\b\n\u0000\u001a\u0004\b&\u0010'R\u0011\u0010\t\u001a\u00020\n¢\u0006\b\n\u0000\u001a\u0004\b(\u0010)R\u0011\u0010\u0013\u001a\u00020\u0010¢\u0006\b\n\u0000\u001a\u0004\b*\u0010\u001cR\u0015\u0010\u0011\u001a\u0004\u0018\u00010\u0012¢\u0006\n\n\u0002\u0010\u001f\u001a\u0004\b+\u0010\u001e¨\u0006D"}, d2 = {"Lcom/dradatro/android/balance/features/dashboard/view/items/ConsumptionItemData;", "", "food", "Lcom/dradatro/android/network/nutrition/domain/FoodSearchResult;", "action", "Lcom/dradatro/android/balance/features/dashboard/view/items/ActionButtonType;", "(Lcom/dradatro/android/network/nutrition/domain/FoodSearchResult;Lcom/dradatro/android/balance/features/dashboard/view/items/ActionButtonType;)V", "consumption", "Lcom/dradatro/android/contentProvider/sample/tables/ConsumptionSample$Row;", "style", "Lcom/dradatro/android/balance/features/dashboard/view/items/ConsumptionItem$Style;", "(Lcom/dradatro/android/contentProvider/sample/tables/ConsumptionSample$Row;Lcom/dradatro/android/balance/features/dashboard/view/items/ActionButtonType;Lcom/dradatro/android/balance/features/dashboard/view/items/ConsumptionItem$Style;)V", "foodSuggestion", "Lcom/dradatro/android/network/nutrition/domain/FoodSuggestion;", "(Lcom/dradatro/android/network/nutrition/domain/FoodSuggestion;Lcom/dradatro/android/balance/features/dashboard/view/items/ActionButtonType;Lcom/dradatro/android/balance/features/dashboard/view/items/ConsumptionItem$Style;)V", "name", "", "unitAmount", "", "unit", "calories", "brand", "id", "payload", "(Ljava/lang/String;Ljava/lang/Double;Ljava/lang/String;Ljava/lang/Double;Ljava/lang/String;Lcom/dradatro/android/balance/features/dashboard/view/items/ConsumptionItem$Style;Lcom/dradatro/android/balance/features/dashboard/view/items/ActionButtonType;Ljava/lang/String;Ljava/lang/Object;)V", "getAction", "()Lcom/dradatro/android/balance/features/dashboard/view/items/ActionButtonType;", "getBrand", "()Ljava/lang/String;", "getCalories", "()Ljava/lang/Double;", "Ljava/lang/Double;", "elevation", "", "getElevation", "()Z", "getId", "getName", "getPayload", "()Ljava/lang/Object;", "getStyle", "()Lcom/dradatro/android/balance/features/dashboard/view/items/ConsumptionItem$Style;", "getUnit", "getUnitAmount", "component1", "component2", "component3", "component4", "component5", "component6", "component7", "component8", "component9", "copy", "(Ljava/lang/String;Ljava/lang/Double;Ljava/lang/String;Ljava/lang/Double;Ljava/lang/String;Lcom/dradatro/android/balance/features/dashboard/view/items/ConsumptionItem$Style;Lcom/dradatro/android/balance/features/dashboard/view/items/ActionButtonType;Ljava/lang/String;Ljava/lang/Object;)Lcom/dradatro/android/balance/features/dashboard/view/items/ConsumptionItemData;", "equals", "other", "hasActionButton", "hasBrand", "hashCode", "", "isActionButtonClickable", "showAmountCaloriesSeparator", "showBigCalories", "showBrandAmountSeparator", "showSmallCalories", "showUnit", "toString", "app_productionRelease"})
public final class ConsumptionItemData {
    private final ActionButtonType action;
    private final Double calories;
    private final String id;
    private final String name;
    private final Object payload;
    private final ConsumptionItem.Style style;
    private final String unit;
    private final Double unitAmount;
    private final String brand;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ConsumptionItemData) {
                ConsumptionItemData consumptionItemData = (ConsumptionItemData) obj;
                if (Intrinsics.areEqual((Object) this.name, (Object) consumptionItemData.name) && Intrinsics.areEqual(this.unitAmount, consumptionItemData.unitAmount) && Intrinsics.areEqual((Object) this.unit, (Object) consumptionItemData.unit) && Intrinsics.areEqual(this.calories, consumptionItemData.calories) && Intrinsics.areEqual((Object) this.brand, (Object) consumptionItemData.brand) && Intrinsics.areEqual(this.style, consumptionItemData.style) && Intrinsics.areEqual(this.action, consumptionItemData.action) && Intrinsics.areEqual((Object) this.id, (Object) consumptionItemData.id) && Intrinsics.areEqual(this.payload, consumptionItemData.payload)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String name = this.name;
        int result = (name != null ? name.hashCode() : 0) * 31;
        Double unitAmount = this.unitAmount;
        result = ((unitAmount != null ? unitAmount.hashCode() : 0) + result) * 31;
        String unit = this.unit;
        result = ((unit != null ? unit.hashCode() : 0) + result) * 31;
        Double calories = this.calories;
        result = ((calories != null ? calories.hashCode() : 0) + result) * 31;
        String brand = this.brand;
        result = ((brand != null ? brand.hashCode() : 0) + result) * 31;
        ConsumptionItem.Style style = this.style;
        result = ((style != null ? style.hashCode() : 0) + result) * 31;
        ActionButtonType action = this.action;
        result = ((action != null ? action.hashCode() : 0) + result) * 31;
        String id = this.id;
        result = ((id != null ? id.hashCode() : 0) + result) * 31;
        Object payload = this.payload;
        return result + (payload != null ? payload.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ConsumptionItemData(name=" + this.name + ", unitAmount=" + this.unitAmount + ", unit=" + this.unit + ", calories=" + this.calories + ", brand=" + this.brand + ", style=" + this.style + ", action=" + this.action + ", id=" + this.id + ", payload=" + this.payload + ")";
    }

    public final String getName() {
        return this.name;
    }

    public final Double getUnitAmount() {
        return this.unitAmount;
    }

    public final String getUnit() {
        return this.unit;
    }

    public final Double getCalories() {
        return this.calories;
    }

    public final String getBrand() {
        return this.brand;
    }

    public final Style getStyle() {
        return this.style;
    }

    public final ActionButtonType getAction() {
        return this.action;
    }

    public final String getId() {
        return this.id;
    }

    public final Object getPayload() {
        return this.payload;
    }

    public ConsumptionItemData(String name, Double unitAmount, String unit, Double calories, String brand, Style style, ActionButtonType action, String id, Object payload) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(unit, "unit");
        Intrinsics.checkParameterIsNotNull(brand, "brand");
        Intrinsics.checkParameterIsNotNull(style, "style");
        Intrinsics.checkParameterIsNotNull(action, "action");
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(payload, "payload");
        this.name = name;
        this.unitAmount = unitAmount;
        this.unit = unit;
        this.calories = calories;
        this.brand = brand;
        this.style = style;
        this.action = action;
        this.id = id;
        this.payload = payload;
    }

    public ConsumptionItemData(FoodSearchResult food, ActionButtonType action) {
        this(food.getName(), (Double) null, "", (Double) null, food.getBrand() == null ? "" : food.getBrand(), Style.SEARCH_RESULT, action, food.getServingId(), food);
    }

    public ConsumptionItemData(ConsumptionSample.Row row, ActionButtonType action, Style style) {
        this(row.foodName, row.unitAmount, row.unit == null ? "" : row.unit, row.nutrients != null ? row.nutrients.getCalories() : (Double) null, row.brand == null ? "" : row.brand, style, action, row.getServingId() == null ? String.valueOf(row.hashCode()) : row.getServingId(), row);
    }

    public ConsumptionItemData(ConsumptionSample.Row row, ActionButtonType action, Style style, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(row, (i & 2) != 0 ? ActionButtonType.NONE : action, (i & 4) != 0 ? Style.CONSUMPTION : style);
    }

    public ConsumptionItemData(FoodSuggestion foodSuggestion, ActionButtonType action, Style style) {
        this(foodSuggestion.getName(), foodSuggestion.getUnitAmount(), foodSuggestion.getUnit(), foodSuggestion.getCalories(), foodSuggestion.getBrand() == null ? "" : foodSuggestion.getBrand(), style, action, foodSuggestion.getServingId(), foodSuggestion);
    }

    public ConsumptionItemData(FoodSuggestion foodSuggestion, ActionButtonType action, Style style, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(foodSuggestion, (i & 2) != 0 ? ActionButtonType.NONE : action, (i & 4) != 0 ? Style.SUGGESTION : style);
    }

    public final boolean hasBrand() {
        return !StringUtils2.isEmpty((CharSequence) this.brand);
    }

    public final boolean showSmallCalories() {
        return this.calories != null && this.style != Style.MEAL_CONSUMPTION;
    }

    public final boolean showBigCalories() {
        return this.calories != null && this.style == Style.MEAL_CONSUMPTION;
    }

    public final boolean showUnit() {
        return this.unitAmount != null && !StringUtils2.isEmpty((CharSequence) this.unit);
    }

    public final boolean hasActionButton() {
        return this.action != ActionButtonType.NONE;
    }

    public final boolean isActionButtonClickable() {
        return this.action != ActionButtonType.ADDED;
    }

    public final boolean showAmountCaloriesSeparator() {
        return showUnit() && showSmallCalories();
    }

    public final boolean showBrandAmountSeparator() {
        return hasBrand() && (showUnit() || showSmallCalories());
    }

    public final boolean isNotMealConsumption() {
        Style style = this.style;
        switch (style) {
            default:
                return true;
            case MEAL_CONSUMPTION:
                return false;
        }
    }
}
