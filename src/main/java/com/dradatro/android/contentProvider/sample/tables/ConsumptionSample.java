/*
 * Converts a logged food consumption between three forms: rows of the Consumption SQLite table,
 * network sample Resources, and Android Parcels. ConsumptionTable supplies the table's column
 * names, CREATE TABLE text and index statements. Row is the in-memory record: cursors, resources,
 * food details with a serving, and plain name-and-calories input all produce one, and
 * toContentValues, toResource and writeToParcel carry it back out. The version, updatedAtLocal and
 * fromSample fields together decide, inside toContentValues, whether a save counts as a new local
 * change. The serving link is held only in the relationships map under CONSUMABLE, so every path
 * that reads or writes a serving id goes through getServingId or setServingId.
 */
package com.dradatro.android.contentProvider.sample.tables;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dradatro.android.network.base.data.Resource;
import com.dradatro.android.network.nutrition.domain.FoodDetail;
import com.dradatro.android.network.nutrition.domain.Nutrients;
import com.dradatro.android.network.nutrition.domain.NutrientsBuilder;
import com.dradatro.android.network.nutrition.domain.Serving;
import com.dradatro.android.network.sample.data.base.RelationshipType;
import com.dradatro.android.network.sample.data.base.SampleAttributes;
import com.dradatro.android.network.sample.data.base.SampleType;
import com.dradatro.android.network.sample.data.consumptionsample.ConsumptionAttributes;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import app.ui.ConsumptionSampleBuilder;
import app.ui.Relationships2;
import app.ui.RelationshipProvider;
import app.ui.SampleUtils;
import app.ui.StringUtils2;
import app.ui.TableBuilder;

/**
 * Corresponds to the dbtable Consumption
 * Table to hold generic information about a logged consumption (food).
 *
 */
public class ConsumptionSample
{

    /**
     * Holds the column and SQL type names of the Consumption table and builds its schema
     * statements. Outside the enclosing class only COLUMNS and the two statement builders can be
     * reached; Row reads the private names directly because nested classes of one outer class
     * share access to private members.
     */
    public static class ConsumptionTable
    {

        /**
         * Local database key. Row.id mirrors it, and toContentValues writes it only when the row
         * already has one.
         */
        private static final String _ID = "_id";

        /**
         * The schema gives this column a default of -1, the same sentinel the table uses for unset
         * timestamps.
         */
        private static final String USER_ID = "userId";

        /**
         * Sample ID of the ConsumptionSample.
         * This ID represents a logical sample ID, not a database identifier!
         */
        private static final String SAMPLE_ID = "sampleId";

        /**
         * Row.toContentValues raises this counter on the first local save after a row was last
         * taken from a Resource. In a Row, -1 means no version has been assigned yet.
         */
        private static final String VERSION = "version";

        private static final String CREATED_AT = "createdAt";

        /**
         * A value of -1 means "not set". toResource turns -1 into null here, in CREATED_AT and in
         * DELETED_AT.
         */
        private static final String UPDATED_AT = "updatedAt";

        private static final String DELETED_AT = "deletedAt";

        /**
         * Time of the last local save that has not yet been matched by a Resource. The value -1
         * means the stored row mirrors server data, and it decides whether the next local save
         * bumps VERSION.
         */
        private static final String UPDATED_AT_LOCAL = "updatedAtLocal";

        private static final String START_TIME = "startTime";

        /**
         * Defines the timezone offset for the start time for later reconstruction.
         */
        private static final String START_TIME_OFFSET = "startTimeZoneOffset";

        /**
         * Stored as INTEGER 1 or 0 with a default of 1. fromCursor reads only an exact 1 as true.
         */
        private static final String START_TIME_IS_DEFAULT = "isStartTimeDefault";

        /**
         * Plain integer flag. fromResource always starts it at 0, and the schema default is also
         * 0.
         */
        private static final String UPLOAD_RESTRICTION = "uploadRestriction";

        /**
         * Stored as an integer rather than a boolean and copied unchanged between the cursor, the
         * Row and the ContentValues.
         */
        private static final String IS_CORRUPT = "isCorrupt";

        /**
         * The name of the food the user logged.
         */
        private static final String FOOD_NAME = "foodName";

        /**
         * The type of meal of the logged consumption.
         */
        private static final String MEAL_TYPE = "mealType";

        /**
         * Brandname of the food the user logged.
         */
        private static final String BRAND = "brand";

        /**
         * The unit of the consumed amount.
         */
        private static final String UNIT = "unit";

        /**
         * The amount of the consumed unit
         */
        private static final String UNIT_AMOUNT = "unitAmount";

        /**
         * The language of the logged consumption.
         */
        private static final String LANGUAGE = "language";

        /**
         * The timestamp when the consumption was logged by the user.
         */
        private static final String TRACKED_AT = "trackedAt";

        /**
         * The timezone offset for the tracked timestamp.
         */
        private static final String TRACKED_AT_TIMEZONE_OFFSET = "trackedAtTimezoneOffset";

        /**
         * All nutrient columns are nullable REAL. NULL means the value is unknown, and fromCursor
         * keeps that distinct from zero by checking isNull before each read.
         */
        private static final String CALORIES = "calories";

        private static final String CARBOHYDRATE = "carbohydrate";

        private static final String PROTEIN = "protein";

        private static final String FAT = "fat";

        private static final String SATURATED_FAT = "saturatedFat";

        private static final String POLYUNSATURATED_FAT = "polyunsaturatedFat";

        private static final String MONOUNSATURATED_FAT = "monounsaturatedFat";

        private static final String TRANS_FAT = "transFat";

        private static final String CHOLESTEROL = "cholesterol";

        private static final String SODIUM = "sodium";

        private static final String POTASSIUM = "potassium";

        private static final String FIBER = "fiber";

        private static final String SUGAR = "sugar";

        private static final String VITAMIN_A = "vitaminA";

        private static final String VITAMIN_C = "vitaminC";

        private static final String CALCIUM = "calcium";

        private static final String IRON = "iron";

        /**
         * Table name used both in the CREATE TABLE statement and in both index statements.
         */
        private static final String TABLE_NAME = "Consumption";

        /**
         * SQLite storage type names passed to TableBuilder for each column.
         */
        private static final String INTEGER = "INTEGER";

        private static final String TEXT = "TEXT";

        private static final String REAL = "REAL";

        private static final String NUMERIC = "NUMERIC";

