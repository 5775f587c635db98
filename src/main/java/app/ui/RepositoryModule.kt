package app.ui

import android.content.Context
import org.koin.dsl.module.module

/**
 * The repositories of the goal and the nutrition plan over their content-provider stores.
 */
val repositoryModule = module {
    single { NutritionWeightGoalContentProviderManager(get<Context>()) }
    single { WeightGoalRepository(get<NutritionWeightGoalContentProviderManager>()) }
    single { NutritionPlanContentProviderManager(get<Context>()) }
    single { PlansRepository(get<NutritionPlanContentProviderManager>()) }
}
