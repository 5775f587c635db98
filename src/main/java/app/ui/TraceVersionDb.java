/*
 * Defines the SQLite table that keeps one version counter per sample id and sample type, with a
 * row type that converts to ContentValues and from a cursor. findByType picks the entry for one
 * type out of a list of rows.
 */
package app.ui;

import android.content.ContentValues;
import android.database.Cursor;

import com.dradatro.android.network.sample.data.base.SampleType;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class TraceVersionDb {
    public static class TraceVersionTable {

        public static final String[] COLUMNS = {
                "_id", "sampleId", "sampleType", "version", "versionIncrementAllowed"
        };

        public static String getCreateStatement()
        {
            // When these columns are not supplied, version and versionIncrementAllowed both start
            // at 1.
            return new TableBuilder("TraceVersion")
                    .addColumnWithOptions("_id", "INTEGER", true, true, null)
                    .addColumn("sampleId", "TEXT")
                    .addColumn("sampleType", "TEXT")
                    .addColumnWithDefault("version", "INTEGER", "1")
                    .addColumnWithDefault("versionIncrementAllowed", "INTEGER", "1")
                    .build();
        }

        public static List<String> getCreateIndexStatements() {
            List<String> createStatements = new LinkedList<String>();
            // The unique index on sampleId and sampleType allows only one version row per sample
            // and type. The separate sampleId index serves lookups by sample alone.
            createStatements.add(String.format(Locale.US, "CREATE INDEX IF NOT EXISTS %s ON %s (%s);", "TraceVersion_1", "TraceVersion", "sampleId"));
            createStatements.add(String.format(Locale.US, "CREATE UNIQUE INDEX IF NOT EXISTS %s ON %s (%s, %s);", "TraceVersion_2", "TraceVersion", "sampleId", "sampleType"));
            return createStatements;
        }
    }

    public static class TraceVersionRow {
        public Long rowId;
        public String sampleId;
        public SampleType sampleType;
        public long version;
        public int versionIncrementAllowed;

        /**
         * sampleType must be set, because it is written through asString(); _id is added only for
         * rows that already have one.
         */
        public ContentValues toContentValues() {
            ContentValues row = new ContentValues();
            if (rowId != null) row.put("_id", rowId);
            row.put("sampleId", sampleId);
            row.put("sampleType", sampleType.asString());
            row.put("version", version);
            row.put("versionIncrementAllowed", versionIncrementAllowed);
            return row;
        }

        public static TraceVersionRow fromCursor(Cursor cur) {
            TraceVersionRow row = new TraceVersionRow();
            row.rowId = cur.getLong(cur.getColumnIndex("_id"));
            row.sampleId = cur.getString(cur.getColumnIndex("sampleId"));
            row.sampleType = SampleType.parse(cur.getString(cur.getColumnIndex("sampleType")));
            row.version = cur.getLong(cur.getColumnIndex("version"));
            row.versionIncrementAllowed = cur.getInt(cur.getColumnIndex("versionIncrementAllowed"));
            return row;
        }

        /**
         * Scans the list in order and returns the first row whose type matches. It returns null
         * for a null or empty list, or when no row matches.
         */
        public static TraceVersionRow findByType(List<TraceVersionDb.TraceVersionRow> rows, SampleType sampleType) {
            if (rows == null || rows.isEmpty()) {
                return null;
            }

            for (TraceVersionDb.TraceVersionRow row : rows) {
                if (row.sampleType == sampleType) {
                    return row;
                }
            }

            return null;
        }

        /**
         * Lists every field, for logging and debugging.
         */
        @Override
        public String toString() {
            return "Row [_id=" + rowId + ", sampleId=" + sampleId + ", sampleType=" + sampleType + ", version="
                    + version + ", versionIncrementAllowed=" + versionIncrementAllowed + "]";
        }
    }
}
