/*
 * Maps the SQLite "Data" table, where each row links a sample (id and type) to a relationship id,
 * to and from ContentValues, cursors and network Data objects. DataSchema gives plain and
 * join-aliased column names, the CREATE TABLE text and two non-unique indexes. ColumnIndexes
 * resolves column positions once per cursor, so DataRow.fromCursor can read many rows without
 * repeated name lookups. DataRow defines equality over relationship id, sample id and type, so
 * rows with the same values compare equal in lists and hash-based collections.
 */
package app.ui;

import android.content.ContentValues;
import android.database.Cursor;

import com.dradatro.android.network.base.data.Data;
import com.dradatro.android.network.sample.data.base.SampleType;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class DataTable {
    public static class DataSchema
    {
        // table name
        static final String TABLE_NAME = "Data";

        // table columns
        static final String COLUMN_ID = "_id";
        static final String COLUMN_SAMPLE_ID = "sampleId";
        static final String COLUMN_SAMPLE_TYPE = "sampleType";
        static final String COLUMN_RELATIONSHIP_ID = "relationshipId";

        /**
         * Each alias qualifies the column with the table name and renames it Data_<column>. For
         * example, Data._id becomes Data__id, with a double underscore because the column name
         * itself starts with one. This lets a joined query select these columns beside another
         * table's _id without a clash. ColumnIndexes.fromCursor looks up the plain names, so a
         * cursor built on these aliases needs its positions passed to the constructor directly.
         */
        static final String JOIN_COLUMN_ID = "Data._id AS Data__id";
        static final String JOIN_COLUMN_RELATIONSHIP_ID = "Data.relationshipId AS Data_relationshipId";
        static final String JOIN_COLUMN_SAMPLE_ID = "Data.sampleId AS Data_sampleId";
        static final String JOIN_COLUMN_SAMPLE_TYPE = "Data.sampleType AS Data_sampleType";

        /**
         * Plain column names in create-statement order, for queries on this table alone.
         */
        public static final String[] COLUMNS = new String[] {
                COLUMN_ID,
                COLUMN_RELATIONSHIP_ID,
                COLUMN_SAMPLE_ID,
                COLUMN_SAMPLE_TYPE
        };

        public static final String[] joinColumns = new String[] {
                JOIN_COLUMN_ID,
                JOIN_COLUMN_RELATIONSHIP_ID,
                JOIN_COLUMN_SAMPLE_ID,
                JOIN_COLUMN_SAMPLE_TYPE
        };

        // create all table schema
        public static String getCreateStatement()
        {
            // relationshipId is INTEGER to match the long field on DataRow; the sample columns are
            // TEXT.
            return new TableBuilder(TABLE_NAME)
                    .addColumnWithOptions(COLUMN_ID, "INTEGER", true, true, null)
                    .addColumn(COLUMN_RELATIONSHIP_ID, "INTEGER")
                    .addColumn(COLUMN_SAMPLE_ID, "TEXT")
                    .addColumn(COLUMN_SAMPLE_TYPE, "TEXT")
                    .build();
        }

        public static List<String> getCreateIndexStatements()
        {
            List<String> statements = new LinkedList<String>();

            // Builds Data_1 on sampleId and Data_2 on sampleType. Neither index is unique, so one
            // sample can appear under several relationship ids.
            statements.add(String.format(Locale.US, "CREATE INDEX IF NOT EXISTS %s ON %s (%s);",
                    TABLE_NAME + "_1",
                    TABLE_NAME,
                    COLUMN_SAMPLE_ID
            ));

            statements.add(String.format(Locale.US, "CREATE INDEX IF NOT EXISTS %s ON %s (%s);",
                    TABLE_NAME + "_2",
                    TABLE_NAME,
                    COLUMN_SAMPLE_TYPE
            ));

            return statements;
        }
    }

    public static class ColumnIndexes {
        public final int idIndex;
        public final int relationshipIdIndex;
        public final int sampleIdIndex;
        public final int sampleTypeIndex;

        /**
         * Lets callers supply positions found another way, for example from the join aliases.
         */
        public ColumnIndexes(int idIdx, int relationshipIdIdx, int sampleIdIdx, int sampleTypeIdx)
        {
            this.idIndex = idIdx;
            this.relationshipIdIndex = relationshipIdIdx;
            this.sampleIdIndex = sampleIdIdx;
            this.sampleTypeIndex = sampleTypeIdx;
        }

        /**
         * Each lookup returns -1 when the cursor lacks that column, and reading at -1 later fails.
         */
        public static ColumnIndexes fromCursor(Cursor cursor)
        {
            return new ColumnIndexes(
                    cursor.getColumnIndex(DataTable.DataSchema.COLUMN_ID),
                    cursor.getColumnIndex(DataTable.DataSchema.COLUMN_RELATIONSHIP_ID),
                    cursor.getColumnIndex(DataTable.DataSchema.COLUMN_SAMPLE_ID),
                    cursor.getColumnIndex(DataTable.DataSchema.COLUMN_SAMPLE_TYPE)
            );
        }
    }

    public static class DataRow
    {
        public Long rowId;
        public String sampleId;
        public SampleType sampleType;
        /**
         * A primitive, so a row from fromData holds 0 here until the caller assigns a real
         * relationship id.
         */
        public long relationshipId;

        public static DataRow fromCursor(Cursor cursor, DataTable.ColumnIndexes columnIndexes)
        {
            DataRow row = new DataRow();

            // Reads by the precomputed positions and requires the cursor to be on a row.
            row.rowId = cursor.getLong(columnIndexes.idIndex);
            row.sampleId = cursor.getString(columnIndexes.sampleIdIndex);
            String sampleType = cursor.getString(columnIndexes.sampleTypeIndex);
            row.sampleType = SampleType.parse(sampleType);
            row.relationshipId = cursor.getLong(columnIndexes.relationshipIdIndex);

            return row;
        }

        /**
         * Sets only the sample id and type; rowId stays null and relationshipId stays 0.
         */
        public static DataRow fromData(Data data)
        {
            DataRow row = new DataRow();
            row.sampleId = data.getId();
            String type = data.getType();
            row.sampleType = SampleType.parse(type);

            return row;
        }

        public ContentValues toContentValues()
        {
            ContentValues values = new ContentValues();

            if (this.rowId != null)
            {
                values.put(DataTable.DataSchema.COLUMN_ID, this.rowId);
            }

            values.put(DataTable.DataSchema.COLUMN_SAMPLE_ID, this.sampleId);
            // sampleType must be non-null here, because asString is called on it.
            values.put(DataTable.DataSchema.COLUMN_SAMPLE_TYPE, this.sampleType.asString());
            values.put(DataTable.DataSchema.COLUMN_RELATIONSHIP_ID, this.relationshipId);

            return values;
        }

        public Data toData()
        {
            Data data = new Data();
            data.setType(sampleType.asString());

            // Only application samples whose id contains '@' are trimmed at the first '@', so
            // "app@123" becomes "app". Every other id is copied unchanged.
            if (sampleType == SampleType.APPLICATION && sampleId.contains("@"))
            {
                // cut the id off at the first '@'
                String v = this.sampleId;
                String cleanVersion = (v.contains("@")) ? v.substring(0, v.indexOf("@")) : v;

                data.setId(cleanVersion);
            }
            else
            {
                data.setId(sampleId);
            }

            return data;
        }

        /**
         * rowId is not compared, so a stored row and an unsaved row with the same values are
         * equal. A null sampleId on this row throws NullPointerException.
         */
        @Override
        public boolean equals(Object o)
        {
            if (o == null)
                return false;

            if (o == this)
                return true;

            if (!(o instanceof DataRow))
                return false;

            DataRow other = (DataRow)o;

            if (this.relationshipId != other.relationshipId)
                return false;

            if (!this.sampleId.equals(other.sampleId))
                return false;

            return this.sampleType == other.sampleType;
        }

        @Override
        public int hashCode()
        {
            // Folds the 64-bit id into 32 bits by XOR of its high and low halves, for example 1
            // becomes 1. It then mixes in sampleId and sampleType, the same fields equals
            // compares, so equal rows hash equally.
            int result = (int)(this.relationshipId ^ (this.relationshipId >>> 32));
            result = 31 * result + (this.sampleId != null ? this.sampleId.hashCode() : 0);
            result = 31 * result + (this.sampleType != null ? this.sampleType.hashCode() : 0);
            return result;
        }

        @Override
        public String toString()
        {
            // rowId is left out, matching its absence from equals.
            return "Row [sampleType=" + this.sampleType + ", sampleId=" + this.sampleId
                    + ", relationshipId=" + this.relationshipId + "]";
        }
    }
}
