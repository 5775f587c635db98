package com.dradatro.android.balance.features.settings.developer.data

import android.annotation.SuppressLint
import com.dradatro.android.contentProvider.sample.tables.ConsumptionSample
import com.dradatro.android.network.nutrition.domain.Nutrients
import app.ui.MealType
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Random
import java.util.UUID
import kotlin.math.abs

val DUMMY_UNITS = arrayOf("g", "oz", "long unit a (a)", "long unit b (b)", "long unit c (c)", "long unit d (d)", "long unit e (e)", "long unit xyz (xyz)")

/**
 * Creates a dummy consumption row for debug purposes.
 * Values that are not passed are derived from the [idSeed].
 * If the [idSeed] stays the same the generated dummy content is the same too!
 */
@SuppressLint("ConstantLocale")
@JvmOverloads
fun getDummyConsumption(
    idSeed: Int = Random().nextInt(),
    userId: Long? = null,
    sampleId: String? = null,
    createdAt: Long? = null,
    updatedAt: Long? = null,
    deletedAt: Long? = null,
    startTime: Long? = null,
    startTimeZoneOffset: Int? = null,
    isStartTimeDefault: Boolean? = null,
    trackedAtTimestamp: Long? = null,
    trackedAtZoneOffset: Int? = null,
    foodName: String? = null,
    brand: String? = null,
    amount: Double? = null,
    unit: String? = null,
    language: String? = null,
    meal: MealType? = null,
    nutrients: Nutrients? = null,
    servingId: String? = null,
    weight: Double? = null
): ConsumptionSample.Row {
    // Seeded by idSeed, so equal seeds give equal values. Draws happen in order (sampleId, then
    // both offsets) and only for null arguments, so passing sampleId shifts the offsets drawn.
    val rand = Random(idSeed.toLong())

    var timestamp: Long = 0L
    try {
        // Example: idSeed 13 gives "2017-01-13-13-13". If parsing throws, timestamp stays 0 and
        // the times below derive from 0.
        timestamp = SimpleDateFormat("yyyy-MM-dd-HH-mm", Locale.ENGLISH)
            .parse("2017-" + DecimalFormat("00").format(idSeed % 12) + "-" + DecimalFormat("00").format(idSeed % 27) + "-" + DecimalFormat("00").format(idSeed % 24) + "-" + DecimalFormat("00").format(idSeed % 60))
            .time
    } catch (e: ParseException) {
        e.printStackTrace()
    }

    val result: ConsumptionSample.Row = ConsumptionSample.Row()
    result.userId = userId ?: idSeed.toLong()
    result.sampleId = sampleId ?: "sample-id-" + rand.nextInt()
    result.createdAt = createdAt ?: timestamp
    result.updatedAt = updatedAt ?: -1
    result.deletedAt = deletedAt ?: -1
    // The +1 and +2 ms keep startTime and trackedAt distinct and after createdAt.
    result.startTime = startTime ?: (timestamp + 1)
    // Offset lies in 0 until 72,000,000 ms, under 20 hours.
    result.startTimeZoneOffset = startTimeZoneOffset ?: rand.nextInt(72000000)
    result.isStartTimeDefault = isStartTimeDefault ?: true
    result.trackedAt = trackedAtTimestamp ?: (timestamp + 2)
    result.trackedAtTimezoneOffset = trackedAtZoneOffset ?: rand.nextInt(72000000)
    result.foodName = foodName ?: "food-name-$idSeed"
    result.brand = brand ?: "brand-$idSeed"
    result.unitAmount = amount ?: idSeed.toDouble()
    result.unit = unit ?: "unit-$idSeed"
    result.language = language ?: "en"
    // abs keeps the index non-negative for negative seeds: -7 with 4 types gives index 3.
    result.mealType = meal?.key ?: MealType.values()[(abs(idSeed)) % MealType.values().size].key
    result.setServingId(servingId ?: "serving-id-$idSeed")
    result.nutrients = nutrients ?: Nutrients.getDummy(idSeed, weight)

    return result
}

fun getDummyCalorieConsumption(
    sampleId: String? = null,
    amount: Double? = null
): ConsumptionSample.Row {
    // Unseeded, so each call differs.
    return ConsumptionSample.Row.create(
        sampleId ?: UUID.randomUUID().toString(),
        amount ?: Random().nextDouble(),
        "en")
}