        /**
         * Projection for queries whose cursors go to fromCursor. It lists the columns in the same
         * order as getCreateStatement. fromCursor looks up every column here by name, so a query
         * should project all of them; order does not matter for that lookup.
         */
        public static final String[] COLUMNS = new String[]{
                _ID,
                USER_ID,
                SAMPLE_ID,
                VERSION,
                CREATED_AT,
                UPDATED_AT,
                DELETED_AT,
                UPDATED_AT_LOCAL,
                START_TIME,
                START_TIME_OFFSET,
                START_TIME_IS_DEFAULT,
                UPLOAD_RESTRICTION,
                IS_CORRUPT,

                FOOD_NAME,
                BRAND,
                UNIT_AMOUNT,
                UNIT,
                MEAL_TYPE,
                LANGUAGE,
                TRACKED_AT,
                TRACKED_AT_TIMEZONE_OFFSET,
                CALORIES,
                CARBOHYDRATE,
                PROTEIN,
                FAT,
                SATURATED_FAT,
                POLYUNSATURATED_FAT,
                MONOUNSATURATED_FAT,
                TRANS_FAT,
                CHOLESTEROL,
                SODIUM,
                POTASSIUM,
                FIBER,
                SUGAR,
                VITAMIN_A,
                VITAMIN_C,
                CALCIUM,
                IRON,
        };

        /**
         * Builds the CREATE TABLE statement one column at a time through TableBuilder. The
         * defaults cover several columns: -1 for the user and the updated, deleted and
         * local-update timestamps, 1 for the default-start flag, and 0 for the upload restriction
         * and corrupt flags. For the update, delete, local-update, default-start, restriction and
         * corrupt columns these match the initial values of the Row fields. Column order here
         * matches COLUMNS.
         */
        public static String getCreateStatement()
        {
            // Nutrient and unit amount columns are REAL and the start time columns NUMERIC. The
            // tracking columns are INTEGER, which matches how Row reads them with getLong and
            // getInt.
            return new TableBuilder(TABLE_NAME)

                    .addColumnWithOptions(_ID, INTEGER, true, true, null)
                    .addColumnWithDefault(USER_ID, INTEGER, "-1")
                    .addColumn(SAMPLE_ID, TEXT)
                    .addColumn(VERSION, INTEGER)
                    .addColumn(CREATED_AT, INTEGER)
                    .addColumnWithDefault(UPDATED_AT, INTEGER, "-1")
                    .addColumnWithDefault(DELETED_AT, INTEGER, "-1")
                    .addColumnWithDefault(UPDATED_AT_LOCAL, INTEGER, "-1")
                    .addColumn(START_TIME, NUMERIC)
                    .addColumn(START_TIME_OFFSET, NUMERIC)
                    .addColumnWithDefault(START_TIME_IS_DEFAULT, INTEGER, "1")
                    .addColumnWithDefault(UPLOAD_RESTRICTION, INTEGER, "0")
                    .addColumnWithDefault(IS_CORRUPT, INTEGER, "0")

                    .addColumn(FOOD_NAME, TEXT)
                    .addColumn(BRAND, TEXT)
                    .addColumn(UNIT_AMOUNT, REAL)
                    .addColumn(UNIT, TEXT)
                    .addColumn(MEAL_TYPE, TEXT)
                    .addColumn(LANGUAGE, TEXT)
                    .addColumn(TRACKED_AT, INTEGER)
                    .addColumn(TRACKED_AT_TIMEZONE_OFFSET, INTEGER)
                    .addColumn(CALORIES, REAL)
                    .addColumn(CARBOHYDRATE, REAL)
                    .addColumn(PROTEIN, REAL)
                    .addColumn(FAT, REAL)
                    .addColumn(SATURATED_FAT, REAL)
                    .addColumn(POLYUNSATURATED_FAT, REAL)
                    .addColumn(MONOUNSATURATED_FAT, REAL)
                    .addColumn(TRANS_FAT, REAL)
                    .addColumn(CHOLESTEROL, REAL)
                    .addColumn(SODIUM, REAL)
                    .addColumn(POTASSIUM, REAL)
                    .addColumn(FIBER, REAL)
                    .addColumn(SUGAR, REAL)
                    .addColumn(VITAMIN_A, REAL)
                    .addColumn(VITAMIN_C, REAL)
                    .addColumn(CALCIUM, REAL)
                    .addColumn(IRON, REAL)

                    .build();
        }

        /**
         * Returns two statements, both guarded with IF NOT EXISTS, so running them again on an
         * existing database does nothing. Locale.US keeps the formatted SQL the same on every
         * device locale.
         */
        public static List<String> getCreateIndexStatements()
        {
            List<String> statements = new LinkedList<>();

            // Unique index on the logical sample id. A plain insert of a second row with the same
            // sampleId fails, so an existing sample has to be updated instead of inserted again.
            statements.add(String.format(Locale.US, "CREATE UNIQUE INDEX IF NOT EXISTS %s ON %s (%s);",
                    "Consumption_1", TABLE_NAME, SAMPLE_ID));
            // Composite index with TRACKED_AT as its leading column. Queries that filter or sort
            // by tracking time, alone or together with USER_ID, can use it.
            statements.add(String.format(Locale.US, "CREATE INDEX IF NOT EXISTS %s ON %s (%s,%s);",
                    "Consumption_2", TABLE_NAME, TRACKED_AT, USER_ID));

            return statements;
        }
    }

    /**
     * In-memory record of one consumption. It is built by fromCursor, fromResource,
     * fromFoodDetail, fromFoodDetailWithMeal, fromNameAndCalories or the Parcel constructor, and
     * written out by toContentValues, toResource and writeToParcel. Public fields are filled
     * directly by the factories. The private version, id, updatedAtLocal and fromSample fields are
     * the sync bookkeeping that toContentValues reads and updates.
     */
    public static class Row implements Parcelable
    {
        /**
         * Starts at 0 in a new Row. Only fromCursor, fromResource and the Parcel constructor
         * assign it; the food-detail and name-and-calories factories leave it at 0.
         */
        public long userId;
        public String sampleId;
        /**
         * For these three timestamps, -1 means unset. toResource sends -1 as null. fromResource
         * maps a missing createdAt to 0, but a missing updatedAt or deletedAt to -1.
         */
        public long createdAt = -1L;
        public long updatedAt = -1L;
        public long deletedAt = -1L;

        /**
         * fromResource and fromFoodDetailWithMeal substitute 0 for a missing start time and
         * offset. fromNameAndCalories leaves both at their initial 0.
         */
        public long startTime;
        public int startTimeZoneOffset;
        /**
         * True until a factory or a stored value says otherwise, matching the schema default of 1.
         */
        public boolean startTimeIsDefault = true;
        public int uploadRestriction = 0;
        public int corrupt = 0;
        /**
         * Relationship references keyed by type. getServingId and setServingId touch only the
         * CONSUMABLE entry. fromCursor and fromResource replace this whole map, while the other
         * factories start from this empty one.
         */
        public Map<RelationshipType, Relationships2.RelationshipRef> relationships = new HashMap<>();

