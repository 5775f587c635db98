/*
 * Caches nutrition data (foods, their servings and barcodes, and per-meal food suggestions)
 * through the content resolver and reads it back as Rx streams. Writes go through the private
 * helpers insertOrUpdate, bulkInsertOrUpdate and bulkInsert, each of which runs its resolver calls
 * inside inTransaction and reports a row id or count. Reads build table-prefixed column
 * projections and query through sqlBriteResolver. Both food lookups funnel into queryFoodDetails,
 * which folds the rows of a food-serving-barcode detail query back into one FoodDetail.
 * Suggestions are stored as a full replacement per user and meal type.
 */
package app.ui

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import com.dradatro.android.balance.features.food.data.FoodFacade
import com.dradatro.android.network.nutrition.domain.FoodDetail
import com.dradatro.android.network.nutrition.domain.FoodSuggestion
import com.dradatro.android.network.nutrition.domain.Serving
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Uses contentResolver, sqlBriteResolver and inTransaction from BalanceContentProviderManager.
 */
class FoodContentProviderManager(applicationContext: Context) : BalanceContentProviderManager(applicationContext) {

    /**
     * Saves a [FoodDetail] in the cache, updating the food and servings that already exist.
     * WARNING Clears previous barcodes of the food
     */
    fun insertFoodDetail(foodDetail: FoodDetail): Boolean {
        // Food
        val foodRow = FoodTable.FoodRow.fromFoodDetail(foodDetail)
        val idSet = arrayOf(foodRow.id.toString())
        // Matches the existing row by food id; the result is -1 when an existing row was updated,
        // so only a fresh insert counts as positive.
        val foodRowIdInserted = insertOrUpdate(FoodFacade.CONTENT_URI_FOOD, foodRow.toContentValues(), "id=?", idSet)

        // Servings
        val servings = ServingTable.ServingRow.fromFoodDetail(foodDetail)
        // The key "id" is read from each serving's ContentValues to fill the "id=?" selection, so
        // every serving is matched by its own id.
        val servingsInserted = bulkInsertOrUpdate(FoodFacade.CONTENT_URI_SERVING, ServingTable.ServingRow.toContentValuesArray(servings), "id=?", arrayOf("id"))

        // Barcodes
        contentResolver.delete(FoodFacade.CONTENT_URI_BARCODE, "foodId=?", arrayOf(foodDetail.id))
        val barcodes = BarcodeTables.BarcodeRow.fromFoodDetail(foodDetail)
        bulkInsert(FoodFacade.CONTENT_URI_BARCODE, BarcodeTables.BarcodeRow.toContentValuesArray(barcodes))

        // Barcode writes do not affect the result, so true means at least one food row or serving
        // row was newly inserted.
        return foodRowIdInserted > 0 || servingsInserted > 0
    }

    fun getFoodByBarcode(barcode: String): Maybe<FoodDetail> {
        LogFacade.i(TAG, "Getting food for barcode $barcode")
        // The subquery picks one food id owning the barcode (LIMIT 1), so a barcode shared by
        // several foods resolves to a single one.
        return queryFoodDetails("Food.id == (select Food.id from Food, Barcode where Barcode.foodId == Food.id and Barcode.barcode == ? LIMIT 1)", arrayOf(barcode))
    }

    fun getFoodByServingId(servingId: String): Maybe<FoodDetail> {
        LogFacade.i(TAG, "Getting food for id $servingId")
        return queryFoodDetails("Food.id == (select Food.id from Food, Serving where Serving.foodId == Food.id and Serving.id == ? LIMIT 1)", arrayOf(servingId))
    }

    /**
     * Replaces every suggestion for this user and meal type, so the list passed in becomes the
     * whole stored set; an empty list just clears them.
     */
    fun insertFoodSuggestions(userId: Long, foodSuggestions: List<FoodSuggestion>, mealType: MealType, updatedAt: Long, suggestionAlgorithmVersion: String): Boolean {
        val deleteSelection = "mealType=? AND userId=?"
        val deleteArgs = arrayOf(mealType.stringRepresentation, userId.toString())

        contentResolver.delete(FoodFacade.CONTENT_URI_FOOD_SUGGESTION, deleteSelection, deleteArgs)

        val rows = FoodSuggestionContract.Row.fromFoodSuggestions(userId, foodSuggestions, mealType, updatedAt, suggestionAlgorithmVersion)
        val rowInserted = bulkInsert(FoodFacade.CONTENT_URI_FOOD_SUGGESTION, FoodSuggestionContract.Row.toContentValuesArray(rows))

        return rowInserted > 0
    }

    fun getFoodSuggestions(userId: Long, mealType: MealType): Single<List<FoodSuggestionContract.Row>> {
        val mealTypeString = mealType.stringRepresentation
        LogFacade.i(TAG, "Getting food suggestions for meal type $mealTypeString")

        val args = arrayOf(mealTypeString, userId.toString())
        val columns = ColumnUtils.prefixAll("FoodSuggestion", FoodSuggestionContract.Table.COLUMNS)
        // Takes the first emission of the query, falling back to an empty list if the stream
        // completes without one.
        return sqlBriteResolver.createQuery(FoodFacade.CONTENT_URI_FOOD_SUGGESTION, columns, "mealType=? AND userId=?", args, null, false)
                .mapToList { cursor -> FoodSuggestionContract.Row.fromCursor(cursor) }
                .first(emptyList())
    }

