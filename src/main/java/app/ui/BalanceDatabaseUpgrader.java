/*
 * Applies schema migrations one step at a time when the database version goes up, then passes the
 * database and the facades from FacadeUtils to the versioning content-provider manager. The switch
 * is entered at the old version and every later case runs after it, so the steps must stay in
 * ascending order.
 */
package app.ui;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dradatro.android.balance.features.food.data.FoodNutritionTable;
import com.dradatro.android.common.contentProvider.FacadeUtils;
import com.dradatro.android.common.contentProvider.versioning.VersioningContentProviderManager;
import com.dradatro.android.network.sample.data.base.SampleType;

import java.util.ArrayList;
import java.util.List;

public class BalanceDatabaseUpgrader {

    private final Context context;

    public BalanceDatabaseUpgrader(final Context context) {
        this.context = context;
    }

    public void upgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        // the cases fall through so that every later migration step runs as well
        switch (oldVersion) {
            // With an old version of 8 all four steps run in order: suggestion table, nutrition
            // table, food table change, relationship cleanup. With 11 only the cleanup runs.
            case 8:
                createFoodSuggestionTable(db);
            case 9:
                createNutritionTable(db);
            case 10:
                migrateFoodTable(db);
            case 11:
                removeDailySessionRelationships(db);

                break;
        }

        // This runs for every old version, including values no case matches, which perform no
        // migration step here.
        VersioningContentProviderManager.getInstance(context).onUpgrade(db, FacadeUtils.getFacades(context));
    }

    private void createFoodSuggestionTable(final SQLiteDatabase db) {
        db.execSQL(FoodSuggestionContract.Table.getCreateStatement());
    }

    private void createNutritionTable(final SQLiteDatabase db) {
        db.execSQL(FoodNutritionTable.NutritionTable.getCreateStatement());
    }

    private void migrateFoodTable(final SQLiteDatabase db) {
        // The schema's create statement runs first, then downloadedAt is added with default 0, so
        // existing rows read as 0.
        db.execSQL(FoodTable.FoodSchema.getCreateStatement());
        db.execSQL("ALTER TABLE Food ADD COLUMN downloadedAt INTEGER DEFAULT 0");
    }

    private void removeDailySessionRelationships(final SQLiteDatabase db) {
        final List<String> relationshipIds = new ArrayList<>();

        // The ids are read before the delete because afterwards the DAILY_SESSION rows are gone.
        // Try-with-resources closes the cursor even if reading fails.
        try (Cursor cursor = db.query("Relationship", new String[]{"_id"},
                "sampleType = ?", new String[]{SampleType.DAILY_SESSION.asString()}, null, null, null)) {
            while (cursor.moveToNext()) {
                final String relationshipId = cursor.getString(cursor.getColumnIndex("_id"));
                relationshipIds.add(relationshipId);
            }
        }

        db.delete("Relationship",
                "sampleType = ?",
                new String[]{SampleType.DAILY_SESSION.asString()});

        // remove the data rows that belonged to the deleted relationships
        if (!relationshipIds.isEmpty()) {
            final CommaSeparatedAttributes commaSeparatedAttributes = new CommaSeparatedAttributes(relationshipIds);
            for (String relationshipId : commaSeparatedAttributes) {
                // Each id gets its own delete with a bound argument rather than one IN clause.
                db.delete("Data", "relationshipId = ?", new String[]{relationshipId});
            }
        }
    }
}