        /**
         * Stays -1 until set. toContentValues turns -1 into 1 on the first local save.
         */
        private long version = -1L;
        // local "id" of this object in the sqlite database
        private Long id;
        /**
         * timestamp of last local update
         */
        private long updatedAtLocal = -1L;
        /**
         * Set to true only by fromResource, or restored from a Parcel. While it is true,
         * toContentValues keeps the version as received and writes updatedAtLocal as -1.
         */
        private boolean fromSample = false;

        public String foodName;
        public String brand;
        public String language;
        public String mealType;
        public long trackedAt;
        /**
         * Boxed so that null can stand for "no serving amount". That is the case after
         * fromNameAndCalories, or when no serving was found.
         */
        public Double unitAmount;
        public String unit;
        public int trackedAtTimezoneOffset;
        /**
         * May be null, for example in a new Row or after fromFoodDetailWithMeal without any
         * serving. toContentValues and writeToParcel both accept null here.
         */
        public Nutrients nutrients;

        /**
         * Reads the cursor's current position into a Row, so the caller must have moved the cursor
         * to a row first. It then fetches the row's relationships through RelationshipProvider by
         * sampleId; the context is needed only for that step. Each column is found by name with
         * getColumnIndex, which is why the projection order does not matter.
         */
        public static Row fromCursor(Cursor cursor, Context context)
        {
            Row row = new Row();
            row.id = cursor.getLong(cursor.getColumnIndex(ConsumptionTable._ID));
            row.userId = cursor.getLong(cursor.getColumnIndex(ConsumptionTable.USER_ID));
            row.sampleId = cursor.getString(cursor.getColumnIndex(ConsumptionTable.SAMPLE_ID));
            row.version = cursor.getLong(cursor.getColumnIndex(ConsumptionTable.VERSION));
            row.createdAt = cursor.getLong(cursor.getColumnIndex(ConsumptionTable.CREATED_AT));
            row.updatedAt = cursor.getLong(cursor.getColumnIndex(ConsumptionTable.UPDATED_AT));
            row.deletedAt = cursor.getLong(cursor.getColumnIndex(ConsumptionTable.DELETED_AT));
            row.updatedAtLocal = cursor.getLong(cursor.getColumnIndex(ConsumptionTable.UPDATED_AT_LOCAL));
            row.startTime = cursor.getLong(cursor.getColumnIndex(ConsumptionTable.START_TIME));
            row.startTimeZoneOffset = cursor.getInt(cursor.getColumnIndex(ConsumptionTable.START_TIME_OFFSET));
            // Only a stored 1 yields true; 0 or any other integer yields false.
            row.startTimeIsDefault = cursor.getInt(cursor.getColumnIndex(ConsumptionTable.START_TIME_IS_DEFAULT)) == 1;
            row.uploadRestriction = cursor.getInt(cursor.getColumnIndex(ConsumptionTable.UPLOAD_RESTRICTION));
            row.corrupt = cursor.getInt(cursor.getColumnIndex(ConsumptionTable.IS_CORRUPT));
            row.foodName = cursor.getString(cursor.getColumnIndex(ConsumptionTable.FOOD_NAME));
            row.brand = cursor.getString(cursor.getColumnIndex(ConsumptionTable.BRAND));
            // getDouble cannot return null, so the isNull check keeps a NULL column as a null
            // unitAmount instead of turning it into a number.
            if (!cursor.isNull(cursor.getColumnIndex(ConsumptionTable.UNIT_AMOUNT)))
            {
                row.unitAmount = cursor.getDouble(cursor.getColumnIndex(ConsumptionTable.UNIT_AMOUNT));
            }
            row.unit = cursor.getString(cursor.getColumnIndex(ConsumptionTable.UNIT));
            row.mealType = cursor.getString(cursor.getColumnIndex(ConsumptionTable.MEAL_TYPE));
            row.language = cursor.getString(cursor.getColumnIndex(ConsumptionTable.LANGUAGE));
            row.trackedAt = cursor.getLong(cursor.getColumnIndex(ConsumptionTable.TRACKED_AT));
            row.trackedAtTimezoneOffset = cursor.getInt(cursor.getColumnIndex(ConsumptionTable.TRACKED_AT_TIMEZONE_OFFSET));
            row.version = cursor.getInt(cursor.getColumnIndex(ConsumptionTable.VERSION));

            // Each nutrient setter is called only for a non-NULL column, so absent nutrients are
            // never set on the builder. What createNutrients reports for unset values is up to
            // NutrientsBuilder.
            NutrientsBuilder nutrientsBuilder = new NutrientsBuilder();
            if (!cursor.isNull(cursor.getColumnIndex(ConsumptionTable.CALORIES)))
            {
                nutrientsBuilder.setCalories(cursor.getDouble(cursor.getColumnIndex(ConsumptionTable.CALORIES)));
            }
            if (!cursor.isNull(cursor.getColumnIndex(ConsumptionTable.CARBOHYDRATE)))
            {
                nutrientsBuilder.setCarbohydrateInMilliGrams(cursor.getDouble(cursor.getColumnIndex(ConsumptionTable.CARBOHYDRATE)));
            }
            if (!cursor.isNull(cursor.getColumnIndex(ConsumptionTable.PROTEIN)))
            {
                nutrientsBuilder.setProteinInMilliGrams(cursor.getDouble(cursor.getColumnIndex(ConsumptionTable.PROTEIN)));
            }
            if (!cursor.isNull(cursor.getColumnIndex(ConsumptionTable.FAT)))
            {
                nutrientsBuilder.setFatInMilliGrams(cursor.getDouble(cursor.getColumnIndex(ConsumptionTable.FAT)));
            }
            if (!cursor.isNull(cursor.getColumnIndex(ConsumptionTable.SATURATED_FAT)))
            {
                nutrientsBuilder.setSaturatedFatInMilliGrams(cursor.getDouble(cursor.getColumnIndex(ConsumptionTable.SATURATED_FAT)));
            }
            if (!cursor.isNull(cursor.getColumnIndex(ConsumptionTable.POLYUNSATURATED_FAT)))
            {
                nutrientsBuilder.setPolyunsaturatedFatInMilliGrams(cursor.getDouble(cursor.getColumnIndex(ConsumptionTable.POLYUNSATURATED_FAT)));
            }
            if (!cursor.isNull(cursor.getColumnIndex(ConsumptionTable.MONOUNSATURATED_FAT)))
            {
                nutrientsBuilder.setMonounsaturatedFatInMilliGrams(cursor.getDouble(cursor.getColumnIndex(ConsumptionTable.MONOUNSATURATED_FAT)));
            }
            if (!cursor.isNull(cursor.getColumnIndex(ConsumptionTable.TRANS_FAT)))
            {
                nutrientsBuilder.setTransFatInMilliGrams(cursor.getDouble(cursor.getColumnIndex(ConsumptionTable.TRANS_FAT)));
            }
            if (!cursor.isNull(cursor.getColumnIndex(ConsumptionTable.CHOLESTEROL)))
            {
                nutrientsBuilder.setCholesterolInMilliGrams(cursor.getDouble(cursor.getColumnIndex(ConsumptionTable.CHOLESTEROL)));
            }
            if (!cursor.isNull(cursor.getColumnIndex(ConsumptionTable.SODIUM)))
            {
                nutrientsBuilder.setSodiumInMilliGrams(cursor.getDouble(cursor.getColumnIndex(ConsumptionTable.SODIUM)));
            }
            if (!cursor.isNull(cursor.getColumnIndex(ConsumptionTable.POTASSIUM)))
            {
                nutrientsBuilder.setPotassiumInMilliGrams(cursor.getDouble(cursor.getColumnIndex(ConsumptionTable.POTASSIUM)));
            }
            if (!cursor.isNull(cursor.getColumnIndex(ConsumptionTable.FIBER)))
            {
                nutrientsBuilder.setFiberInMilliGrams(cursor.getDouble(cursor.getColumnIndex(ConsumptionTable.FIBER)));
            }
            if (!cursor.isNull(cursor.getColumnIndex(ConsumptionTable.SUGAR)))
            {
                nutrientsBuilder.setSugarInMilliGrams(cursor.getDouble(cursor.getColumnIndex(ConsumptionTable.SUGAR)));
            }
            if (!cursor.isNull(cursor.getColumnIndex(ConsumptionTable.VITAMIN_A)))
            {
                nutrientsBuilder.setVitaminAInMilliGrams(cursor.getDouble(cursor.getColumnIndex(ConsumptionTable.VITAMIN_A)));
            }
            if (!cursor.isNull(cursor.getColumnIndex(ConsumptionTable.VITAMIN_C)))
            {
                nutrientsBuilder.setVitaminCInMilliGrams(cursor.getDouble(cursor.getColumnIndex(ConsumptionTable.VITAMIN_C)));
            }
            if (!cursor.isNull(cursor.getColumnIndex(ConsumptionTable.CALCIUM)))
            {
                nutrientsBuilder.setCalciumInMilliGrams(cursor.getDouble(cursor.getColumnIndex(ConsumptionTable.CALCIUM)));
            }
            if (!cursor.isNull(cursor.getColumnIndex(ConsumptionTable.IRON)))
            {
                nutrientsBuilder.setIronInMilliGrams(cursor.getDouble(cursor.getColumnIndex(ConsumptionTable.IRON)));
            }

            row.nutrients = nutrientsBuilder.createNutrients();

            // Relationships live outside this table and are fetched per sampleId. This replaces
            // the empty map the field initializer created.
            row.relationships = RelationshipProvider.getInstance(context).getRelationships(row.sampleId, SampleType.CONSUMPTION_SAMPLE);
            // Only the CONSUMABLE reference gets its data rows loaded, and those rows are what
            // getServingId reads. References of other types are kept without loaded rows.
            if (row.relationships.containsKey(RelationshipType.CONSUMABLE))
            {
                row.relationships.get(RelationshipType.CONSUMABLE).dataRows = row.relationships.get(RelationshipType.CONSUMABLE).loadDataRows(context);
            }

            return row;
        }

