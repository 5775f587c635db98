/*
 * Generates fake diary and nutrition data for developer settings and tests: consumption rows,
 * diary list items, servings, nutrients, food details and search responses. ConsumptionBuilder is
 * the core: fill derives every field from an integer seed, setters override single fields, and
 * build copies them into a ConsumptionSample.Row. Most helpers build rows that way and wrap them
 * in DiaryListItem, while fillDbWithConsumptions writes generated rows and food details through
 * DiaryStore. A seed yields the same field values each time, although times are parsed in the
 * device's default time zone, so the millisecond values depend on it.
 */
package com.dradatro.android.balance.features.settings.developer.data

import android.annotation.SuppressLint
import android.support.annotation.VisibleForTesting
import com.dradatro.android.balance.features.diary.ButtonAction
import com.dradatro.android.balance.features.diary.DiaryListItem
import com.dradatro.android.balance.features.diary.DiaryListItemContent
import com.dradatro.android.balance.features.diary.DiaryStore
import app.ui.LogFacade
import app.ui.MealType
import com.dradatro.android.common.util.TimeUtils
import com.dradatro.android.contentProvider.sample.tables.ConsumptionSample
import com.dradatro.android.network.nutrition.domain.FoodDetail
import com.dradatro.android.network.nutrition.domain.FoodSearchResult
import com.dradatro.android.network.nutrition.domain.Nutrients
import com.dradatro.android.network.nutrition.domain.NutrientsBuilder
import com.dradatro.android.network.nutrition.domain.Serving
import com.dradatro.android.network.nutrition.domain.response.FoodSearchResponse
import rx.Completable
import rx.Observable
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.Random
import java.util.UUID
import kotlin.math.abs

@Suppress("DEPRECATION")
object Dummy {
    /**
     * Returned by getFoodSearchResult as the search algorithm version of every fake response.
     */
    const val SEARCH_ALGORITHM_VERSION = "0.0"
    @VisibleForTesting
    const val DUMMY_BARCODE = "0000080051626"

    /**
     * Fields keep their defaults until set: ids and times 0, createdAt, updatedAt and deletedAt
     * -1, and nullable fields null. build needs mealType, which only fill or setMealType provide,
     * so call one of them first.
     */
    class ConsumptionBuilder {
        private var userId: Long = 0
        private var sampleId: String? = null
        private var createdAt: Long = -1
        private var updatedAt: Long = -1
        private var deletedAt: Long = -1
        private var startTime: Long = 0
        private var startTimeZoneOffset: Int = 0
        private var isStartTimeDefault: Boolean = false
        private var trackedAt: Long = 0
        private var trackedAtTimezoneOffset: Int = 0
        private var foodName: String? = null
        private var brand: String? = null
        private var unitAmount: Double? = null
        private var unit: String? = null
        private var language: String? = null
        private var mealType: MealType? = null
        private var nutrients: Nutrients? = null
        private var servingId: String? = null
        /**
         * Kept apart from nutrients so build can override only the calories. null means no
         * override.
         */
        private var calories: Double? = null

        /**
         * Sets the same field as setIsStartTimeDefault.
         */
        fun setStartTimeDefault(startTimeDefault: Boolean): ConsumptionBuilder {
            isStartTimeDefault = startTimeDefault
            return this
        }

        fun setCalories(calories: Double): ConsumptionBuilder {
            this.calories = calories
            return this
        }

