/*
 * Converts sample relationships between three forms: rows of the Relationship table, the in-memory
 * RelationshipRef, and the network Relationships resource. RelationshipTable supplies the column
 * names, the create statement and two indexes. RelationshipRef converts to and from ContentValues
 * and cursors, and builds itself from a received resource with data rows taken from the payload.
 * It also turns back into a resource, reading missing data rows from the Data table by
 * relationshipId through the content resolver. Rows read this way are cached on the ref.
 */
package app.ui;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.dradatro.android.contentProvider.sample.SampleFacade;
import com.dradatro.android.network.base.data.Data;
import com.dradatro.android.network.base.data.Relationship;
import com.dradatro.android.network.base.data.Relationships;
import com.dradatro.android.network.sample.data.base.RelationshipType;
import com.dradatro.android.network.sample.data.base.SampleType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The Relationship table: one row per relationship of a sample (sampleId, sampleType,
 * relationshipType); the samples it refers to are the Data rows with its _id as relationshipId.
 */
public class Relationships2 {

    /**
     * COLUMNS is the projection that fromCursor needs. Each of its reads uses
     * getColumnIndexOrThrow, so a query that lacks any of these columns throws.
     */
    public static class RelationshipTable {
        static final String TABLE_NAME = "Relationship";

        static final String COLUMN_ID = "_id";
        static final String COLUMN_SAMPLE_ID = "sampleId";
        static final String COLUMN_SAMPLE_TYPE = "sampleType";
        static final String COLUMN_RELATIONSHIP_TYPE = "relationshipType";

        public static final String[] COLUMNS = new String[] {
                COLUMN_ID,
                COLUMN_SAMPLE_ID,
                COLUMN_SAMPLE_TYPE,
                COLUMN_RELATIONSHIP_TYPE
        };

        public static String getCreateStatement() {
            // Declares _id as INTEGER with its options given through addColumnWithOptions, and the
            // other three columns as plain TEXT.
            return new TableBuilder(TABLE_NAME)
                    .addColumnWithOptions(COLUMN_ID, "INTEGER", true, true, null)
                    .addColumn(COLUMN_SAMPLE_ID, "TEXT")
                    .addColumn(COLUMN_SAMPLE_TYPE, "TEXT")
                    .addColumn(COLUMN_RELATIONSHIP_TYPE, "TEXT")
                    .build();
        }

        public static List<String> getCreateIndexStatements() {
            List<String> statements = new LinkedList<String>();

            // The first index covers lookups by sampleId and sampleType together, the second
            // lookups by relationshipType alone. IF NOT EXISTS lets both statements run again over
            // a table that already has them.
            statements.add(String.format(Locale.US, "CREATE INDEX IF NOT EXISTS %s ON %s (%s, %s);",
                    TABLE_NAME + "_1",
                    TABLE_NAME,
                    COLUMN_SAMPLE_ID,
                    COLUMN_SAMPLE_TYPE
            ));

            statements.add(String.format(Locale.US, "CREATE INDEX IF NOT EXISTS %s ON %s (%s);",
                    TABLE_NAME + "_2",
                    TABLE_NAME,
                    COLUMN_RELATIONSHIP_TYPE
            ));

            return statements;
        }
    }

    /**
     * One relationship of a sample and, when known, the data rows it refers to. dataRows is null
     * when they were not read yet (loadDataRows reads them).
     */
    public static class RelationshipRef {
        public Long rowId;
        public String sampleId;
        public SampleType sampleType;
        public RelationshipType relationshipType;
        public List<DataTable.DataRow> dataRows;

        public ContentValues toContentValues() {
            ContentValues values = new ContentValues();

            // A null rowId leaves _id out of the values, so on insert the column gets whatever the
            // table assigns.
            if (this.rowId != null) {
                values.put(RelationshipTable.COLUMN_ID, this.rowId);
            }

            values.put(RelationshipTable.COLUMN_SAMPLE_ID, this.sampleId);
            // sampleType and relationshipType must be non-null here; calling asString on a null
            // field throws a NullPointerException.
            values.put(RelationshipTable.COLUMN_SAMPLE_TYPE, this.sampleType.asString());
            values.put(RelationshipTable.COLUMN_RELATIONSHIP_TYPE, this.relationshipType.asString());

            return values;
        }