        /**
         * Returns the sampleId of the first data row in the CONSUMABLE relationship. It returns
         * null when that relationship is absent or has no data rows. isServingMissing, toString,
         * equals, hashCode and writeToParcel all go through this method.
         */
        @Nullable
        public String getServingId()
        {
            if (relationships.containsKey(RelationshipType.CONSUMABLE)
                    && !relationships.get(RelationshipType.CONSUMABLE).dataRows.isEmpty())
            {
                return relationships.get(RelationshipType.CONSUMABLE).dataRows.get(0).sampleId;
            }
            else
            {
                return null;
            }
        }

        /**
         * Replaces the CONSUMABLE reference with one built from this row's current sampleId and
         * the given serving id, or removes it when the id is null. The sampleId is captured at
         * call time, so it must be set first; fromFoodDetailWithMeal and the Parcel constructor
         * both assign sampleId before calling this. Any other data held by the previous CONSUMABLE
         * entry is dropped.
         */
        public void setServingId(@Nullable String servingId)
        {
            if (servingId != null)
            {
                Relationships2.RelationshipRef relationshipRef = new ConsumptionSampleBuilder().setSampleId(sampleId).setServingId(servingId).build();
                relationships.put(RelationshipType.CONSUMABLE, relationshipRef);
            }
            else
            {
                relationships.remove(RelationshipType.CONSUMABLE);
            }
        }

