/*
 * Four lookup tables indexed by ConsumptionItem.Style ordinal, each giving the case number that a
 * switch over Style uses. An entry of 0 means that style has no case of its own.
 */
package app.ui;


public final class StyleSwitchMaps {
    /**
     * Every table is sized from Style.values(), so a style with no entry set here reads 0 in it.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[ConsumptionItem.Style.values().length];
    public static final int[] $SwitchMap$app$ui$ConsumptionItem$Style;
    public static final int[] $SwitchMap$app$ui$ConsumptionItem$Style$;
    public static final int[] $SwitchMap$app$ui$ConsumptionItem$Style$$;

    static {
        // The first three tables use the same numbering: SEARCH_RESULT 1, MEAL_CONSUMPTION 2,
        // CONSUMPTION 3 and SUGGESTION 4.
        $EnumSwitchMapping$0[ConsumptionItem.Style.SEARCH_RESULT.ordinal()] = 1;
        $EnumSwitchMapping$0[ConsumptionItem.Style.MEAL_CONSUMPTION.ordinal()] = 2;
        $EnumSwitchMapping$0[ConsumptionItem.Style.CONSUMPTION.ordinal()] = 3;
        $EnumSwitchMapping$0[ConsumptionItem.Style.SUGGESTION.ordinal()] = 4;
        $SwitchMap$app$ui$ConsumptionItem$Style = new int[ConsumptionItem.Style.values().length];
        $SwitchMap$app$ui$ConsumptionItem$Style[ConsumptionItem.Style.SEARCH_RESULT.ordinal()] = 1;
        $SwitchMap$app$ui$ConsumptionItem$Style[ConsumptionItem.Style.MEAL_CONSUMPTION.ordinal()] = 2;
        $SwitchMap$app$ui$ConsumptionItem$Style[ConsumptionItem.Style.CONSUMPTION.ordinal()] = 3;
        $SwitchMap$app$ui$ConsumptionItem$Style[ConsumptionItem.Style.SUGGESTION.ordinal()] = 4;
        $SwitchMap$app$ui$ConsumptionItem$Style$ = new int[ConsumptionItem.Style.values().length];
        $SwitchMap$app$ui$ConsumptionItem$Style$[ConsumptionItem.Style.SEARCH_RESULT.ordinal()] = 1;
        $SwitchMap$app$ui$ConsumptionItem$Style$[ConsumptionItem.Style.MEAL_CONSUMPTION.ordinal()] = 2;
        $SwitchMap$app$ui$ConsumptionItem$Style$[ConsumptionItem.Style.CONSUMPTION.ordinal()] = 3;
        $SwitchMap$app$ui$ConsumptionItem$Style$[ConsumptionItem.Style.SUGGESTION.ordinal()] = 4;
        $SwitchMap$app$ui$ConsumptionItem$Style$$ = new int[ConsumptionItem.Style.values().length];
        // The last table maps only SEARCH_RESULT; the other three styles stay 0.
        $SwitchMap$app$ui$ConsumptionItem$Style$$[ConsumptionItem.Style.SEARCH_RESULT.ordinal()] = 1;
    }
}
