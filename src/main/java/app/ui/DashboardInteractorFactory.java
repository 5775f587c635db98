/*
 * Builds the dashboard interactor for Koin. When the registered definition is invoked,
 * createInteractor asks the Koin context that owns the module for a Context, a
 * NutritionRepository, a FoodSuggestionsRepository, a UserRepository and a RemoteStore, then
 * passes them to a new DashboardInteractor. Each lookup uses an empty name and an empty parameter
 * definition, so the unnamed instance of each type is taken. The ParameterList given by the caller
 * is checked for null and otherwise not used.
 */
package app.ui;

import android.content.Context;

import com.dradatro.android.balance.features.dashboard.DashboardContract;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.instance.InstanceRequest;
import org.koin.core.parameter.ParameterListKt;

import org.koin.core.parameter.ParameterList;
import org.koin.dsl.context.ModuleDefinition;

final class DashboardInteractorFactory extends Lambda implements Function1 {
    /**
     * Module whose Koin context serves every dependency lookup below; it is set once by the
     * constructor.
     */
    final ModuleDefinition moduleContext;

    public final DashboardContract.Interactor createInteractor(ParameterList it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        ModuleDefinition contextReceiver = moduleContext;
        Function0 contextParameters = ParameterListKt.emptyParameterDefinition();
        Context context = (Context) (contextReceiver.getKoinContext().getInstanceRegistry().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(Context.class), null, contextParameters)));
        ModuleDefinition nutritionReceiver = moduleContext;
        Function0 nutritionParameters = ParameterListKt.emptyParameterDefinition();
        NutritionRepository nutritionRepository = (NutritionRepository) (nutritionReceiver.getKoinContext().getInstanceRegistry().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(NutritionRepository.class), null, nutritionParameters)));
        ModuleDefinition suggestionsReceiver = moduleContext;
        Function0 suggestionsParameters = ParameterListKt.emptyParameterDefinition();
        FoodSuggestionsRepository foodSuggestionsRepository = (FoodSuggestionsRepository) (suggestionsReceiver.getKoinContext().getInstanceRegistry().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(FoodSuggestionsRepository.class), null, suggestionsParameters)));
        ModuleDefinition userReceiver = moduleContext;
        Function0 userParameters = ParameterListKt.emptyParameterDefinition();
        UserRepository userRepository = (UserRepository) (userReceiver.getKoinContext().getInstanceRegistry().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(UserRepository.class), null, userParameters)));
        ModuleDefinition remoteStoreReceiver = moduleContext;
        Function0 remoteStoreParameters = ParameterListKt.emptyParameterDefinition();
        // RemoteStore is resolved inline as the fifth argument, so the lookups run in constructor
        // argument order.
        return new DashboardInteractor(context, nutritionRepository, foodSuggestionsRepository, userRepository, (RemoteStore) (remoteStoreReceiver.getKoinContext().getInstanceRegistry().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(RemoteStore.class), null, remoteStoreParameters))));
    }

    DashboardInteractorFactory(ModuleDefinition moduleContext) {
        // Arity 1, since Koin calls invoke with a single ParameterList.
        super(1);
        this.moduleContext = moduleContext;
    }

    @Override
    public Object invoke(Object obj) {
        return createInteractor((ParameterList) obj);
    }
}
