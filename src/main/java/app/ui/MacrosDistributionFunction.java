package app.ui;

@kotlin.Metadata(mv = {1, 1, 13}, d1 = {"\0\u0012\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\b\n\0\u0010\0\u001a\u00020\u00012\u0012\u0010\u0002\u001a\u000e\u0012\u0004\u0012\u00020\u0004\u0012\u0004\u0012\u00020\u00040\u0003\u00a2\u0006\u0002\b\u0005"}, d2 = {"<anonymous>", "Lcom/dradatro/android/balance/features/plan/data/nutritionplans/MacroNutrientDistribution;", "p1", "Lkotlin/Pair;", "", "invoke"})
public final class MacrosDistributionFunction extends kotlin.jvm.internal.FunctionReference implements kotlin.jvm.functions.Function1 {
    public static final MacrosDistributionFunction INSTANCE = new MacrosDistributionFunction();
    
    public final MacroNutrientDistribution invoke(kotlin.Pair<Integer, Integer> p1) {
        return MacrosDistributionKt.toMacrosDistribution(p1);
    }
    
    public MacrosDistributionFunction() {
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
        return invoke((kotlin.Pair) p1);
    }
    
    @java.lang.Override()
    public final kotlin.reflect.KDeclarationContainer getOwner() {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinPackage(MacrosDistributionKt.class, "app_productionRelease");
    }
}
