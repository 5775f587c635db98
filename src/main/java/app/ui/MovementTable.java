/*
 * Defines only the schema of the Movement table: its column names, the create statement and the
 * indexes. No row class is present, so code that uses the table refers to these names by array
 * index. The three unique indexes make a combination of user, timestamp and sensor occur only
 * once.
 */
package app.ui;

import android.annotation.SuppressLint;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

@SuppressLint("DefaultLocale")
public class MovementTable {
    public static class MovementSchema {
    	
        public static final String[] COLUMNS = new String[]{
                "_id",
                "userId",
                "steps",
                "timeStamp",
                "sensorId",
                "movementType"
        };
        
        /**
         * Leaves out both _id and userId and holds indexes 2 to 5 in order.
         */
        public static final String[] columnsWithoutId = new String[]{
            COLUMNS[2],COLUMNS[3],COLUMNS[4],COLUMNS[5]
        };

        public static String getCreateStatement() {
            return new TableBuilder("Movement").
            addColumnWithOptions(COLUMNS[0], "INTEGER", true, true, null).
            addColumnWithDefault(COLUMNS[1], "INTEGER", "-1").
            addColumn(COLUMNS[2], "INTEGER").
            addColumn(COLUMNS[3], "NUMERIC").
            addColumn(COLUMNS[4], "INTEGER").
            addColumn(COLUMNS[5], "INTEGER").
            build();

        }
        
        /**
         * Movement_1 and Movement_2 index the same three columns in a different order, and the
         * column order decides which lookups each can serve. Movement_3 adds movementType, and
         * Movement_4 is a plain index on timeStamp. The returned list can be changed.
         */
        public static List<String> getCreateIndexStatements() {
        	List<String> createIndexStatements = new LinkedList<>();
        	createIndexStatements.add(String.format(Locale.US,
        			"CREATE UNIQUE INDEX IF NOT EXISTS %s ON %s (%s,%s,%s);", 
        			"Movement_1",
        			"Movement", 
        			COLUMNS[1], 
        			COLUMNS[3], 
        			COLUMNS[4]));
        	
        	createIndexStatements.add(String.format(Locale.US,
        			"CREATE UNIQUE INDEX IF NOT EXISTS %s ON %s (%s,%s,%s);", 
        			"Movement_2",
        			"Movement", 
        			COLUMNS[1], 
        			COLUMNS[4], 
        			COLUMNS[3]));

        	createIndexStatements.add(String.format(Locale.US,
        			"CREATE UNIQUE INDEX IF NOT EXISTS %s ON %s (%s,%s,%s,%s);", 
        			"Movement_3",
        			"Movement", 
        			COLUMNS[1], 
        			COLUMNS[4], 
        			COLUMNS[5],
        			COLUMNS[3]));

        	createIndexStatements.add(String.format(Locale.US,
        			"CREATE INDEX IF NOT EXISTS %s ON %s (%s);", 
        			"Movement_4",
        			"Movement", 
        			COLUMNS[3]));
        	
        	return createIndexStatements;
        }
    }
}
