@file:JvmName("DateDiffs")

package app.ui

import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.ChronoUnit

/** Whole days from [from] to [to]: positive when [to] is later. */
fun daysBetween(from: LocalDate, to: LocalDate): Long = ChronoUnit.DAYS.between(from, to)

/** Whole days from this date to [other]: positive when [other] is later. */
fun LocalDate.daysDistanceTo(other: LocalDate): Long = daysBetween(this, other)
