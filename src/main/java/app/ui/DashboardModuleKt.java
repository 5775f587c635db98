package app.ui;

import kotlin.jvm.functions.Function0;

import app.ui.aiP;

import org.koin.dsl.context.ModuleDefinition;

public final class DashboardModuleKt {
    /**
     * Built once when the class loads, so every caller gets the same module function instance.
     */
    private static final Function0<ModuleDefinition> dashboardModule = aiP.ˏ(null, false, false, DashboardModuleDefinition.INSTANCE, 7, null);

    public static final Function0<ModuleDefinition> getDashboardModule() {
        return dashboardModule;
    }
}
