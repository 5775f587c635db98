/*
 * Singleton Kotlin function reference to MacrosDistributionKt.toMacrosDistribution, mapping a pair
 * of slider percentages to a MacroNutrientDistribution. The name, signature and owner overrides
 * supply the reflection data that Kotlin's FunctionReference reports for the reference.
 */
package app.ui;

public final class MacrosDistributionFunction extends kotlin.jvm.internal.FunctionReference implements kotlin.jvm.functions.Function1 {
    public static final MacrosDistributionFunction INSTANCE = new MacrosDistributionFunction();
    
    public final MacroNutrientDistribution invoke(kotlin.Pair<Integer, Integer> p1) {
        return MacrosDistributionKt.toMacrosDistribution(p1);
    }
    
    public MacrosDistributionFunction() {
        // The arity of 1 matches the single Pair argument.
        super(1);
    }
    
    @java.lang.Override()
    public final java.lang.String getName() {
        return "toMacrosDistribution";
    }
    
    @java.lang.Override()
    public final java.lang.String getSignature() {
        return "toMacrosDistribution(Lkotlin/Pair;)Lcom/dradatro/android/balance/features/plan/data/nutritionplans/MacroNutrientDistribution;";
    }
    
    @java.lang.Override()
    public Object invoke(Object p1) {
        // The untyped entry point casts its argument to Pair, so any other argument type throws
        // ClassCastException.
        return invoke((kotlin.Pair) p1);
    }
    
    @java.lang.Override()
    public final kotlin.reflect.KDeclarationContainer getOwner() {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinPackage(MacrosDistributionKt.class, "app_productionRelease");
    }
}
