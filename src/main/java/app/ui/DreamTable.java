/*
 * Defines the Dream table and a record that converts dreams between cursor rows, ContentValues and
 * the network Dream type. Each record is tied to a sleep sample through sleepSampleId, which is
 * indexed so that one sample can have many dreams. The Dream type does not carry that id, so
 * fromDream takes it as a separate argument.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;

import com.dradatro.android.network.sample.data.sleepsession.Dream;

import java.util.Collections;
import java.util.List;

@SuppressLint("DefaultLocale")
public class DreamTable {

    public static class DreamSchema {
        public static final String[] COLUMNS = new String[] {
                "_id",
                "sleepSampleId",
                "dreamType",
                "notes",
                "timestamp"
        };

        public static String getCreateStatement() {
            return new TableBuilder("Dream").
                    addColumnWithOptions(COLUMNS[0], "INTEGER", true, true, null).
                    addColumn(COLUMNS[1], "TEXT").
                    addColumn(COLUMNS[2], "TEXT").
                    addColumn(COLUMNS[3], "TEXT").
                    addColumn(COLUMNS[4], "INTEGER").
                    build();

        }

        /**
         * The index is not unique, so a sleep sample may own any number of dreams. The list
         * returned is immutable.
         */
        public static List<String> getCreateIndexStatements() {

            List<String> createIndexStatements = Collections.singletonList(String.
                    format("CREATE INDEX IF NOT EXISTS %s ON %s (%s);", "Dream_1", "Dream",
                            COLUMNS[1]));

            return createIndexStatements;
        }
    }
    
    public static class DreamRecord {
        public Long rowId;
        /**
         * The constructor always overwrites this -1 with the current time, and fromCursor and
         * fromDream overwrite it again.
         */
        public long timestamp = -1;
        public Dream.DreamType dreamType;
        public String notes;
        public String sleepSampleId;

        public DreamRecord() {
            this.timestamp = ValueUtils.nowMillis();
        }

        /**
         * A null dreamType is left out of the values. On an update this leaves the stored type
         * unchanged instead of clearing it.
         */
        public ContentValues toContentValues() {
            ContentValues values = new ContentValues();
            if (this.rowId != null) {
                values.put(DreamSchema.COLUMNS[0], this.rowId);
            }
            values.put(DreamSchema.COLUMNS[4], this.timestamp);
            values.put(DreamSchema.COLUMNS[3], this.notes);
            values.put(DreamSchema.COLUMNS[1], this.sleepSampleId);
            if(this.dreamType != null) {
                values.put(DreamSchema.COLUMNS[2], this.dreamType.getType());
            }
            return values;
        }

        /**
         * A null or empty stored type becomes a null dreamType; anything else goes through
         * DreamType.parse.
         */
        public static DreamRecord fromCursor(Cursor c) {
            DreamRecord row = new DreamRecord();
            row.rowId = c.getLong(c.getColumnIndex(DreamSchema.COLUMNS[0]));
            row.timestamp = c.getLong(c.getColumnIndex(DreamSchema.COLUMNS[4]));

            String dreamTypeString = c.getString(c.getColumnIndex(DreamSchema.COLUMNS[2]));
            if(dreamTypeString != null && !dreamTypeString.isEmpty()) {
                row.dreamType = Dream.DreamType.parse(dreamTypeString);
            } else {
                row.dreamType = null;
            }

            row.notes = c.getString(c.getColumnIndex(DreamSchema.COLUMNS[3]));
            row.sleepSampleId = c.getString(c.getColumnIndex(DreamSchema.COLUMNS[1]));
            return row;
        }


        /**
         * A dream with no timestamp gets 0, not the current time the constructor set.
         */
        public static DreamRecord fromDream(String sleepSampleId, Dream dream) {
            DreamRecord record = new DreamRecord();
            record.timestamp = ValueUtils.defaultIfNull(dream.getTimestamp(), 0l);
            record.dreamType = dream.getDreamType();
            record.notes = dream.getNote();
            record.sleepSampleId = sleepSampleId;

            return record;
        }


        /**
         * Only the timestamp, type and note are copied; rowId and sleepSampleId are not carried
         * into the Dream.
         */
        public Dream toDream() {
            Dream dream = new Dream();
            dream.setTimestamp(this.timestamp);
            dream.setDreamType(this.dreamType);
            dream.setNote(this.notes);

            return dream;
        }
    }
}
