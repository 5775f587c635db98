package app.ui

import android.content.Context
import com.dradatro.android.balance.features.food.FoodContract
import org.koin.dsl.module.module
import java.util.Locale

/**
 * The food tracking part: the nutrition backend (regions and languages from the device locale),
 * the suggestions, food detail and saving a dashboard's meal.
 */
val foodModule = module {
    single<RemoteStore> {
        NutritionRemoteStore(get<Context>(), CommaSeparatedAttributes(listOf(Locale.getDefault().country)),
            CommaSeparatedAttributes(listOf(Locale.getDefault().language)))
    }
    single<FoodLocalStore> { FoodCacheLocalStore(get<ConsumptionContentProviderManager>(), FoodContentProviderManager(get<Context>())) }
    single { FoodSuggestionsRepository(get<RemoteStore>(), get<FoodLocalStore>()) }
    factory<FoodTrackingInteractor> { FoodTrackInteractor(get<Context>(), get<NutritionRepository>(), TrackingManager.INSTANCE) }
    factory<FoodContract.Interactor> { FoodInteractor(get<RemoteStore>(), get<NutritionRepository>(), get<UserRepository>()) }
}