        /**
         * Creates a new Row object from a consumption sample {@link Resource}.
         *
         * @param resource the sample resource
         * @return a DB row, or null if the resource is not a consumption sample
         */
        public static Row fromResource(Resource<?> resource)
        {
            // Returns null for any other sample type, so callers must check the result before
            // using it.
            if (SampleType.parse(resource) != SampleType.CONSUMPTION_SAMPLE)
            {
                return null;
            }

            Row row = new Row();
            // Marks the row as mirroring server data. This changes how toContentValues treats
            // version and updatedAtLocal.
            row.fromSample = true;

            // The cast runs only after the type check above. A consumption-type resource whose
            // attributes are of another class would throw ClassCastException here.
            ConsumptionAttributes attributes = (ConsumptionAttributes) resource.getAttributes();
            row.userId = attributes.getUserId();
            row.sampleId = resource.getId();
            // Missing values are filled in. Version, createdAt, startTime and trackedAt become 0,
            // the two offsets become 0, and updatedAt and deletedAt become -1. Example: a resource
            // without deletedAt gives -1 here, and toResource turns that back into null.
            row.version = SampleUtils.defaultIfNull(attributes.getVersion(), 0L);
            row.createdAt = SampleUtils.defaultIfNull(attributes.getCreatedAt(), 0L);
            row.updatedAt = SampleUtils.defaultIfNull(attributes.getUpdatedAt(), -1L);
            row.deletedAt = SampleUtils.defaultIfNull(attributes.getDeletedAt(), -1L);
            row.startTime = SampleUtils.defaultIfNull(attributes.getStartTime(), 0L);
            row.startTimeZoneOffset = SampleUtils.defaultIfNull(attributes.getStartTimeTimezoneOffset(), 0);
            // A missing flag counts as true, matching the field's initial value and the schema
            // default.
            row.startTimeIsDefault = attributes.getStartTimeIsDefault() != null ? attributes.getStartTimeIsDefault() : true;
            // A resource carries no upload restriction or corrupt flag, so both start at 0 for a
            // row built from one.
            row.uploadRestriction = 0;
            row.corrupt = 0;

            row.foodName = attributes.getName();
            row.brand = attributes.getBrand();
            row.mealType = attributes.getMealType();
            row.language = attributes.getLanguage();
            row.trackedAt = SampleUtils.defaultIfNull(attributes.getTrackedAt(), 0L);
            row.trackedAtTimezoneOffset = SampleUtils.defaultIfNull(attributes.getTrackedAtTimezoneOffset(), 0);
            row.unitAmount = attributes.getUnitAmount();
            row.unit = attributes.getUnit();
            // Each nutrient is passed to the builder exactly as the attributes hold it, nulls
            // included.
            Double calories = attributes.getCalories();
            Double carbohydrate = attributes.getCarbohydrate();
            Double protein = attributes.getProtein();
            Double fat = attributes.getFat();
            Double saturatedFat = attributes.getSaturatedFat();
            Double polyunsaturatedFat = attributes.getPolyunsaturatedFat();
            Double monounsaturatedFat = attributes.getMonounsaturatedFat();
            Double transFat = attributes.getTransFat();
            Double cholesterol = attributes.getCholesterol();
            Double sodium = attributes.getSodium();
            Double potassium = attributes.getPotassium();
            Double fiber = attributes.getFiber();
            Double sugar = attributes.getSugar();
            Double vitaminA = attributes.getVitaminA();
            Double vitaminC = attributes.getVitaminC();
            Double calcium = attributes.getCalcium();
            Double iron = attributes.getIron();

            row.nutrients = new NutrientsBuilder()
                    .setCalories(calories)
                    .setCarbohydrateInMilliGrams(carbohydrate)
                    .setProteinInMilliGrams(protein)
                    .setFatInMilliGrams(fat)
                    .setSaturatedFatInMilliGrams(saturatedFat)
                    .setPolyunsaturatedFatInMilliGrams(polyunsaturatedFat)
                    .setMonounsaturatedFatInMilliGrams(monounsaturatedFat)
                    .setTransFatInMilliGrams(transFat)
                    .setCholesterolInMilliGrams(cholesterol)
                    .setSodiumInMilliGrams(sodium)
                    .setPotassiumInMilliGrams(potassium)
                    .setFiberInMilliGrams(fiber)
                    .setSugarInMilliGrams(sugar)
                    .setVitaminAInMilliGrams(vitaminA)
                    .setVitaminCInMilliGrams(vitaminC)
                    .setCalciumInMilliGrams(calcium)
                    .setIronInMilliGrams(iron)
                    .createNutrients();

            // Builds references from the resource's relationship data. Any reference without its
            // own sampleId is given this resource's id, which ties it to this consumption.
            row.relationships = Relationships2.RelationshipRef.fromRelationships(resource.getRelationships(), SampleType.CONSUMPTION_SAMPLE);
            for (Relationships2.RelationshipRef relationshipRef : row.relationships.values())
            {
                if (relationshipRef.sampleId == null)
                {
                    relationshipRef.sampleId = resource.getId();
                }
            }

            return row;
        }

        /**
         * <p>
         * Creates a Row object from a food detail.
         * </p><p>
         * Initializes the sampleId with a new generated uuid and every required field.
         * Optional values are left "empty".
         * </p>
         * <p> The food detail is provided for additional information.
         * The serving size and name will be used to populate consumption sample name and nutrient values.</p>
         *
         * @param foodDetail          the foodDetail that contains additional data for this new consumption sample
         * @param preselectedServing  the serving size of the consumption sample, who´s properties will be used (like nutrient values)
         * @return <p> A consumption sample row. </p>
         */
        public static Row fromFoodDetail(FoodDetail foodDetail, Serving preselectedServing)
        {
            // Delegates with no meal, a null start time and offset (both become 0), and
            // startTimeIsDefault true.
            return fromFoodDetailWithMeal(foodDetail, preselectedServing, null, null, null, true);
        }

        /**
         * <p>
         * Creates a Row object from a food detail including information about the meal.
         * </p><p>
         * Initializes the sampleId with a new generated uuid and every required field.
         * Other values are set as provided or left "empty".
         * </p>
         * <p> The food detail is provided for additional information.
         * The serving size and name will be used to populate consumption sample name and nutrient values.</p>
         *
         * @param foodDetail          the foodDetail that contains additional data for this new consumption sample
         * @param preselectedServing  the serving size of the consumption sample, who´s properties will be used (like nutrient values);
         *                            the default serving of the foodDetail is used if null
         * @return <p> A consumption sample row. </p>
         */
        public static Row fromFoodDetailWithMeal(FoodDetail foodDetail, @Nullable Serving preselectedServing, String meal, Long startTime, Integer startTimezoneOffset, boolean startTimeIsDefault)
        {
            // A new Row has no local id, version -1 and fromSample false. The first
            // toContentValues call on it therefore omits _ID and sets version to 1.
            final Row row = new Row();

            // A fresh UUID becomes the logical id. It must be assigned before setServingId below,
            // which copies it into the serving reference.
            row.sampleId = SampleUtils.generateUuid();

            // set properties from foodDetail
            row.foodName = foodDetail.getName();
            // userId is not set here, so the row keeps its initial 0 until the caller assigns one.
            row.brand = foodDetail.getBrand();

            // populate unit, nutrients and servingId from serving size
            Serving servingSize = preselectedServing;
            // Uses the preselected serving first and the food's default serving second. If both
            // are null, unit, unitAmount, nutrients and the serving link all stay unset, and
            // nutrients remains null.
            if (servingSize == null)
            {
                servingSize = foodDetail.getDefaultServing();
            }
            if (servingSize != null)
            {
                row.unitAmount = servingSize.getUnitAmount();
                row.unit = servingSize.getUnit();
                // The CONSUMABLE reference is built from the sampleId assigned above and the
                // serving's id. A null serving id removes any reference instead.
                row.setServingId(servingSize.getId());
                row.nutrients = servingSize.getNutrients();
            }

            // A null meal is stored as-is, and toContentValues later writes it as SQL NULL.
            row.mealType = meal;

            // A null start time or offset becomes 0.
            row.startTime = SampleUtils.defaultIfNull(startTime, 0L);
            row.startTimeZoneOffset = SampleUtils.defaultIfNull(startTimezoneOffset, 0);
            row.startTimeIsDefault = startTimeIsDefault;

            // trackedAt is always the creation time of this Row, independent of the start time
            // passed in.
            row.trackedAt = SampleUtils.nowMillis();
            row.trackedAtTimezoneOffset = SampleUtils.getTimezoneOffset();

            row.language = foodDetail.getLanguage();

            return row;
        }

