/*
 * Maps rows of the QuantifiedTrace table to QuantifiedTrace objects and back, with
 * QuantifiedTraceTable holding the column names, the CREATE TABLE statement and three indexes.
 * Reads go through fromCursor, which looks up column positions on each call, or through
 * fromCursorWithColumns, whose positions QuantifiedTraceColumns.indicesOf computes once per
 * cursor. TraceType converts between the stored typeId integer and the enum. Traces are ordered by
 * timeSegment alone.
 */
package app.ui;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static java.lang.String.format;

/**
 * Contains a simple POJO for QuantifiedTrace and it's sql-table schema.
 */
public class QuantifiedTraces {

    /**
     * A single QuantifiedTrace row.
     */
    public static class QuantifiedTrace implements Comparable {
        /**
         * rowId is null for a trace not yet stored. toContentValues then omits _id, leaving it to
         * the insert.
         */
        public Long rowId;
        public TraceType type;
        public long userId;
        /**
         * timeSegment is the only field used for ordering, and it is indexed in the table.
         */
        public long timeSegment;
        public int steps;
        public int calories;
        public int distance;
        public int activeMinutes;

		/**
		 * This is a raw Comparable: an argument other than a QuantifiedTrace or null throws
		 * ClassCastException.
		 */
		@Override
		public int compareTo(Object another) {
			return compareByTimeSegment((QuantifiedTrace) another);
		}
		
        @Override
        public String toString() {
            return "Row [timeSegment=" + timeSegment + ", steps=" + steps + ", calories=" + calories + ", distance=" + distance + ", type=" + type + ", activeMinutes=" + activeMinutes +"]";
        }

        /**
         * type must be non-null for toContentValues, which reads type.getValue().
         */
        public QuantifiedTrace(TraceType type) {
            this.type = type;
        }

        public ContentValues toContentValues() {
            ContentValues result =  new ContentValues();
            if(rowId != null) {
                result.put(BaseColumns._ID, rowId);
            }

            result.put(QuantifiedTraceTable.COLUMNS[QuantifiedTraceTable.USERID], userId);
            result.put(QuantifiedTraceTable.COLUMNS[QuantifiedTraceTable.TIMESEGMENT], timeSegment);
            result.put(QuantifiedTraceTable.COLUMNS[QuantifiedTraceTable.STEPS], steps);
            result.put(QuantifiedTraceTable.COLUMNS[QuantifiedTraceTable.CALORIES], calories);
            result.put(QuantifiedTraceTable.COLUMNS[QuantifiedTraceTable.DISTANCE], distance);
            result.put(QuantifiedTraceTable.COLUMNS[QuantifiedTraceTable.ACTIVE_MINUTES], activeMinutes);
            // Throws NullPointerException when type is null, for example for a trace read from a
            // row whose typeId matches no TraceType.
            result.put(QuantifiedTraceTable.COLUMNS[QuantifiedTraceTable.TYPEID], this.type.getValue());

            return result;
        }

        public static QuantifiedTrace fromCursor(Cursor c) {
            // The type comes from TraceType.fromValue, which yields null for a typeId other than 1
            // or 2.
            QuantifiedTrace result = new QuantifiedTrace(TraceType.fromValue(c.getInt(c.getColumnIndex(QuantifiedTraceTable.COLUMNS[QuantifiedTraceTable.TYPEID]))));
            result.rowId = c.getLong(c.getColumnIndex(BaseColumns._ID));
            result.userId = c.getLong(c.getColumnIndex(QuantifiedTraceTable.COLUMNS[QuantifiedTraceTable.USERID]));
            result.timeSegment = c.getLong(c.getColumnIndex(QuantifiedTraceTable.COLUMNS[QuantifiedTraceTable.TIMESEGMENT]));
            result.steps = c.getInt(c.getColumnIndex(QuantifiedTraceTable.COLUMNS[QuantifiedTraceTable.STEPS]));
            result.calories = c.getInt(c.getColumnIndex(QuantifiedTraceTable.COLUMNS[QuantifiedTraceTable.CALORIES]));
            result.distance = c.getInt(c.getColumnIndex(QuantifiedTraceTable.COLUMNS[QuantifiedTraceTable.DISTANCE]));
            result.activeMinutes = c.getInt(c.getColumnIndex(QuantifiedTraceTable.COLUMNS[QuantifiedTraceTable.ACTIVE_MINUTES]));
            return result;
        }
        