    /**
     * Deletes Foods, Servings, Barcodes and FoodSuggestions.
     */
    fun clearFoodCache(): Single<Int> {
        // Nothing is deleted until the Single is subscribed; the result is the sum of all four
        // counts, e.g. 3 foods + 5 servings + 2 barcodes + 0 suggestions = 10.
        return Single.fromCallable {
            val deletedFoods = contentResolver.delete(FoodFacade.CONTENT_URI_FOOD, null, null)
            val deletedServings = contentResolver.delete(FoodFacade.CONTENT_URI_SERVING, null, null)
            val deletedBarcodes = contentResolver.delete(FoodFacade.CONTENT_URI_BARCODE, null, null)
            val deletedFoodSuggestion = contentResolver.delete(FoodFacade.CONTENT_URI_FOOD_SUGGESTION, null, null)
            deletedFoods + deletedServings + deletedBarcodes + deletedFoodSuggestion
        }
    }

    private fun queryFoodDetails(selection: String, selectionArgs: Array<String>): Maybe<FoodDetail> {
        val allProjection = ColumnUtils.concat(
                ColumnUtils.prefixAll("Food", FoodTable.FoodSchema.COLUMNS),
                ColumnUtils.prefixAll("Serving", ServingTable.ServingSchema.COLUMNS),
                ColumnUtils.prefixAll("Barcode", BarcodeTables.BarcodeTable.COLUMNS))

        // Rows are ordered by orderIndex, which fixes the order of servings and so which one
        // becomes the fallback default.
        return sqlBriteResolver.createQuery(FoodFacade.CONTENT_URI_FOOD_DETAIL, allProjection, selection, selectionArgs, "orderIndex", false)
                .firstElement()
                .flatMap { query ->
                    // Each row of the join holds the food together with one serving and one barcode
                    val cal = query.run()

                    // A food with 2 servings and 2 barcodes yields 4 rows, which this loop
                    // collapses to 1 food, 2 servings and 2 barcodes.
                    var food: FoodTable.FoodRow? = null
                    var defaultServing: Serving? = null
                    val servings: MutableList<Serving> = mutableListOf()
                    val barcodes: MutableList<String> = mutableListOf()
                    cal?.use {
                        while (it.moveToNext()) {
                            if (food == null) {
                                // Food columns repeat on every row, so only the first row is read
                                // for them.
                                food = FoodTable.FoodRow.fromCursor(it)
                            }
                            val servingRow = ServingTable.ServingRow.fromCursor(it)
                            val serving = servingRow.toServing()
                            // Deduplicates by Serving equality, keeping the first-seen order.
                            if (!servings.contains(serving)) {
                                servings.add(serving)
                            }
                            if (food!!.defaultServingId == servingRow.id) {
                                defaultServing = servingRow.toServing()
                            }

                            val barcodeRow = BarcodeTables.BarcodeRow.fromCursor(it)
                            // A row may carry no barcode; such rows add nothing to the list.
                            if (barcodeRow.barcode != null && !barcodes.contains(barcodeRow.barcode!!)) {
                                barcodes.add(barcodeRow.barcode!!)
                            }
                        }
                    }

                    var foodDetail: FoodDetail? = null
                    // A food with no serving rows is treated as missing, since FoodDetail needs a
                    // default serving.
                    if (!servings.isEmpty() && food != null) {
                        if (defaultServing == null) {
                            // Falls back to the first serving in orderIndex order when no row
                            // matched defaultServingId.
                            defaultServing = servings[0]
                        }
                        foodDetail = food.let {
                            FoodDetail(it!!.id, it.name, it.brand, it.language, barcodes, defaultServing!!, servings, it.deletedAt, it.downloadedAt)
                        }
                    } else {
                        // Assumes selectionArgs holds at least one element.
                        LogFacade.wtf(TAG, "Servings for food with '" + selectionArgs[0] + "' are not available locally!")
                    }
                    // Completing empty lets callers tell an uncached food from an error.
                    if (foodDetail != null) Maybe.just(foodDetail) else Maybe.empty()
                }
    }

    private fun insertOrUpdate(uri: Uri, values: ContentValues, where: String, selectionArgs: Array<String>): Long {
        var rowId = -1L

        inTransaction {
            val updateRows = it.update(uri, values, where, selectionArgs)
            // Insert runs only when no row matched, so an existing row is never duplicated.
            if (updateRows == 0) {
                val resultUri = it.insert(uri, values)
                if (resultUri != null) {
                    rowId = resultUri.toString().toLong()
                }
            }
        }
        return rowId
    }

    private fun bulkInsertOrUpdate(uri: Uri, values: Array<ContentValues>, selection: String, selectionArgsValueKeys: Array<String>): Int {
        var insertedRows = 0

        inTransaction {
            val asyncBulkInsertValues: MutableList<ContentValues> = mutableListOf()
            values.forEach { value ->
                val selectionArgs = selectionArgsValueKeys.map(value::getAsString).toTypedArray()
                val updatedRows = it.update(uri, value, selection, selectionArgs)
                if (updatedRows == 0) {
                    // Rows that matched nothing are gathered and inserted together in one
                    // bulkInsert call after every update has run.
                    asyncBulkInsertValues.add(value)
                }
            }

            if (asyncBulkInsertValues.isNotEmpty()) {
                insertedRows = it.bulkInsert(uri, asyncBulkInsertValues.toTypedArray())
            }
        }
        // Counts only inserted rows; updated rows are not included, so 0 can mean all rows already
        // existed.
        return insertedRows
    }

    private fun bulkInsert(uri: Uri, values: Array<ContentValues>): Int {
        var insertedRows = 0

        inTransaction {
            // Assigns from inside the transaction block; the count is read after the block
            // returns.
            insertedRows = it.bulkInsert(uri, values)
        }
        return insertedRows
    }

    companion object {
        private const val TAG = "FCPM"
    }

}
