package app.ui

import android.content.Context
import org.koin.dsl.module.module

/**
 * The local data part: the sample store behind the content provider, the consumption and
 * daily-session stores on top of it, and the sample sync with the backend (the weight-goal store
 * is in the repository module, beside its repository).
 */
val localDataModule = module {
    single { RelationshipProvider.getInstance(get<Context>()) }
    single { ConsumptionContentProviderManager(get<Context>(), get<RelationshipProvider>()) }
    single { DailySessionHelper(get<Context>()) }
    single<BalanceSync> {
        // the sync stores what the backend returns through the sample store
        SampleCommunication.getInstance().setResourceListener(BalanceSyncDbInterface(get<Context>()))
        BalanceSampleSync(get<Context>(), 10)
    }
}
