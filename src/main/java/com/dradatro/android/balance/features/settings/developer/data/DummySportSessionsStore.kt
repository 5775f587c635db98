/*
 * Supplies generated sport-session rows to anything that reads through SportSessionsStore,
 * whatever user and date it asks for. A shared, mutable companion list is built once from five
 * generated sessions. getDummySportSession fills each row's fields from defaults derived from its
 * index.
 */
package com.dradatro.android.balance.features.settings.developer.data

import app.ui.SportSessionDb.SportSessionRow as Session
import app.ui.SportSessionsStore
import app.ui.SportType
import java.util.Random
import o.Fb
import o.NY

class DummySportSessionsStore : SportSessionsStore {

    /**
     * Returns the current dummySportSessionsList through Fb.just, so editing or reassigning that
     * list changes what later calls return.
     */
    override fun getSportSessions(userId: Long, date: NY): Fb<List<Session>> {
        return Fb.just(dummySportSessionsList)
    }

    companion object {

        @JvmStatic
        var dummySportSessionsList = getDummySportSessionList().toMutableList()

        /**
         * The defaults chain on index. Index 3 gives calories 300 and sampleId sample-id-3, and
         * with randomSportType false the sport type is 3 as well.
         */
        fun getDummySportSession(
            index: Int = Random().nextInt(),
            userId: Long = 123,
            calories: Int = index * 100,
            randomSportType: Boolean = true,
            sportType: Int = if (randomSportType) getRandomSportType() else index,
            startTime: Long = System.currentTimeMillis()
        ): Session {
            return Session().apply {
                sampleId = "sample-id-$index"
                version = 1
                this.userId = userId
                this.calories = calories
                this.sportType = sportType
                this.startTime = startTime
                this.startTimeZoneOffset = EUROPEAN_TIMEZONE_OFFSET
            }
        }

        private fun getRandomSportType() = SportType.getAllSportTypes(1).toList().random()

        fun getDummySportSessionList(count: Int = 5, randomSportType: Boolean = true): List<Session> {
            return (1..count).map {
                getDummySportSession(index = it, randomSportType = randomSportType)
            }
        }

        /**
         * Two hours in milliseconds: 2 * 60 * 60 * 1000 = 7,200,000.
         */
        private const val EUROPEAN_TIMEZONE_OFFSET = 2 * 60 * 60 * 1000
    }
}
