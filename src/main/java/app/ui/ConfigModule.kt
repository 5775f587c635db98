/*
 * Declares a Koin module named "Config" that binds start-handling, project, app-start and APM
 * configuration interfaces to single shared implementations.
 */
package app.ui

import com.dradatro.android.balance.BalanceProjectConfiguration
import com.dradatro.android.common.ProjectConfiguration
import org.koin.dsl.module.module

val configModule = module("Config") {
    single<AppStartHandler> { DefaultAppStartHandler() }
    single<ProjectConfiguration> { BalanceProjectConfiguration() }
    // The three get() calls resolve constructor arguments by their expected types from loaded Koin
    // definitions.
    single<AppStartConfig> { BalanceAppStartConfig(get(), get(), get()) }
    single<AppStartConfig2> { BalanceAppStartConfigImpl() }
    single<ApmConfig> { BalanceApmConfiguration() }
}
