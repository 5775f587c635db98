package app.ui;

import android.content.Context;

import com.dradatro.android.balance.features.dashboard.DashboardContract;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.ui.aiB;
import app.ui.aiJ;

import app.ui.ParameterList;
import org.koin.dsl.context.ModuleDefinition;

/**
 * Builds a DashboardInteractor by resolving its five dependencies from the module context it was
 * created with.
 */
final class DashboardInteractorFactory extends Lambda implements Function1 {
    final ModuleDefinition moduleContext;

    /**
     * The parameter list is only null-checked. No value from it reaches any dependency.
     */
    public final DashboardContract.Interactor createInteractor(ParameterList it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        ModuleDefinition contextReceiver = moduleContext;
        Function0 contextParameters = aiJ.ـﭠ();
        // Each lookup is by class alone, with an empty name and a fresh parameter supplier. The
        // cast assumes the resolved object is of that class.
        Context context = (Context) (contextReceiver.ـﯦ().ـᵤ().ॱ(new aiB("", Reflection.getOrCreateKotlinClass(Context.class), null, contextParameters)));
        ModuleDefinition nutritionReceiver = moduleContext;
        Function0 nutritionParameters = aiJ.ـﭠ();
        NutritionRepository nutritionRepository = (NutritionRepository) (nutritionReceiver.ـﯦ().ـᵤ().ॱ(new aiB("", Reflection.getOrCreateKotlinClass(NutritionRepository.class), null, nutritionParameters)));
        ModuleDefinition suggestionsReceiver = moduleContext;
        Function0 suggestionsParameters = aiJ.ـﭠ();
        FoodSuggestionsRepository foodSuggestionsRepository = (FoodSuggestionsRepository) (suggestionsReceiver.ـﯦ().ـᵤ().ॱ(new aiB("", Reflection.getOrCreateKotlinClass(FoodSuggestionsRepository.class), null, suggestionsParameters)));
        ModuleDefinition userReceiver = moduleContext;
        Function0 userParameters = aiJ.ـﭠ();
        UserRepository userRepository = (UserRepository) (userReceiver.ـﯦ().ـᵤ().ॱ(new aiB("", Reflection.getOrCreateKotlinClass(UserRepository.class), null, userParameters)));
        ModuleDefinition remoteStoreReceiver = moduleContext;
        Function0 remoteStoreParameters = aiJ.ـﭠ();
        // Lookups run in the constructor's argument order, with RemoteStore resolved last and
        // inline.
        return new DashboardInteractor(context, nutritionRepository, foodSuggestionsRepository, userRepository, (RemoteStore) (remoteStoreReceiver.ـﯦ().ـᵤ().ॱ(new aiB("", Reflection.getOrCreateKotlinClass(RemoteStore.class), null, remoteStoreParameters))));
    }

    DashboardInteractorFactory(ModuleDefinition moduleContext) {
        super(1);
        this.moduleContext = moduleContext;
    }

    @Override
    public Object invoke(Object obj) {
        return createInteractor((ParameterList) obj);
    }
}
