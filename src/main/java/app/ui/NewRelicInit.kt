/*
 * Starts the New Relic agent when the application's APM config enables it, then disables a fixed
 * list of features and sets app attributes.
 */
package app.ui

import android.content.Context
import com.newrelic.agent.android.FeatureFlag
import com.newrelic.agent.android.NewRelic

/** wraps the [NewRelic] setup, controlled by the APM config */
object NewRelicInit {

    /** @return `true` when started */
    @JvmStatic
    fun startNewRelic(context: Context): Boolean {
        // The application context must implement ApmConfigProvider, or this cast throws.
        val apmConfig = (context.applicationContext as ApmConfigProvider).apmConfig
        // If the agent is already running, nothing is configured again and false is returned.
        if (apmConfig.isNewRelicEnabled && !NewRelic.isStarted()) {
            configureAndStart(apmConfig, context)
            return true
        }
        return false
    }

    private fun configureAndStart(config: ApmConfig, context: Context) {
        // Logging is on only in development builds, and crash reporting is always on.
        NewRelic.withApplicationToken(config.reportingToken)
                .withLoggingEnabled(BuildFlavor.isDevelopmentBuild())
                .withCrashReportingEnabled(true)
                .start(context)
        getDisabledNewRelicFeatureFlags().forEach { NewRelic.disableFeature(it) }
        NewRelicReporter.setAppAttributes(context)
    }

    @JvmStatic
    fun getDisabledNewRelicFeatureFlags() = listOf(
            FeatureFlag.InteractionTracing,
            FeatureFlag.NetworkRequests,
            FeatureFlag.DefaultInteractions)

}