        /**
         * Example: seed 30 gives month 30 % 12 = 6, day 30 % 27 = 3, hour 30 % 24 = 6 and minute
         * 30 % 60 = 30, so the date is 2017-06-03 06:30. startTime and trackedAt both get that
         * instant.
         */
        fun fill(seed: Int): ConsumptionBuilder {
            val random = Random(seed.toLong())

            // A negative seed gives negative remainders. If the string then fails to parse, the
            // exception is only printed, and startTime, isStartTimeDefault and trackedAt keep
            // their earlier values.
            try {
                val formatter = SimpleDateFormat("yyyy-MM-dd-HH-mm", Locale.ENGLISH)
                val decimalFormat = DecimalFormat("00")
                val strDate = decimalFormat.format((seed % 12).toLong()) + "-" +
                        decimalFormat.format(seed % 27.toLong()) + "-" +
                        decimalFormat.format(seed % 24.toLong()) + "-" +
                        decimalFormat.format(seed % 60.toLong())

                // SimpleDateFormat is lenient by default, so month or day 00, which seed % 12 or
                // seed % 27 can give, rolls back into the previous month or year.
                val date = formatter.parse("2017-$strDate")
                startTime = date.time
                isStartTimeDefault = true
                trackedAt = date.time
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            sampleId = "sample_$seed"
            userId = seed.toLong()
            // abs keeps the index non-negative for negative seeds, and the modulo keeps it within
            // the enum.
            mealType = MealType.values()[abs(seed) % (MealType.values().size)]
            // Gives a value from 1.0 up to just under 101.0: an integer from 1 to 100 plus a
            // fraction below 1.
            unitAmount = (random.nextInt(100) + 1).toDouble() + random.nextDouble()
            // The calories range from 100 to 1099. The other nutrient values are seeded with the
            // same seed, so they repeat for a given seed.
            nutrients = getRandomNutrients((random.nextInt(1000) + 100).toDouble(), seed.toLong())
            language = "en"
            foodName = "Food_$seed"
            brand = "Brand_$seed"
            unit = DUMMY_UNITS[abs(seed) % DUMMY_UNITS.size]
            servingId = "serving-id-$seed"

            // Draws from 0 to 71,999,999 ms, so the offset is always under 20 hours. It is drawn
            // after the earlier nextInt calls, so changing their order changes the offsets a seed
            // produces.
            startTimeZoneOffset = random.nextInt(72000000)
            language = "en"
            trackedAtTimezoneOffset = random.nextInt(72000000)
            return this
        }

        /**
         * Not reproducible, because the seed comes from an unseeded Random. It can also be
         * negative, which affects the date parsing in fill.
         */
        fun withRandomValues(): ConsumptionBuilder {
            val random = Random()
            return fill(random.nextInt())
        }

        fun setUserId(userId: Long): ConsumptionBuilder {
            this.userId = userId
            return this
        }

        fun setSampleId(sampleId: String): ConsumptionBuilder {
            this.sampleId = sampleId
            return this
        }

        fun setCreatedAt(createdAt: Long): ConsumptionBuilder {
            this.createdAt = createdAt
            return this
        }

        fun setUpdatedAt(updatedAt: Long): ConsumptionBuilder {
            this.updatedAt = updatedAt
            return this
        }

        fun setDeletedAt(deletedAt: Long): ConsumptionBuilder {
            this.deletedAt = deletedAt
            return this
        }

        /**
         * A zero offset is replaced with the device's current offset from TimeUtils. To keep an
         * explicit offset of 0, call setStartTimeZoneOffset after this method.
         */
        fun setStartTime(startTime: Long): ConsumptionBuilder {
            this.startTime = startTime
            if (startTimeZoneOffset == 0) {
                startTimeZoneOffset = TimeUtils.getTimezoneOffset()
            }
            return this
        }

        fun setStartTimeZoneOffset(startTimeZoneOffset: Int): ConsumptionBuilder {
            this.startTimeZoneOffset = startTimeZoneOffset
            return this
        }

        fun setIsStartTimeDefault(startTimeDefault: Boolean): ConsumptionBuilder {
            isStartTimeDefault = startTimeDefault
            return this
        }

        fun setTrackedAt(trackedAt: Long): ConsumptionBuilder {
            this.trackedAt = trackedAt
            return this
        }

        fun setTrackedAtTimezoneOffset(trackedAtTimezoneOffset: Int): ConsumptionBuilder {
            this.trackedAtTimezoneOffset = trackedAtTimezoneOffset
            return this
        }

        fun setFoodName(foodName: String): ConsumptionBuilder {
            this.foodName = foodName
            return this
        }

        fun setBrand(brand: String): ConsumptionBuilder {
            this.brand = brand
            return this
        }

        fun setUnitAmount(unitAmount: Double?): ConsumptionBuilder {
            this.unitAmount = unitAmount
            return this
        }

        fun setUnit(unit: String): ConsumptionBuilder {
            this.unit = unit
            return this
        }

        fun setLanguage(language: String): ConsumptionBuilder {
            this.language = language
            return this
        }

        fun setMealType(mealType: MealType): ConsumptionBuilder {
            this.mealType = mealType
            return this
        }

        fun setNutrients(nutrients: Nutrients): ConsumptionBuilder {
            this.nutrients = nutrients
            return this
        }

        fun setServingId(servingId: String): ConsumptionBuilder {
            this.servingId = servingId
            return this
        }

        /**
         * Setters called after fill win, since fill only writes fields and build reads them at the
         * end.
         */
        fun build(): ConsumptionSample.Row {
            val row = ConsumptionSample.Row()
            row.userId = userId
            row.sampleId = sampleId
            row.createdAt = createdAt
            row.updatedAt = updatedAt
            row.deletedAt = deletedAt
            row.startTime = startTime
            row.startTimeZoneOffset = startTimeZoneOffset
            row.isStartTimeDefault = isStartTimeDefault
            row.trackedAt = trackedAt
            row.trackedAtTimezoneOffset = trackedAtTimezoneOffset
            row.foodName = foodName
            row.brand = brand
            row.unitAmount = unitAmount
            row.unit = unit
            row.language = language
            // Throws a NullPointerException if neither fill nor setMealType has run.
            row.mealType = mealType!!.toDbValue()
            row.servingId = servingId
            row.nutrients = nutrients
            // When calories were set, they take precedence. Without seeded nutrients, the row gets
            // nutrients holding only that calorie value. Otherwise it gets a new Nutrients that
            // copies every other field.
            if (calories != null) {
                if (row.nutrients == null) {
                    row.nutrients = NutrientsBuilder().setCalories(calories!!).createNutrients()
                } else {
                    // keep the set nutrients, only the calories are replaced
                    row.nutrients = Nutrients(
                            nutrients!!.calcium,
                            calories!!,
                            nutrients!!.carbohydrate,
                            nutrients!!.cholesterol,
                            nutrients!!.fat,
                            nutrients!!.fiber,
                            nutrients!!.iron,
                            nutrients!!.monounsaturatedFat,
                            nutrients!!.transFat,
                            nutrients!!.polyunsaturatedFat,
                            nutrients!!.potassium,
                            nutrients!!.protein,
                            nutrients!!.saturatedFat,
                            nutrients!!.sodium,
                            nutrients!!.sugar,
                            nutrients!!.vitaminA,
                            nutrients!!.vitaminC
                    )
                }
            }
            return row
        }

        /**
         * Wraps the built row with no button action.
         */
        fun buildConsumptionListItem(): DiaryListItem {
            return DiaryListItem(DiaryListItemContent(build(), ButtonAction.NONE))
        }

        fun buildConsumptionListItem(buttonAction: ButtonAction): DiaryListItem {
            return DiaryListItem(DiaryListItemContent(build(), buttonAction))
        }
    }