        /**
         * Works like fromCursor but uses precomputed positions, avoiding name lookups on each row.
         * The columns must come from indicesOf on this same cursor, or the wrong columns are read.
         */
        public static QuantifiedTrace fromCursorWithColumns(Cursor c, QuantifiedTraceColumns columns) {
            QuantifiedTrace result = new QuantifiedTrace(TraceType.fromValue(c.getInt(columns.typeIdColumn)));
            result.rowId = c.getLong(columns.idColumn);
            result.userId = c.getLong(columns.userId);
            result.timeSegment = c.getLong(columns.timeSegmentColumn);
            result.steps = c.getInt(columns.steps);
            result.calories = c.getInt(columns.calories);
            result.distance = c.getInt(columns.distance);
            result.activeMinutes = c.getInt(columns.activeMinutesColumn);
            return result;
        }

		/**
		 * Compares only timeSegment, so traces of different types or users with the same segment
		 * compare as equal. A null argument counts as smaller, and the method returns 1.
		 */
		public int compareByTimeSegment(QuantifiedTrace another) {
			if(another == null) {
				return 1;
			} else if(this.timeSegment > another.timeSegment) {
				return 1;
			} else if(this.timeSegment == another.timeSegment) {
				return 0;
			} else {
				return -1;
			}
		}
    }

    /**
     * Holder for Cursor-Column Indices. Have to be created for each cursor.
     */
    public static class QuantifiedTraceColumns {
        public final int idColumn;
        public final int userId;
        public final int timeSegmentColumn;
        public final int steps;
        public final int calories;
        public final int distance;
        public final int activeMinutesColumn;
        public final int typeIdColumn;
		
        /**
         * Instances come only from indicesOf. The timestampColumn parameter fills
         * timeSegmentColumn.
         */
        private QuantifiedTraceColumns(int idColumn, int userId,
                int timestampColumn, int steps, int calories,
                int distance, int activeMinutesColumn, int typeIdColumn) {
            super();
            this.idColumn = idColumn;
            this.userId = userId;
            this.timeSegmentColumn = timestampColumn;
            this.steps = steps;
            this.calories = calories;
            this.distance = distance;
            this.activeMinutesColumn = activeMinutesColumn;
            this.typeIdColumn = typeIdColumn;
        }
        
        /**
         * Each index is -1 if the cursor's projection lacks that column, and the values are stored
         * unchecked.
         */
        public static QuantifiedTraceColumns indicesOf(Cursor c) {
            QuantifiedTraceColumns result =
                new QuantifiedTraceColumns(
                        c.getColumnIndex(QuantifiedTraceTable.COLUMNS[QuantifiedTraceTable.ID]),
                        c.getColumnIndex(QuantifiedTraceTable.COLUMNS[QuantifiedTraceTable.USERID]),
                        c.getColumnIndex(QuantifiedTraceTable.COLUMNS[QuantifiedTraceTable.TIMESEGMENT]),
                        c.getColumnIndex(QuantifiedTraceTable.COLUMNS[QuantifiedTraceTable.STEPS]),
                        c.getColumnIndex(QuantifiedTraceTable.COLUMNS[QuantifiedTraceTable.CALORIES]),
                        c.getColumnIndex(QuantifiedTraceTable.COLUMNS[QuantifiedTraceTable.DISTANCE]),
                        c.getColumnIndex(QuantifiedTraceTable.COLUMNS[QuantifiedTraceTable.ACTIVE_MINUTES]),
                        c.getColumnIndex(QuantifiedTraceTable.COLUMNS[QuantifiedTraceTable.TYPEID]));
            return result;
        }
    }