        public static RelationshipRef fromCursor(Cursor cursor) {
            RelationshipRef ref = new RelationshipRef();

            // rowId is always set from the cursor, so a ref read from the table has a key for
            // loadDataRows to query by.
            ref.rowId = cursor.getLong(cursor.getColumnIndexOrThrow(RelationshipTable.COLUMN_ID));
            ref.sampleId = cursor.getString(cursor.getColumnIndexOrThrow(RelationshipTable.COLUMN_SAMPLE_ID));
            ref.sampleType = SampleType.parse(cursor.getString(cursor.getColumnIndexOrThrow(RelationshipTable.COLUMN_SAMPLE_TYPE)));
            ref.relationshipType = RelationshipType.parse(cursor.getString(cursor.getColumnIndexOrThrow(RelationshipTable.COLUMN_RELATIONSHIP_TYPE)));

            return ref;
        }

        /**
         * @return a new list of this relationship's data rows; read from the Data table when
         * they were not set
         */
        public List<DataTable.DataRow> loadDataRows(Context context) {
            // Both paths return a new list, so callers can change it without touching the cached
            // rows.
            if (this.dataRows != null) {
                return new ArrayList<>(this.dataRows);
            }
            List<DataTable.DataRow> rows = new ArrayList<>();
            // Without a rowId there is no key to query by. The empty result is not cached, so a
            // later call after rowId is set still reads the table.
            if (this.rowId == null) {
                return rows;
            }
            Cursor cursor = context.getContentResolver().query(SampleFacade.CONTENT_URI_DATA, DataTable.DataSchema.COLUMNS,
                    "relationshipId = ?", new String[] { String.valueOf(this.rowId) }, null);
            // A null cursor also gives an empty, uncached list.
            if (cursor == null) {
                return rows;
            }
            try {
                // Column indexes are resolved once per cursor and reused for every row.
                DataTable.ColumnIndexes indexes = DataTable.ColumnIndexes.fromCursor(cursor);
                while (cursor.moveToNext()) {
                    rows.add(DataTable.DataRow.fromCursor(cursor, indexes));
                }
            } finally {
                // The finally block closes the cursor even when a row fails to convert.
                cursor.close();
            }
            // Only a completed read is cached. If a row conversion throws, dataRows stays null and
            // the next call queries again.
            this.dataRows = new ArrayList<>(rows);
            return rows;
        }

        /**
         * Builds the relationships of a received resource of the given sample type, keyed by
         * type. Unknown relationship types are skipped; sampleId is left for the caller.
         */
        public static Map<RelationshipType, RelationshipRef> fromRelationships(Relationships relationships, SampleType sampleType) {
            Map<RelationshipType, RelationshipRef> result = new HashMap<>();
            // A null resource or a null relationship map gives an empty map, never null.
            if (relationships == null || relationships.getRelationship() == null) {
                return result;
            }
            for (Map.Entry<String, Relationship> entry : relationships.getRelationship().entrySet()) {
                // Keys that parse to null and entries with a null value are dropped. For example,
                // a payload with one known and one unknown key yields a one-entry map.
                RelationshipType type = RelationshipType.parse(entry.getKey());
                if (type == null || entry.getValue() == null) {
                    continue;
                }
                RelationshipRef ref = new RelationshipRef();
                ref.sampleType = sampleType;
                ref.relationshipType = type;
                // dataRows is set even when empty, so loadDataRows returns these payload rows and
                // never queries for this ref, whose rowId is null.
                ref.dataRows = new ArrayList<>();
                if (entry.getValue().getData() != null) {
                    for (Data data : entry.getValue().getData()) {
                        ref.dataRows.add(DataTable.DataRow.fromData(data));
                    }
                }
                // Since keys come from parse, two JSON keys that parse to the same type keep only
                // the entry iterated last.
                result.put(type, ref);
            }
            return result;
        }

        /**
         * Builds the resource relationships to send for these relationships, reading data rows
         * that are not loaded yet.
         */
        public static Relationships toRelationships(Map<RelationshipType, RelationshipRef> relationships, Context context) {
            Relationships result = new Relationships();
            Map<String, Relationship> map = new HashMap<>();
            // A null map gives a Relationships whose relationship map is empty, not null.
            if (relationships != null) {
                for (RelationshipRef ref : relationships.values()) {
                    Relationship relationship = ref.relationshipType.toRelationship();
                    List<Data> data = new ArrayList<>();
                    // loadDataRows may query the content resolver here, once for each ref not
                    // loaded yet, and caches what it reads.
                    for (DataTable.DataRow row : ref.loadDataRows(context)) {
                        data.add(row.toData());
                    }
                    relationship.setData(data);
                    map.put(ref.relationshipType.getJsonKey(), relationship);
                }
            }
            result.setRelationship(map);
            return result;
        }
    }
}