    /**
     * Each access calls the factory again, so it returns a newly built list on every access, as do
     * the other getters below.
     */
    @JvmStatic
    val foodList: List<FoodSearchResult>
        get() = FoodSearchResult.getDummyList()

    @JvmStatic
    val nutrients: Nutrients
        get() = getNutrients(1.0)

    @JvmStatic
    val food: FoodSearchResult
        get() = FoodSearchResult.getDummy()

    @JvmStatic
    val randomServing: Serving
        get() = Serving.getDummy()

    @JvmStatic
    fun generateRandomString(desiredNumberOfChars: Int): String {
        // 64 characters: both letter cases, digits, space and hyphen.
        val evaluated = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890 -"
        val sb = StringBuilder()
        val rng = Random()
        // A desired length of zero or less gives an empty string.
        while (sb.length < desiredNumberOfChars) {
            sb.append(evaluated[rng.nextInt(evaluated.length)])
        }
        return sb.toString()
    }

    @JvmStatic
    fun getFoodList(i: Int): List<FoodSearchResult> {
        val list = ArrayList<FoodSearchResult>()
        for (k in 0 until i) {
            list.add(getFood(k))
        }
        return list
    }

    @JvmStatic
    @JvmOverloads
    fun getFoodList(query: String, startIndex: Int, returnNumber: Int, appendUniqueNumber: Boolean = false): List<FoodSearchResult> {
        val list = ArrayList<FoodSearchResult>()
        // With appendUniqueNumber, the brand is the query plus the index. Query "milk", start 10
        // and count 2 give brands "milk-10" and "milk-11".
        for (k in startIndex until startIndex + returnNumber) {
            if (appendUniqueNumber)
                list.add(getFood(k, query, "$query-$k"))
            else list.add(getFood(k, query))
        }
        return list
    }

