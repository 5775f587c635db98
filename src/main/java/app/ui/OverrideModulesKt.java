/*
 * Supplies a static list of Koin module-definition factories, fixed to an empty list when the
 * class loads.
 */
package app.ui;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import org.koin.dsl.context.ModuleDefinition;

public final class OverrideModulesKt {
    private static final List<Function0<ModuleDefinition>> overrideModules;

    static {
        // Kotlin's emptyList is read-only, so callers cannot add to it.
        List<Function0<ModuleDefinition>> emptyList = CollectionsKt.emptyList();
        overrideModules = emptyList;
    }

    public static final List<Function0<ModuleDefinition>> getOverrideModules() {
        return overrideModules;
    }
}
