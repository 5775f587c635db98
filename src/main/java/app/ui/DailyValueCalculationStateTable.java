/*
 * Stores DailyValueCalculationState entries (sample id, sample type, version) in SQLite, each
 * tagged with the daily session it belongs to. The schema class supplies the create statement and
 * an empty index list. The row class converts to ContentValues and from a cursor, and fromStates
 * and toStates convert whole lists. The session id lives only on the row: fromStates stamps the
 * same id on every row, and toStates leaves it out of the states it builds.
 */
package app.ui;

import android.content.ContentValues;
import android.database.Cursor;

import com.dradatro.android.network.sample.data.base.SampleType;
import com.dradatro.android.network.sample.data.dailysession.DailyValueCalculationState;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class DailyValueCalculationStateTable {
    public static class DailyValueCalculationStateSchema
    {
        // table name
        static final String TABLE_NAME = "DailyValueCalculationState";

        // table columns
        static final String COLUMN_ID = "_id";
        static final String COLUMN_SAMPLE_ID = "sampleId";
        static final String COLUMN_SAMPLE_TYPE = "sampleType";
        static final String COLUMN_VERSION = "version";
        static final String COLUMN_DAILYSESSIONSAMPLE_ID = "dailySessionSampleId";

        /**
         * The order here follows the create statement, not the order of the constant declarations
         * above.
         */
        public static final String[] COLUMNS = new String[] {
                COLUMN_ID,
                COLUMN_DAILYSESSIONSAMPLE_ID,
                COLUMN_SAMPLE_ID,
                COLUMN_SAMPLE_TYPE,
                COLUMN_VERSION
        };

        // create all table schema

        public static String getCreateStatement()
        {
            // Version is the only INTEGER column besides _id. The sample type is kept as the text
            // form returned by SampleType.asString.
            return new TableBuilder(TABLE_NAME)
                    .addColumnWithOptions(COLUMN_ID, "INTEGER", true, true, null)
                    .addColumn(COLUMN_DAILYSESSIONSAMPLE_ID, "TEXT")
                    .addColumn(COLUMN_SAMPLE_ID, "TEXT")
                    .addColumn(COLUMN_SAMPLE_TYPE, "TEXT")
                    .addColumn(COLUMN_VERSION, "INTEGER")
                    .build();
        }

        public static List<String> getCreateIndexStatements()
        {
            // Arrays.asList with no arguments gives an empty fixed-size list, so this table has no
            // indexes, and calling add on the result throws UnsupportedOperationException.
            return Arrays.asList(
            );
        }
    }

    public static class DailyValueCalculationStateRow
    {
        /**
         * A null rowId means the row is not stored yet, and toContentValues then omits _id.
         */
        public Long rowId;
        public String dailySessionId;
        public String sampleId;
        /**
         * Must be non-null before toContentValues is called, because that method calls asString on
         * it.
         */
        public SampleType sampleType;
        /**
         * A primitive, so it defaults to 0 when never set.
         */
        public long version;

        public ContentValues toContentValues()
        {
            ContentValues values = new ContentValues();

            if (rowId != null)
            {
                values.put(DailyValueCalculationStateSchema.COLUMN_ID, this.rowId);
            }

            values.put(DailyValueCalculationStateSchema.COLUMN_DAILYSESSIONSAMPLE_ID, this.dailySessionId);
            values.put(DailyValueCalculationStateSchema.COLUMN_SAMPLE_ID, this.sampleId);
            values.put(DailyValueCalculationStateSchema.COLUMN_SAMPLE_TYPE, this.sampleType.asString());
            values.put(DailyValueCalculationStateSchema.COLUMN_VERSION, this.version);

            return values;
        }

        public static DailyValueCalculationStateRow fromCursor(Cursor cursor)
        {
            DailyValueCalculationStateRow row = new DailyValueCalculationStateRow();
            row.rowId = cursor.getLong(cursor.getColumnIndex(DailyValueCalculationStateSchema.COLUMN_ID));
            row.dailySessionId = cursor.getString(cursor.getColumnIndex(DailyValueCalculationStateSchema.COLUMN_DAILYSESSIONSAMPLE_ID));
            row.sampleId = cursor.getString(cursor.getColumnIndex(DailyValueCalculationStateSchema.COLUMN_SAMPLE_ID));
            // The stored type text is turned back into an enum with SampleType.parse, and the
            // cursor must project every column.
            row.sampleType = SampleType.parse(cursor.getString(cursor.getColumnIndex(DailyValueCalculationStateSchema.COLUMN_SAMPLE_TYPE)));
            row.version = cursor.getLong(cursor.getColumnIndex(DailyValueCalculationStateSchema.COLUMN_VERSION));
            return row;
        }

        /**
         * A null input gives a new empty list. Otherwise each row becomes one state, in the same
         * order.
         */
        public static List<DailyValueCalculationState> toStates(List<DailyValueCalculationStateRow> rows)
        {
            List<DailyValueCalculationState> list = new LinkedList<DailyValueCalculationState>();
            if (rows == null) {
                return list;
            }

            for (DailyValueCalculationStateRow r : rows) {
                list.add(r.toState());
            }

            return list;
        }

        /**
         * Only sampleId, sampleType and version carry over; rowId and dailySessionId are dropped.
         */
        private DailyValueCalculationState toState()
        {
            DailyValueCalculationState state = new DailyValueCalculationState();
            state.setSampleId(sampleId);
            state.setSampleType(sampleType);
            state.setVersion(version);
            return state;
        }

        /**
         * Null or empty input gives an empty list. Each state becomes a row with a null rowId, so
         * the rows insert as new, all under the given dailySessionId.
         */
        public static List<DailyValueCalculationStateRow> fromStates(String dailySessionId, List<DailyValueCalculationState> states)
        {
            List<DailyValueCalculationStateRow> rows = new LinkedList<DailyValueCalculationStateRow>();
            if (states == null || states.isEmpty()) {
                return rows;
            }

            for (DailyValueCalculationState s : states) {
                rows.add(fromState(dailySessionId, s));
            }

            return rows;
        }

        private static DailyValueCalculationStateRow fromState(String dailySessionId, DailyValueCalculationState s)
        {
            DailyValueCalculationStateRow row = new DailyValueCalculationStateRow();
            row.sampleId = s.getSampleId();
            row.sampleType = s.getSampleType();
            row.version = s.getVersion();
            row.dailySessionId = dailySessionId;

            return row;
        }
    }
}
