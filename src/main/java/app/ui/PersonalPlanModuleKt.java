/*
 * Exposes one Koin module, built once when the class loads, that registers the personal plan's
 * interactor definitions.
 */
package app.ui;

import com.dradatro.android.balance.features.plan.personalplan.PersonalPlanContract;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import org.koin.dsl.module.Modules;
import org.koin.dsl.path.Path;
import org.koin.dsl.context.ModuleDefinition;

public final class PersonalPlanModuleKt {
    private static final Function0<ModuleDefinition> personalPlanModule;

    public static final Function0<ModuleDefinition> getPersonalPlanModule() {
        return personalPlanModule;
    }

    static {
        // The module path comes from the PersonalPlanContract class, and reading INSTANCE here
        // runs that class's static setup first.
        personalPlanModule = Modules.module(Path.moduleName(Reflection.getOrCreateKotlinClass(PersonalPlanContract.class)), false, false, (Function1) PersonalPlanModuleDefinition.INSTANCE);
    }
}
