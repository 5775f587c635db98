/*
 * When invoke runs on a module's ModuleDefinition, adds Koin definitions for two interactors. Each
 * definition wraps a factory that, when Koin creates the bean, resolves the repositories it needs
 * from the same Koin context and passes them to the interactor's constructor. The only shared
 * state is the single INSTANCE, which the module setup uses as its body.
 */
package app.ui;

import com.dradatro.android.balance.features.plan.personalplan.PersonalPlanContract;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.instance.InstanceRequest;
import org.koin.core.parameter.ParameterListKt;
import org.koin.dsl.definition.BeanDefinition;
import org.koin.core.parameter.ParameterList;
import org.koin.dsl.context.ModuleDefinition;

// Registers the personal plan and calorie allowance interactors in the Koin module.
final class PersonalPlanModuleDefinition extends Lambda implements Function1 {
    /**
     * Created once in the static block; the module setup always passes this same object.
     */
    public static final PersonalPlanModuleDefinition INSTANCE;

    PersonalPlanModuleDefinition() {
        // Arity 1 matches the single ModuleDefinition argument that invoke takes.
        super(1);
    }

    public final void defineComponents(ModuleDefinition received) {
        // Fails fast if it is given a null receiver.
        Intrinsics.checkParameterIsNotNull(received, "receiver$0");
        Function1 factory = (Function1)(new Function1<ParameterList, PersonalPlanContract.Interactor>() {
            @Override
            public final PersonalPlanContract.Interactor invoke(ParameterList it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                Function0 parameters = ParameterListKt.emptyParameterDefinition();
                // The repository is resolved when the bean is created, not when it is registered.
                // A PlansRepository bean with the empty name must therefore be reachable in the
                // context by the time the interactor is first requested.
                Object plansRepository = received.getKoinContext().getInstanceRegistry().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(PlansRepository.class), null, parameters));
                return (PersonalPlanContract.Interactor)(new PersonalPlanInteractor((PlansRepository)plansRepository));
            }
        });
        // Keyed by the interactor interface's class and an empty name, so a request for
        // PersonalPlanContract.Interactor gets a PersonalPlanInteractor.
        BeanDefinition definition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(PersonalPlanContract.Interactor.class), null, null, false, false, false, factory);
        ((Collection) received.getDefinitions()).add(definition);
        // The factory and definition variables are reused. The first definition is already in the
        // list, so both stay registered, in this order.
        factory = (Function1)(new Function1<ParameterList, CalorieAllowanceContract.Interactor>() {

			@Override
			public final CalorieAllowanceContract.Interactor invoke(ParameterList it) {
				Intrinsics.checkParameterIsNotNull(it, "it");
				Function0 parameters = ParameterListKt.emptyParameterDefinition();
				Object weightGoalRepository = received.getKoinContext().getInstanceRegistry().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(WeightGoalRepository.class), null, parameters));
				Function0 userParameters = ParameterListKt.emptyParameterDefinition();
				// Each repository lookup gets its own empty parameter definition, and both must
				// resolve or creation fails.
				Object userRepository = received.getKoinContext().getInstanceRegistry().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(UserRepository.class), null, userParameters));
				return (CalorieAllowanceContract.Interactor) (new CalorieAllowanceInteractor((WeightGoalRepository) weightGoalRepository, (UserRepository) userRepository));
			}
		});

        definition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(CalorieAllowanceContract.Interactor.class), null, null, false, false, false, factory);
        ((Collection) received.getDefinitions()).add(definition);
    }

    @Override
    public Object invoke(Object arg) {
        // An argument that is not a ModuleDefinition fails this cast. Unit.INSTANCE is returned
        // because the Kotlin side expects a function that returns Unit.
        this.defineComponents((ModuleDefinition)arg);
        return Unit.INSTANCE;
    }

    static {
        INSTANCE = new PersonalPlanModuleDefinition();
    }
}
