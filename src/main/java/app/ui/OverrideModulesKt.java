package app.ui;

import java.util.List;
import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import org.koin.dsl.context.ModuleDefinition;

@Metadata(mv = {1, 1, 13}, d1 = "\0\u0016\n\0\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\"!\u0010\0\u001a\u0012\u0012\u000e\u0012\f\u0012\u0004\u0012\u00020\u00030\u0002j\u0002`\u00040\u0001\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006\u00a8\u0006\u0007", d2 = {"overrideModules", "", "Lkotlin/Function0;", "Lorg/koin/dsl/context/ModuleDefinition;", "Lorg/koin/dsl/module/Module;", "getOverrideModules", "()Ljava/util/List;", "app_productionRelease"})
public final class OverrideModulesKt {
    private static final List<Function0<ModuleDefinition>> overrideModules;

    static {
        List<Function0<ModuleDefinition>> emptyList = CollectionsKt.emptyList();
        overrideModules = emptyList;
    }

    public static final List<Function0<ModuleDefinition>> getOverrideModules() {
        return overrideModules;
    }
}