    @JvmStatic
    @JvmOverloads
    fun getServing(id: String, unit: String = DUMMY_UNITS.get(0), d: Double = 100.0): Serving = Serving(id, unit, d, getNutrients(d), -1L)

    @JvmStatic
    fun createFoodDetailFromConsumption(consumption: ConsumptionSample.Row): FoodDetail {
        // The consumption's serving is passed as the first serving and is also appended last. It
        // follows the eight dummy servings, whose amounts run 5.0, 10.0 up to 40.0.
        val firstServing = createServingFromConsumption(consumption)
        val servingList = getServingList(5.0)
        servingList.add(firstServing)
        return FoodDetail(
                "",
                consumption.foodName,
                "",
                "en",
                listOf(DUMMY_BARCODE),
                firstServing,
                servingList,
                -1L,
                0L)
    }

    @JvmStatic
    fun createServingFromConsumption(consumption: ConsumptionSample.Row): Serving {
        return Serving(
                consumption.servingId ?: "serving id",
                consumption.unit,
                consumption.unitAmount.toDouble(),
                consumption.nutrients.copy(),
                -1L)
    }


    @JvmStatic
    fun getNutrients(calories: Double): Nutrients {
        // The fixed seed 1 makes every nutrient except calories identical across calls.
        return getRandomNutrients(calories, 1)
    }

    @JvmStatic
    @JvmOverloads
    fun getRandomNutrients(calories: Double, seed: Long = Random().nextLong()): Nutrients {
        // setCalories runs after setRandomValues, so the builder ends up with the calories passed
        // in, whatever the random step set.
        return NutrientsBuilder()
                .setRandomValues(seed)
                .setCalories(calories)
                .createNutrients()
    }

    @JvmStatic
    fun getServingList(d: Double): MutableList<Serving> {
        val arrayList = ArrayList<Serving>(DUMMY_UNITS.size)
        for (i in DUMMY_UNITS.indices) {
            arrayList.add(getServing("servingId-$i", DUMMY_UNITS.get(i), (i + 1).toDouble() * d))
        }
        return arrayList
    }

    @JvmStatic
    @JvmOverloads
    fun getFoodDetail(id: String, d: Double, barcodes: List<String> = listOf(DUMMY_BARCODE)): FoodDetail {
        // The first serving, in "g" with amount d, is passed as the food's first serving. The
        // title and brand are made by appending "id" and "brand" to the id.
        val servingList = getServingList(d)
        return FoodDetail.getDummy(id, "${id}id", "${id}brand", "en", barcodes, servingList.get(0), servingList)
    }

    @JvmStatic
    @JvmOverloads
    fun getFood(mainSection: Int, title: String? = null, brand: String? = null): FoodSearchResult {
        // A null title or brand is passed straight through to the factory.
        return FoodSearchResult.getDummy(mainSection, title, brand = brand)
    }

    @JvmStatic
    fun getDiaryItemList(size: Int): List<DiaryListItem> {
        val list = ArrayList<DiaryListItem>()

        // Seeds 0 to size - 1, so the list is the same on every call for a given size.
        for (i in 0 until size) {
            list.add(DiaryListItem(DiaryListItemContent(
                    ConsumptionBuilder()
                            .fill(i)
                            .build(), ButtonAction.NONE
            )))
        }

        return list
    }

    @JvmStatic
    fun getDiaryItemList(vararg foodNames: String): List<DiaryListItem> {
        // Uses 2.0 calories for every item.
        return Dummy.getDiaryItemList(2.0, *foodNames)
    }

    @JvmStatic
    fun getDiaryItemList(calories: Double, vararg foodNames: String): List<DiaryListItem> {
        val list = ArrayList<DiaryListItem>()

        // Rows are seeded with their index for dates and other fields. The fields set in apply
        // replace the seeded ones after build.
        for (i in 0 until foodNames.size) {
            list.add(DiaryListItem(DiaryListItemContent(
                    ConsumptionBuilder()
                            .fill(i)
                            .build()
                            .apply {
                                this.foodName = foodNames[i]
                                // Plain index strings "0", "1" and so on, unlike the "sample_N"
                                // ids that fill gives.
                                this.sampleId = i.toString()
                                // Replaces the seeded nutrients with ones that set only the
                                // calories.
                                this.nutrients = NutrientsBuilder().setCalories(calories).createNutrients()
                            }
            )))
        }

        return list
    }

