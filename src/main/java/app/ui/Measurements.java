/*
 * Defines the SQLite schema for a measurement table. It holds a column-name array addressed by
 * private index constants, a CREATE TABLE statement built with TableBuilder, and an empty list of
 * index statements.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.provider.BaseColumns;

import java.util.Arrays;
import java.util.List;

/**
 * Contains a sql-table definition for measurements
 */
@SuppressLint("DefaultLocale")
public class Measurements {

    public static class MeasurementTable {
    	
    	private static final int ID = 0;
    	private static final int USERID = 1;
        private static final int TIMESTAMP = 2;
        private static final int VALUE = 3;
        private static final int TYPEID = 4;
        
        public static final String[] COLUMNS = new String[] {
            BaseColumns._ID,
            "userId",
            "timeStamp",
            "value",
            "type"
        };

        public static String getCreateStatement() {
            TableBuilder tb = new TableBuilder(MeasurementTable.RESOURCE_NAME);
            // The table is built with type before value, so the physical column order differs from
            // the COLUMNS array order. Match columns by name, not by position.
            tb.addColumnWithOptions(COLUMNS[ID], "INTEGER", true, true, null)
              .addColumnWithDefault(COLUMNS[USERID], "INTEGER", "-1")
              .addColumn(COLUMNS[TIMESTAMP], "INTEGER")
              .addColumn(COLUMNS[TYPEID], "INTEGER")
              .addColumn(COLUMNS[VALUE], "INTEGER");
            return tb.build();
        }

        public static List<String> getCreateIndexStatements() {
            // This is a fixed-size empty list; adding to it throws UnsupportedOperationException.
            return Arrays.asList(new String[0]);
        }

        public static final String RESOURCE_NAME = "Measurement";
    }
}