        /**
         * <p>
         * Creates a Row object from the food name, calories value and specific language.
         * </p><p>
         * Initializes the sampleId with a new generated uuid.
         * Optional values are left "empty".
         * </p>
         * <p> The name, calories value and language should be provided by user input.</p>
         *
         * @param foodName the name of the food, user input
         * @param calories the amount of calories   , user input
         * @param language the chosen language
         * @return <p> A consumption sample row. </p>
         */
        public static Row fromNameAndCalories(@NonNull String foodName, @NonNull Double calories, @NonNull String language)
        {
            // These runtime checks enforce what the @NonNull annotations only suggest. Zero
            // calories are accepted and only negatives are rejected: 0.0 passes, while -0.5 throws
            // IllegalArgumentException.
            if (StringUtils2.isEmpty(foodName))
            {
                throw new IllegalArgumentException("Food name should not be null or empty");
            }
            if (StringUtils2.isEmpty(language))
            {
                throw new IllegalArgumentException("Language should not be null or empty");
            }
            if (calories == null || calories < 0d)
            {
                throw new IllegalArgumentException("Calories should be a positive decimal number");
            }

            // Nothing is set for meal, start time, tracking time or user. trackedAt stays 0 here,
            // unlike in fromFoodDetailWithMeal, which stamps the current time.
            final Row row = new Row();

            row.sampleId = SampleUtils.generateUuid();

            // set properties
            row.foodName = foodName;
            // The language is checked above to be non-empty, so the stored LANGUAGE column is
            // filled for rows made this way.
            row.language = language;

            // populate nutrients from the calories, no serving size is known
            row.nutrients = new NutrientsBuilder().setCalories(calories).createNutrients();
            row.unit = null;
            row.unitAmount = null;

            return row;
        }

        /**
         * Indicates if this consumption has a local identifier.
         */
        public boolean hasLocalId()
        {
            // An id is present only after fromCursor, or after unparceling a row that had one.
            // Rows from the other factories return false until they are read back from the
            // database.
            return id != null;
        }

        /**
         * Indicates if this consumption was initialized with a {@link Resource}.
         */
        public boolean isFromSample()
        {
            // True only for rows made by fromResource, or restored from a Parcel written by such a
            // row.
            return fromSample;
        }

        /**
         * Indicates if the servingId is missing.
         *
         * @return <code>true</code> if and only if the ids of the serving relationship are not present in the {@link Row#relationships}.
         */
        public boolean isServingMissing()
        {
            // Also true when a CONSUMABLE relationship exists but has no data rows, because
            // getServingId returns null in that case.
            return getServingId() == null;
        }

        /**
         * Creates a {@link Resource} from the current row.
         */
        public Resource<SampleAttributes> toResource(Context context)
        {
            // Builds a network resource from this row. The -1 timestamp sentinels become null, and
            // the relationship map is converted with the context. Every nutrient getter is called
            // on nutrients, so nutrients must be non-null before calling this. Rows from
            // fromNameAndCalories, or from a serving that has nutrients, satisfy that.
            Resource<SampleAttributes> resource = new Resource<>();

            resource.setId(this.sampleId);
            resource.setType(SampleType.CONSUMPTION_SAMPLE.asString());

            ConsumptionAttributes attributes = new ConsumptionAttributes();
            resource.setAttributes(attributes);

            // The version is sent exactly as held. After a local save through toContentValues it
            // is at least 1.
            attributes.setVersion(version);
            attributes.setStartTime(startTime);
            attributes.setStartTimeTimezoneOffset(startTimeZoneOffset);
            attributes.setStartTimeIsDefault(startTimeIsDefault);
            // Unset timestamps (-1) become null instead of being sent as a negative time.
            attributes.setCreatedAt(createdAt == -1L ? null : createdAt);
            attributes.setDeletedAt(deletedAt == -1L ? null : deletedAt);
            attributes.setUpdatedAt(updatedAt == -1L ? null : updatedAt);
            attributes.setUserId((int) userId);
            attributes.setName(foodName);
            attributes.setBrand(brand);
            attributes.setUnitAmount(unitAmount);
            attributes.setUnit(unit);
            attributes.setMealType(mealType);
            attributes.setLanguage(language);
            attributes.setTrackedAt(trackedAt);
            attributes.setTrackedAtTimezoneOffset(trackedAtTimezoneOffset);

            // save nutrient values
            attributes.setCalories(nutrients.getCalories());
            attributes.setCarbohydrate(nutrients.getCarbohydrate());
            attributes.setProtein(nutrients.getProtein());
            attributes.setFat(nutrients.getFat());
            attributes.setSaturatedFat(nutrients.getSaturatedFat());
            attributes.setPolyunsaturatedFat(nutrients.getPolyunsaturatedFat());
            attributes.setMonounsaturatedFat(nutrients.getMonounsaturatedFat());
            attributes.setTransFat(nutrients.getTransFat());
            attributes.setCholesterol(nutrients.getCholesterol());
            attributes.setSodium(nutrients.getSodium());
            attributes.setPotassium(nutrients.getPotassium());
            attributes.setFiber(nutrients.getFiber());
            attributes.setSugar(nutrients.getSugar());
            attributes.setVitaminA(nutrients.getVitaminA());
            attributes.setVitaminC(nutrients.getVitaminC());
            attributes.setCalcium(nutrients.getCalcium());
            attributes.setIron(nutrients.getIron());

            // save relationships
            resource.setRelationships(Relationships2.RelationshipRef.toRelationships(relationships, context));

            return resource;
        }

        @Override
        public String toString()
        {
            // Shows the serving id through getServingId, but no other relationships.
            return "Row{" +
                    "id=" + id +
                    ", sampleId='" + sampleId + '\'' +
                    ", userId=" + userId +
                    ", version=" + version +
                    ", createdAt=" + createdAt +
                    ", deletedAt=" + deletedAt +
                    ", updatedAt=" + updatedAt +
                    ", updatedAtLocal=" + updatedAtLocal +
                    ", startTimestampUtc=" + startTime +
                    ", isStartTimeDefault=" + startTimeIsDefault +
                    ", startTimestampZoneOffset=" + startTimeZoneOffset +
                    ", foodName='" + foodName + '\'' +
                    ", brand='" + brand + '\'' +
                    ", language='" + language + '\'' +
                    ", mealType='" + mealType + '\'' +
                    ", servingId='" + getServingId() + '\'' +
                    ", trackedAt=" + trackedAt +
                    ", trackedAtTimezoneOffset=" + trackedAtTimezoneOffset +
                    ", unit='" + unit + '\'' +
                    ", unitAmount=" + unitAmount +
                    ", uploadRestriction=" + uploadRestriction +
                    ", nutrients=" + nutrients +
                    ", isCorrupt=" + corrupt +
                    ", isFromSample=" + fromSample +
                    '}';
        }

