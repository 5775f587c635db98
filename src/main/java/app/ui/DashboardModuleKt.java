/*
 * Holds the dashboard Koin module, built once from DashboardModuleDefinition when the class loads;
 * the getter always returns that same function.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

import org.koin.dsl.module.Modules;

import org.koin.dsl.context.ModuleDefinition;

public final class DashboardModuleKt {
    private static final Function0<ModuleDefinition> dashboardModule = Modules.module(null, false, false, DashboardModuleDefinition.INSTANCE);

    public static final Function0<ModuleDefinition> getDashboardModule() {
        return dashboardModule;
    }
}