    @JvmStatic
    @JvmOverloads
    fun getConsumptionListItem(name: String, nutritionCalories: Double, sampleIdSeed: Int = 1): DiaryListItem {
        return DiaryListItem(DiaryListItemContent(
                ConsumptionBuilder()
                        .fill(sampleIdSeed)
                        .setFoodName(name)
                        .setCalories(nutritionCalories)
                        .build(),
                ButtonAction.NONE
        ))
    }

    @JvmStatic
    fun getConsumptionListItems(dummyItemsSize: Int): List<DiaryListItem> {
        // The pipeline has no scheduler, so it runs synchronously on the caller's thread. Each
        // index serves as the name suffix, the calories and the seed, so index 3 becomes
        // "ConsumptionSample3" with 3.0 calories and sampleId "sample_3". A size of 0 yields an
        // empty list.
        return Observable.range(0, dummyItemsSize).map { ele: Int ->
            getConsumptionListItem(
                    //name
                    "ConsumptionSample" + ele,
                    //calories
                    ele.toDouble(),
                    //sample id
                    ele
            )
        }.toList().toBlocking().single()
    }

    @JvmStatic
    fun getConsumptionListItems(vararg names: String): List<DiaryListItem> {
        val list = ArrayList<DiaryListItem>()

        for (i in 0 until names.size) {
            // Every item uses the default seed 1, so all of them share sampleId "sample_1" and the
            // same dates. Only the name and calories differ.
            list.add(getConsumptionListItem(names[i], i.toDouble()))
        }

        return list
    }

    @JvmStatic
    fun getPage1FoodSearchResult(foodSearchResults: List<FoodSearchResult>): FoodSearchResponse {
        return FoodSearchResponse.getDummy(pageNumber = 1, foodSearchResults = foodSearchResults)
    }

    @JvmStatic
    fun getFoodSearchResult(foodSearchResults: List<FoodSearchResult>, pageNumber: Int): FoodSearchResponse {
        // The total count is the size of the list passed in. The next-page value comes from
        // getNextPageUrl.
        return FoodSearchResponse(foodSearchResults, foodSearchResults.size, SEARCH_ALGORITHM_VERSION, getNextPageUrl(pageNumber))
    }

    @JvmStatic
    fun getNextPageUrl(pageNumber: Int): String {
        // Returns the next page number as a string, so page 2 gives "3".
        return (pageNumber + 1).toString()
    }

    @JvmStatic
    fun getConsumptionList(size: Int, mealType: MealType): List<ConsumptionSample.Row> {
        val list = ArrayList<ConsumptionSample.Row>()
        for (seed in 0 until size) {
            list.add(
                    ConsumptionBuilder()
                            .fill(seed)
                            .setMealType(mealType)
                            .build())
        }
        return list
    }

    @JvmStatic
    fun toConsumptionListItems(consumptions: List<ConsumptionSample.Row>): List<DiaryListItem> {
        val list = ArrayList<DiaryListItem>()
        for (consumption in consumptions) {
            list.add(DiaryListItem(DiaryListItemContent(
                    consumption, ButtonAction.NONE
            )))
        }
        return list
    }

    /**
     * Declared as an extension inside the object without JvmStatic, so Kotlin callers need Dummy
     * in scope to use it. Each item uses the content constructor that takes a food search result.
     */
    fun List<FoodSearchResult>.toFoodListItems(): List<DiaryListItem> {
        return map { DiaryListItem(DiaryListItemContent(it)) }
    }