        @Override
        public boolean equals(Object o)
        {
            // Compares the content and sync fields but not the local id, and of the relationships
            // only the serving id. Two rows that differ only in _ID or in non-serving
            // relationships are therefore equal.
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Row row = (Row) o;
            return userId == row.userId &&
                    version == row.version &&
                    createdAt == row.createdAt &&
                    updatedAt == row.updatedAt &&
                    deletedAt == row.deletedAt &&
                    updatedAtLocal == row.updatedAtLocal &&
                    startTime == row.startTime &&
                    startTimeZoneOffset == row.startTimeZoneOffset &&
                    uploadRestriction == row.uploadRestriction &&
                    corrupt == row.corrupt &&
                    fromSample == row.fromSample &&
                    Objects.equals(sampleId, row.sampleId) &&
                    Objects.equals(trackedAt, row.trackedAt) &&
                    Objects.equals(trackedAtTimezoneOffset, row.trackedAtTimezoneOffset) &&
                    Objects.equals(foodName, row.foodName) &&
                    Objects.equals(brand, row.brand) &&
                    Objects.equals(unitAmount, row.unitAmount) &&
                    Objects.equals(unit, row.unit) &&
                    Objects.equals(language, row.language) &&
                    Objects.equals(mealType, row.mealType) &&
                    Objects.equals(nutrients, row.nutrients) &&
                    Objects.equals(getServingId(), row.getServingId());
        }

        /**
         * Writes this row into ContentValues for an insert or update. It also changes version and
         * updatedAtLocal on this object, so the in-memory row matches what is stored.
         */
        public ContentValues toContentValues()
        {
            ContentValues values = new ContentValues();

            // Without a local id, _ID is left out so the database assigns the key on insert.
            if (id != null)
            {
                values.put(ConsumptionTable._ID, id);
            }
            values.put(ConsumptionTable.USER_ID, userId);
            values.put(ConsumptionTable.SAMPLE_ID, sampleId);
            // Example: a row read back after sync has version 3 and updatedAtLocal -1. The first
            // local save sets version 4 and updatedAtLocal to now. A second save before the next
            // sync keeps version 4 and only refreshes updatedAtLocal. A brand-new row goes from
            // version -1 to 1.
            if (!fromSample)
            {
                // bump the version only for the first local change since the last sync
                if (updatedAtLocal == -1L)
                {
                    if (version == -1L)
                    {
                        version = 1;
                    }
                    else
                    {
                        version += 1;
                    }
                }
                updatedAtLocal = SampleUtils.nowMillis();
            }
            else
            {
                // A row built from a resource writes -1, marking the stored row as unchanged
                // locally. Its version stays as received.
                updatedAtLocal = -1L;
            }
            values.put(ConsumptionTable.VERSION, version);
            values.put(ConsumptionTable.UPDATED_AT_LOCAL, updatedAtLocal);
            values.put(ConsumptionTable.START_TIME, startTime);
            values.put(ConsumptionTable.START_TIME_OFFSET, startTimeZoneOffset);
            values.put(ConsumptionTable.START_TIME_IS_DEFAULT, startTimeIsDefault ? 1 : 0);
            values.put(ConsumptionTable.CREATED_AT, createdAt);
            values.put(ConsumptionTable.UPDATED_AT, updatedAt);
            values.put(ConsumptionTable.DELETED_AT, deletedAt);
            values.put(ConsumptionTable.UPLOAD_RESTRICTION, uploadRestriction);
            values.put(ConsumptionTable.IS_CORRUPT, corrupt);

            // Nullable text and amount columns get an explicit NULL rather than being left out. An
            // update therefore clears an older value instead of keeping it.
            if (foodName != null)
            {
                values.put(ConsumptionTable.FOOD_NAME, foodName);
            }
            else
            {
                values.putNull(ConsumptionTable.FOOD_NAME);
            }

            if (brand != null)
            {
                values.put(ConsumptionTable.BRAND, brand);
            }
            else
            {
                values.putNull(ConsumptionTable.BRAND);
            }

            if (unitAmount != null)
            {
                values.put(ConsumptionTable.UNIT_AMOUNT, unitAmount);
            }
            else
            {
                values.putNull(ConsumptionTable.UNIT_AMOUNT);
            }

            if (unit != null)
            {
                values.put(ConsumptionTable.UNIT, unit);
            }
            else
            {
                values.putNull(ConsumptionTable.UNIT);
            }

            if (mealType != null)
            {
                values.put(ConsumptionTable.MEAL_TYPE, mealType);
            }
            else
            {
                values.putNull(ConsumptionTable.MEAL_TYPE);
            }

            if (language != null)
            {
                values.put(ConsumptionTable.LANGUAGE, language);
            }
            else
            {
                values.putNull(ConsumptionTable.LANGUAGE);
            }

            // Tracking time and offset are primitives and are always written, 0 included.
            values.put(ConsumptionTable.TRACKED_AT, trackedAt);
            values.put(ConsumptionTable.TRACKED_AT_TIMEZONE_OFFSET, trackedAtTimezoneOffset);

            // If nutrients is null, no nutrient keys are added at all. An update then keeps the
            // stored nutrient values, and an insert leaves those columns at their defaults.
            if (nutrients != null)
            {
                // Inside a non-null Nutrients, each missing value is written as NULL, which clears
                // any earlier stored value.
                if (nutrients.getCalories() != null)
                {
                    values.put(ConsumptionTable.CALORIES, nutrients.getCalories());
                }
                else
                {
                    values.putNull(ConsumptionTable.CALORIES);
                }

                if (nutrients.getCarbohydrate() != null)
                {
                    values.put(ConsumptionTable.CARBOHYDRATE, nutrients.getCarbohydrate());
                }
                else
                {
                    values.putNull(ConsumptionTable.CARBOHYDRATE);
                }

                if (nutrients.getProtein() != null)
                {
                    values.put(ConsumptionTable.PROTEIN, nutrients.getProtein());
                }
                else
                {
                    values.putNull(ConsumptionTable.PROTEIN);
                }

                if (nutrients.getFat() != null)
                {
                    values.put(ConsumptionTable.FAT, nutrients.getFat());
                }
                else
                {
                    values.putNull(ConsumptionTable.FAT);
                }

                if (nutrients.getSaturatedFat() != null)
                {
                    values.put(ConsumptionTable.SATURATED_FAT, nutrients.getSaturatedFat());
                }
                else
                {
                    values.putNull(ConsumptionTable.SATURATED_FAT);
                }

                if (nutrients.getPolyunsaturatedFat() != null)
                {
                    values.put(ConsumptionTable.POLYUNSATURATED_FAT, nutrients.getPolyunsaturatedFat());
                }
                else
                {
                    values.putNull(ConsumptionTable.POLYUNSATURATED_FAT);
                }

                if (nutrients.getMonounsaturatedFat() != null)
                {
                    values.put(ConsumptionTable.MONOUNSATURATED_FAT, nutrients.getMonounsaturatedFat());
                }
                else
                {
                    values.putNull(ConsumptionTable.MONOUNSATURATED_FAT);
                }

                if (nutrients.getTransFat() != null)
                {
                    values.put(ConsumptionTable.TRANS_FAT, nutrients.getTransFat());
                }
                else
                {
                    values.putNull(ConsumptionTable.TRANS_FAT);
                }

                if (nutrients.getCholesterol() != null)
                {
                    values.put(ConsumptionTable.CHOLESTEROL, nutrients.getCholesterol());
                }
                else
                {
                    values.putNull(ConsumptionTable.CHOLESTEROL);
                }

                if (nutrients.getSodium() != null)
                {
                    values.put(ConsumptionTable.SODIUM, nutrients.getSodium());
                }
                else
                {
                    values.putNull(ConsumptionTable.SODIUM);
                }

                if (nutrients.getPotassium() != null)
                {
                    values.put(ConsumptionTable.POTASSIUM, nutrients.getPotassium());
                }
                else
                {
                    values.putNull(ConsumptionTable.POTASSIUM);
                }

                if (nutrients.getFiber() != null)
                {
                    values.put(ConsumptionTable.FIBER, nutrients.getFiber());
                }
                else
                {
                    values.putNull(ConsumptionTable.FIBER);
                }

                if (nutrients.getSugar() != null)
                {
                    values.put(ConsumptionTable.SUGAR, nutrients.getSugar());
                }
                else
                {
                    values.putNull(ConsumptionTable.SUGAR);
                }

                if (nutrients.getVitaminA() != null)
                {
                    values.put(ConsumptionTable.VITAMIN_A, nutrients.getVitaminA());
                }
                else
                {
                    values.putNull(ConsumptionTable.VITAMIN_A);
                }

                if (nutrients.getVitaminC() != null)
                {
                    values.put(ConsumptionTable.VITAMIN_C, nutrients.getVitaminC());
                }
                else
                {
                    values.putNull(ConsumptionTable.VITAMIN_C);
                }

                if (nutrients.getCalcium() != null)
                {
                    values.put(ConsumptionTable.CALCIUM, nutrients.getCalcium());
                }
                else
                {
                    values.putNull(ConsumptionTable.CALCIUM);
                }

                if (nutrients.getIron() != null)
                {
                    values.put(ConsumptionTable.IRON, nutrients.getIron());
                }
                else
                {
                    values.putNull(ConsumptionTable.IRON);
                }
            }

            return values;
        }

