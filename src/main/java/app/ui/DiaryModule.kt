/*
 * A Koin module for the diary features. Repositories and the sport sessions store are single, so
 * every consumer shares one instance. The interactors are factories, so each request gets a new
 * one. Each get() resolves a constructor argument by type from the registered definitions.
 */
package app.ui

import com.dradatro.android.balance.features.diary.diaryview.DiaryContract
import com.dradatro.android.balance.features.meal.MealContract
import com.dradatro.android.balance.features.sportactivities.SportActivitiesContract
import org.koin.dsl.module.module

/**
 * The diary, meal and sport activity parts: their repositories and interactors.
 */
val diaryModule = module {
    single { NutritionRepository(get(), get()) }
    single { UserRepository(get(), get()) }
    single<SportSessionsStore> { ContentSportSessionsStore(get()) }
    single { SportActivitiesRepository(get(), get()) }
    factory<SportActivitiesContract.Interactor> { SportActivitiesInteractor(get(), get()) }
    factory<DiaryContract.DiaryInteractor> { DiaryInteractor(get(), get(), get(), get()) }
    factory<MealContract.Interactor> { MealInteractor(get(), get()) }
}
