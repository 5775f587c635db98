/*
 * Gathers the current user's food-log activity figures into the inherited attributes map, all
 * during construction. The init block makes several calls to an injected consumption provider,
 * each using the user id read from UserPreferences. The provider comes from Koin through a lazy
 * inject, so Koin must supply it before this class is built.
 */
package app.ui

import android.content.Context
import org.koin.standalone.KoinComponent
import org.koin.standalone.inject
import org.threeten.bp.LocalDate

data class CrmAfterFoodLogAttributes(private val context: Context) : CrmAttributes(), KoinComponent {

    private val consumptionProvider: ConsumptionContentProviderManager by inject()

    init {
        attributes["amount_of_activities"] = consumptionProvider.getFoodLogActivityCount(UserPreferences.getInstance().userId.get(), 0L)
        val lastActivityTimestamp = getLastActivityTimestamp()
        // The timestamp getter returns 0 when no activity exists, so last_activity_at is left out
        // rather than set to the epoch.
        if (lastActivityTimestamp > 0L) {
            attributes["last_activity_at"] = CrmAttributes.toUtcDateString(lastActivityTimestamp)
        }
        attributes["activities_in_last_14_days"] = getActivitiesInLast14daysCount()
        attributes["amount_of_current_streak"] = getFoodLogActivityStreaks()
    }

    /** 0 when there is no logged activity */
    private fun getLastActivityTimestamp(): Long = consumptionProvider
            .getLastActivityConsumption(UserPreferences.getInstance().userId.get())?.startTime ?: 0

    /**
     * Counts from the start of the day 14 days before today. For example, on the 20th it counts
     * from the start of the 6th.
     */
    private fun getActivitiesInLast14daysCount(): Int =
            DateExtensionsKt.toStartOfDayMillis(LocalDate.now().minusDays(14))
                    .let { timestampTwoWeeksAgo ->
                        consumptionProvider.getFoodLogActivityCount(UserPreferences.getInstance().userId.get(),
                                timestampTwoWeeksAgo)
                    }

    private fun getFoodLogActivityStreaks(): Int =
            consumptionProvider.getFoodLogActivityStreaks(UserPreferences.getInstance().userId.get(), 30)
}
