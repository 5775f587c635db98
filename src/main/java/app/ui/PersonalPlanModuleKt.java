package app.ui;

import com.dradatro.android.balance.features.plan.personalplan.PersonalPlanContract;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import org.koin.dsl.module.Modules;
import org.koin.dsl.path.Path;
import org.koin.dsl.context.ModuleDefinition;

@Metadata(
        mv = {1, 1, 13},
        d1 = {"\0\u0012\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\"\u001b\u0010\0\u001a\f\u0012\u0004\u0012\u00020\u00020\u0001j\u0002`\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0004\u0010\u0005\u00a8\u0006\u0006"},
        d2 = {"personalPlanModule", "Lkotlin/Function0;", "Lorg/koin/dsl/context/ModuleDefinition;", "Lorg/koin/dsl/module/Module;", "getPersonalPlanModule", "()Lkotlin/jvm/functions/Function0;", "app_productionRelease"}
)
public final class PersonalPlanModuleKt {
    private static final Function0<ModuleDefinition> personalPlanModule;

    public static final Function0<ModuleDefinition> getPersonalPlanModule() {
        return personalPlanModule;
    }

    static {
        personalPlanModule = Modules.module(Path.moduleName(Reflection.getOrCreateKotlinClass(PersonalPlanContract.class)), false, false, (Function1) PersonalPlanModuleDefinition.INSTANCE);
    }
}
