/*
 * Module body for the dashboard. Applied to a ModuleDefinition, it registers one bean for
 * DashboardContract.Interactor whose factory is a DashboardInteractorFactory bound to that same
 * module. The shared INSTANCE holds no state, so the one object can serve every call.
 */
package app.ui;

import com.dradatro.android.balance.features.dashboard.DashboardContract;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.dsl.definition.BeanDefinition;

import org.koin.dsl.context.ModuleDefinition;

final class DashboardModuleDefinition extends Lambda implements Function1 {
    public static final DashboardModuleDefinition INSTANCE = new DashboardModuleDefinition();

    public final void defineInteractor(ModuleDefinition module) {
        Intrinsics.checkParameterIsNotNull(module, "receiver$0");
        Function1 createOnce = new DashboardInteractorFactory(module);
        BeanDefinition definition = new BeanDefinition("", Reflection.getOrCreateKotlinClass(DashboardContract.Interactor.class), null, null, false, false, false, createOnce);
        // Adding the bean to the module's own definition list is what makes the interactor
        // resolvable from that module.
        module.getDefinitions().add(definition);
    }

    DashboardModuleDefinition() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        defineInteractor((ModuleDefinition) obj);
        return Unit.INSTANCE;
    }
}
