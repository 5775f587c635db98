/*
 * Holds one immutable row of food data for display (name, amount and unit, calories, brand, a
 * Style, an ActionButtonType, an id and a payload) and answers which parts of that row to show.
 * The secondary constructors turn a FoodSearchResult, a ConsumptionSample.Row or a FoodSuggestion
 * into the nine fields. They replace a missing brand, and for rows a missing unit, with an empty
 * string, so only unitAmount and calories can be null. The boolean methods read the fields only,
 * so their answers never change after construction.
 */
package app.ui;

import app.ui.ConsumptionItem.Style;
import com.dradatro.android.contentProvider.sample.tables.ConsumptionSample;
import com.dradatro.android.network.nutrition.domain.FoodSearchResult;
import com.dradatro.android.network.nutrition.domain.FoodSuggestion;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ConsumptionItemData {
    private final ActionButtonType action;
    private final Double calories;
    private final String id;
    private final String name;
    /**
     * The secondary constructors store their source object here, so a caller can get back the
     * search result, row or suggestion behind the displayed item.
     */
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
                // All nine fields take part, payload included, so items built from different
                // source objects are unequal even when every shown value matches.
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
        // Each field's hash is added and the running total multiplied by 31, with a null field
        // counting 0; name comes first and is multiplied by 31 eight more times, so a name hashing
        // 97 contributes 97·31^8.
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

    /**
     * Only unitAmount and calories may be null; every other argument is checked, and a null one is
     * rejected before any field is set.
     */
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
        // A search result has no amount, unit or calories, so showUnit, showSmallCalories and
        // showBigCalories all return false for it.
        this(food.getName(), (Double) null, "", (Double) null, food.getBrand() == null ? "" : food.getBrand(), Style.SEARCH_RESULT, action, food.getServingId(), food);
    }

    public ConsumptionItemData(ConsumptionSample.Row row, ActionButtonType action, Style style) {
        // With no serving id, the row's own hashCode as a decimal string becomes the id; calories
        // stay null when the row has no nutrients, and foodName must not be null.
        this(row.foodName, row.unitAmount, row.unit == null ? "" : row.unit, row.nutrients != null ? row.nutrients.getCalories() : (Double) null, row.brand == null ? "" : row.brand, style, action, row.getServingId() == null ? String.valueOf(row.hashCode()) : row.getServingId(), row);
    }

    public ConsumptionItemData(ConsumptionSample.Row row, ActionButtonType action, Style style, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // i is a bitmask of arguments to replace with defaults: bit 2 sets action to NONE and bit
        // 4 sets style to CONSUMPTION, so i = 6 ignores both passed values; the marker argument is
        // unused.
        this(row, (i & 2) != 0 ? ActionButtonType.NONE : action, (i & 4) != 0 ? Style.CONSUMPTION : style);
    }

    public ConsumptionItemData(FoodSuggestion foodSuggestion, ActionButtonType action, Style style) {
        // The unit is passed on without an empty-string fallback, so a suggestion with a null unit
        // is rejected by the primary constructor.
        this(foodSuggestion.getName(), foodSuggestion.getUnitAmount(), foodSuggestion.getUnit(), foodSuggestion.getCalories(), foodSuggestion.getBrand() == null ? "" : foodSuggestion.getBrand(), style, action, foodSuggestion.getServingId(), foodSuggestion);
    }

    public ConsumptionItemData(FoodSuggestion foodSuggestion, ActionButtonType action, Style style, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Same bitmask rule as for rows, but the style default is SUGGESTION.
        this(foodSuggestion, (i & 2) != 0 ? ActionButtonType.NONE : action, (i & 4) != 0 ? Style.SUGGESTION : style);
    }

    public final boolean hasBrand() {
        // brand is never null, so an absent brand, stored as "", makes this false.
        return !StringUtils2.isEmpty((CharSequence) this.brand);
    }

    /**
     * This method and showBigCalories never both return true: MEAL_CONSUMPTION items get the big
     * form, every other style the small one, and neither applies when calories is null.
     */
    public final boolean showSmallCalories() {
        return this.calories != null && this.style != Style.MEAL_CONSUMPTION;
    }

    public final boolean showBigCalories() {
        return this.calories != null && this.style == Style.MEAL_CONSUMPTION;
    }

    /**
     * Needs both an amount and a non-empty unit; an item with unitAmount 2.0 but unit "" shows no
     * unit.
     */
    public final boolean showUnit() {
        return this.unitAmount != null && !StringUtils2.isEmpty((CharSequence) this.unit);
    }

    public final boolean hasActionButton() {
        return this.action != ActionButtonType.NONE;
    }

    /**
     * ADDED still counts as having a button, since hasActionButton is true, but makes that button
     * not clickable.
     */
    public final boolean isActionButtonClickable() {
        return this.action != ActionButtonType.ADDED;
    }

    public final boolean showAmountCaloriesSeparator() {
        return showUnit() && showSmallCalories();
    }

    /**
     * Example: brand "X", no amount, calories 120 and style CONSUMPTION gives true through the
     * small-calories branch; the same item with style MEAL_CONSUMPTION gives false.
     */
    public final boolean showBrandAmountSeparator() {
        return hasBrand() && (showUnit() || showSmallCalories());
    }

    public final boolean isNotMealConsumption() {
        Style style = this.style;
        // Equivalent to style != MEAL_CONSUMPTION; the constructor rejects a null style, so this
        // switch cannot fail on null.
        switch (style) {
            default:
                return true;
            case MEAL_CONSUMPTION:
                return false;
        }
    }
}