    @JvmStatic
    fun fillDbWithConsumptions(days: Int): Completable {
        // fromAction defers all work until subscription, and it runs on whatever scheduler the
        // subscriber chooses. Any exception thrown by the store calls reaches the subscriber as an
        // error.
        return Completable.fromAction {
            val list = ArrayList<ConsumptionSample.Row>()

            val random = Random()

            for (seed in 0 until days) {
                // A new Calendar starts at the current moment on each day. Subtracting seed days
                // keeps the time of day, so day 0 is today and day days - 1 lies days - 1 days
                // back.
                val calendar = Calendar.getInstance()
                calendar.add(Calendar.DATE, -seed)
                LogFacade.debug("Dummy", "fillDbWithConsumptions for day: ${calendar.getTime()}  ${seed + 1}/$days")
                // Gives 0 to 6 entries per day, so some days stay empty.
                val entries = random.nextInt(7)
                for (i in 0 until entries) {
                    val consumptionRow = ConsumptionBuilder()
                            .withRandomValues()
                            .build()
                    consumptionRow.language = "en"
                    // These replace the seeded 2017 dates, which puts each row on its own day.
                    consumptionRow.trackedAt = calendar.getTimeInMillis()
                    consumptionRow.startTime = calendar.getTimeInMillis()
                    // The food detail is inserted right away, once per row. The rows themselves
                    // are collected and inserted in one call after the loop.
                    DiaryStore.insertFoodDetail(createFoodDetailFromConsumption(consumptionRow))

                    list.add(consumptionRow)
                }
            }
            DiaryStore.insertConsumptions(list)
        }
    }
}

/**
 * Eight units, with "g" first. Seeded code picks one with abs(seed) % 8, and getServing uses the
 * first as its default unit.
 */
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
    // Draws from rand happen only for null arguments, in the order sampleId, start offset, tracked
    // offset. Passing a sampleId therefore shifts which values the two offsets get for the same
    // seed.
    val rand = Random(idSeed.toLong())

    var timestamp: Long = 0L
    try {
        // Uses the same date scheme as ConsumptionBuilder.fill: seed 5 gives 2017-05-05 05:05. If
        // parsing fails, timestamp stays 0.
        timestamp = SimpleDateFormat("yyyy-MM-dd-HH-mm", Locale.ENGLISH)
            .parse("2017-" + DecimalFormat("00").format(idSeed % 12) + "-" + DecimalFormat("00").format(idSeed % 27) + "-" + DecimalFormat("00").format(idSeed % 24) + "-" + DecimalFormat("00").format(idSeed % 60))
            .time
    } catch (e: ParseException) {
        e.printStackTrace()
    }

    val result: ConsumptionSample.Row = ConsumptionSample.Row()
    result.userId = userId ?: idSeed.toLong()
    result.sampleId = sampleId ?: "sample-id-" + rand.nextInt()
    // createdAt, startTime and trackedAt default to the timestamp plus 0, 1 and 2 ms, so their
    // defaults always differ and come in that order.
    result.createdAt = createdAt ?: timestamp
    result.updatedAt = updatedAt ?: -1
    result.deletedAt = deletedAt ?: -1
    result.startTime = startTime ?: (timestamp + 1)
    result.startTimeZoneOffset = startTimeZoneOffset ?: rand.nextInt(72000000)
    result.isStartTimeDefault = isStartTimeDefault ?: true
    result.trackedAt = trackedAtTimestamp ?: (timestamp + 2)
    result.trackedAtTimezoneOffset = trackedAtZoneOffset ?: rand.nextInt(72000000)
    result.foodName = foodName ?: "food-name-$idSeed"
    result.brand = brand ?: "brand-$idSeed"
    // The amount defaults to the seed itself, so seed 7 gives 7.0.
    result.unitAmount = amount ?: idSeed.toDouble()
    result.unit = unit ?: "unit-$idSeed"
    result.language = language ?: "en"
    // Stores the meal type's key here, while ConsumptionBuilder.build stores toDbValue().
    result.mealType = meal?.key ?: MealType.values()[(abs(idSeed)) % MealType.values().size].key
    result.setServingId(servingId ?: "serving-id-$idSeed")
    // weight is used only when no nutrients are passed.
    result.nutrients = nutrients ?: Nutrients.getDummy(idSeed, weight)

    return result
}

fun getDummyCalorieConsumption(
    sampleId: String? = null,
    amount: Double? = null
): ConsumptionSample.Row {
    // Without arguments, it uses a random UUID as the sample id and an amount from 0.0 up to but
    // not including 1.0.
    return ConsumptionSample.Row.create(
        sampleId ?: UUID.randomUUID().toString(),
        amount ?: Random().nextDouble(),
        "en")
}
