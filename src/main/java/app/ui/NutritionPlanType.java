/*
 * Ties each plan's storage key to its content object and an optional callback that opens a
 * configuration screen. Companion.fromKey turns a stored key back into its constant by scanning
 * values(), and isConfigurable only reports whether a callback was supplied. The callback is
 * invoked elsewhere with a fragment, the plan row and an edit-mode flag.
 */
package app.ui;

import kotlin.text.StringsKt;

public enum NutritionPlanType {
    /**
     * BASIC is the one constant that isPremiumPlan reports as not premium.
     */
    BASIC("basic", new EmptyNutritionPlan(), null),
    /**
     * PERSONAL is the only constant given a callback, so it alone returns true from
     * isConfigurable.
     */
    PERSONAL("personal", new PersonalNutritionPlan(), PersonalPlanConfigScreen.INSTANCE),
    KETO("keto", new KetoNutritionPlan(), null),
    LOW_CARB("low_carb", new LowCarbNutritionPlan(), null),
    WEIGHT_LOSS("weight_loss", new WeightLossNutritionPlan(), null),
    WARRIOR("warrior", new WarriorNutritionPlan(), null),
    CARDIO_KICKSTART("cardio_kickstart", new CardioKickstartPlan(), null),
    ENERGY_BOOST("energy_boost", new EnergyBoostPlan(), null),
    HEALTHY_BALANCE("healthy_balance", new HealthyBalancePlan(), null);
    
    public static final Companion Companion = new Companion();
    private final java.lang.String key;
    private final NutritionPlan2 content;
    private final kotlin.jvm.functions.Function3<android.support.v4.app.Fragment, com.dradatro.android.balance.features.plan.data.tables.NutritionPlan.Row, java.lang.Boolean, kotlin.Unit> openConfigScreen;
    
    NutritionPlanType(java.lang.String key,
    NutritionPlan2 content,
    kotlin.jvm.functions.Function3<? super android.support.v4.app.Fragment, ? super com.dradatro.android.balance.features.plan.data.tables.NutritionPlan.Row, ? super java.lang.Boolean, kotlin.Unit> openConfigScreen) {
        this.key = key;
        this.content = content;
        // The unchecked cast narrows the wildcard-typed parameter to the field's exact Function3
        // type so the getter can return it without wildcards.
        this.openConfigScreen = (kotlin.jvm.functions.Function3<android.support.v4.app.Fragment, com.dradatro.android.balance.features.plan.data.tables.NutritionPlan.Row, java.lang.Boolean, kotlin.Unit>) openConfigScreen;
    }
    
    public final java.lang.String getKey() {
        return key;
    }
    
    public final NutritionPlan2 getContent() {
        return content;
    }
    
    public final kotlin.jvm.functions.Function3<android.support.v4.app.Fragment, com.dradatro.android.balance.features.plan.data.tables.NutritionPlan.Row, java.lang.Boolean, kotlin.Unit> getOpenConfigScreen() {
        return openConfigScreen;
    }
    
    // Only plans with a config screen can be configured
    public final boolean isConfigurable() {
        return openConfigScreen != null;
    }
    
    public final boolean isPremiumPlan() {
        // This is an identity check, so every constant other than BASIC counts as premium,
        // including any constant added later.
        return this != BASIC;
    }
    
    public static final class Companion {
        
        private Companion() {
            super();
        }
        
        // Looks up a plan type by its key, ignoring case
        public final NutritionPlanType fromKey(java.lang.String key) {
            // Scans the constants in declaration order and keeps the first case-insensitive match,
            // so "Keto" and "KETO" both resolve to KETO.
            NutritionPlanType found = null;
            for (NutritionPlanType type : NutritionPlanType.values()) {
                if (StringsKt.equals(type.getKey(), key, true)) {
                    found = type;
                    break;
                }
            }
            // An unmatched key, null included, ends in a RuntimeException rather than a null
            // result, so callers get a non-null value or an exception.
            if (found == null) {
                throw new RuntimeException("Illegal plan key");
            }
            return found;
        }
    }
}