    /**
     * Table-Contract for QuantifiedTraces 
     */
    public static class QuantifiedTraceTable {
    	/**
    	 * Each constant indexes COLUMNS. Only TIMESEGMENT is visible outside this class.
    	 */
    	private static final int ID = 0;
    	private static final int USERID = 1;
        public static final int TIMESEGMENT = 2;
        private static final int STEPS = 3;
        private static final int CALORIES = 4;
        private static final int DISTANCE = 5;
        private static final int ACTIVE_MINUTES = 6;
        private static final int TYPEID = 7;
        
        /**
         * The trailing comma adds no element: the array has eight names, matching the constants 0
         * to 7.
         */
        public static final String[] COLUMNS = new String[] {
            BaseColumns._ID,
            "userId",
            "timeSegment",
            "steps",
            "calories",
            "distance",
            "activeMinutes",
            "typeId",
        };
        
        /**
         * The column order matches COLUMNS. timeSegment is NUMERIC while the counters are INTEGER,
         * and userId defaults to -1 when an insert omits it.
         */
        public static String getCreateStatement() {
            TableBuilder tb = new TableBuilder(QuantifiedTraceTable.RESOURCE_NAME);
            tb.addColumnWithOptions(QuantifiedTraceTable.COLUMNS[QuantifiedTraceTable.ID], "INTEGER", true, true, null)
              .addColumnWithDefault(QuantifiedTraceTable.COLUMNS[QuantifiedTraceTable.USERID], "INTEGER", "-1")
              .addColumn(QuantifiedTraceTable.COLUMNS[QuantifiedTraceTable.TIMESEGMENT], "NUMERIC")
              .addColumn(QuantifiedTraceTable.COLUMNS[QuantifiedTraceTable.STEPS], "INTEGER")
              .addColumn(QuantifiedTraceTable.COLUMNS[QuantifiedTraceTable.CALORIES], "INTEGER")
              .addColumn(QuantifiedTraceTable.COLUMNS[QuantifiedTraceTable.DISTANCE], "INTEGER")
              .addColumn(QuantifiedTraceTable.COLUMNS[QuantifiedTraceTable.ACTIVE_MINUTES], "INTEGER")
              .addColumn(QuantifiedTraceTable.COLUMNS[QuantifiedTraceTable.TYPEID], "INTEGER");
            return tb.build();
        }

        /**
         * Creates three non-unique indexes on the literal table name, which must match
         * RESOURCE_NAME. The (userId, timeSegment) index serves per-user time queries. A separate
         * timeSegment index is still needed, because SQLite can use a composite index only from
         * its leading column.
         */
        public static List<String> getCreateIndexStatements() {

            return Arrays.asList(
                    // index on timeSegment
                    format(Locale.US, "CREATE INDEX IF NOT EXISTS %s ON %s (%s);", "QuantifiedTrace_1", "QuantifiedTrace", COLUMNS[TIMESEGMENT]),
                    // index on user id AND timeSegment
                    format(Locale.US, "CREATE INDEX IF NOT EXISTS %s ON %s (%s,%s);", "QuantifiedTrace_2", "QuantifiedTrace", COLUMNS[USERID], COLUMNS[TIMESEGMENT]),
                    // index on the type id
                    format(Locale.US, "CREATE INDEX IF NOT EXISTS %s ON %s (%s);", "QuantifiedTrace_3", "QuantifiedTrace", COLUMNS[TYPEID]));
        }
        
        public static final String RESOURCE_NAME = "QuantifiedTrace";
    }

    public enum TraceType {
    	QuantifiedTrace(1),
    	AggregatedQuantifiedTrace(2);

    	private int value;
    	/**
    	 * Reverse map from stored int to constant. The static block fills it, and it runs after
    	 * the enum constants are created.
    	 */
    	private static final Map<Integer,TraceType> lookup = new HashMap<Integer,TraceType>();

    	static {
    		for(TraceType f : EnumSet.allOf(TraceType.class))
    			lookup.put(f.value, f);
    	}
    	
        /**
         * value is the integer stored in the typeId column, so renumbering a constant breaks the
         * mapping of rows already stored.
         */
        private TraceType(int value) {
            this.value = value;
        }
        
        public int getValue() {
            return this.value;
        }
        
        /**
         * Returns null for any value without a constant, such as 0.
         */
        public static TraceType fromValue(int value) {
            return lookup.get(value);
        }
    }
}