        @Override
        public int hashCode()
        {
            // Uses the same fields as equals, including the serving id through getServingId, so
            // equal rows always hash alike.
            return Objects.hash(userId, sampleId, version, createdAt, updatedAt, deletedAt, updatedAtLocal, startTime, startTimeZoneOffset, uploadRestriction, corrupt, fromSample, trackedAt, trackedAtTimezoneOffset, foodName, brand, unitAmount, unit, language, mealType, nutrients, getServingId());
        }

        @Override
        public int describeContents()
        {
            // The parcel contains no file descriptors, hence 0.
            return 0;
        }

        /**
         * The write order must match the Parcel constructor exactly. Of the relationships, only
         * the serving id is written, so references of other types do not survive a parcel round
         * trip. writeValue is used for the boxed unitAmount and id so that null survives.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            dest.writeLong(this.userId);
            dest.writeString(this.sampleId);
            dest.writeLong(this.createdAt);
            dest.writeLong(this.updatedAt);
            dest.writeLong(this.deletedAt);
            dest.writeLong(this.startTime);
            dest.writeInt(this.startTimeZoneOffset);
            dest.writeByte(this.startTimeIsDefault ? (byte) 1 : (byte) 0);
            dest.writeInt(this.uploadRestriction);
            dest.writeInt(this.corrupt);
            dest.writeLong(this.trackedAt);
            dest.writeInt(this.trackedAtTimezoneOffset);
            dest.writeString(this.foodName);
            dest.writeString(this.brand);
            dest.writeValue(this.unitAmount);
            dest.writeString(this.unit);
            dest.writeString(this.language);
            dest.writeString(this.mealType);
            // Nutrients may be null here. writeSerializable and readSerializable carry the null
            // through.
            dest.writeSerializable(this.nutrients);
            // Only the serving id is written. The reader rebuilds the CONSUMABLE reference from it
            // through setServingId.
            dest.writeString(getServingId());
            dest.writeValue(this.id);
            dest.writeLong(this.version);
            dest.writeLong(this.updatedAtLocal);
            dest.writeByte(this.fromSample ? (byte) 1 : (byte) 0);
        }

        /**
         * Used by the factories. Every field keeps its initializer value until a factory assigns
         * it.
         */
        public Row()
        {
        }

        /**
         * Reads fields in the order writeToParcel wrote them. sampleId is read before
         * setServingId, so the rebuilt serving reference carries the right sample id. The
         * relationships map from the field initializer already exists when this body runs, so
         * setServingId can put into it.
         */
        protected Row(Parcel in)
        {
            this.userId = in.readLong();
            this.sampleId = in.readString();
            this.createdAt = in.readLong();
            this.updatedAt = in.readLong();
            this.deletedAt = in.readLong();
            this.startTime = in.readLong();
            this.startTimeZoneOffset = in.readInt();
            this.startTimeIsDefault = in.readByte() != 0;
            this.uploadRestriction = in.readInt();
            this.corrupt = in.readInt();
            this.trackedAt = in.readLong();
            this.trackedAtTimezoneOffset = in.readInt();
            this.foodName = in.readString();
            this.brand = in.readString();
            // readValue returns either a boxed Double or null, matching the writeValue call on the
            // writing side.
            this.unitAmount = (Double) in.readValue(Double.class.getClassLoader());
            this.unit = in.readString();
            this.language = in.readString();
            this.mealType = in.readString();
            // A null written by writeSerializable comes back as null here, so nutrients may still
            // be null after unparceling.
            this.nutrients = (Nutrients) in.readSerializable();
            setServingId(in.readString());
            this.id = (Long) in.readValue(Long.class.getClassLoader());
            this.version = in.readLong();
            this.updatedAtLocal = in.readLong();
            this.fromSample = in.readByte() != 0;
        }

        /**
         * Parcelable requires a public static CREATOR so the framework can rebuild Row objects and
         * arrays from a Parcel.
         */
        public static final Parcelable.Creator<Row> CREATOR = new Parcelable.Creator<Row>()
        {
            @Override
            public Row createFromParcel(Parcel source)
            {
                // Delegates to the protected Parcel constructor, which holds the read order.
                return new Row(source);
            }

            @Override
            public Row[] newArray(int size)
            {
                // Returns an array of nulls of the requested size for the framework to fill.
                return new Row[size];
            }
        };
    }
}
