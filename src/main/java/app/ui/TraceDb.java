/*
 * Defines the SQLite table for traces and a row type that converts between a cursor, ContentValues
 * and the network Resource form. Each row carries a sample id, a sample type, a version and a raw
 * byte payload. Event traces travel as plain text and every other trace type travels as Base64
 * through TraceCodec, and fromResource and toResource apply this rule in opposite directions.
 */
package app.ui;

import android.content.ContentValues;
import android.database.Cursor;

import com.dradatro.android.network.base.data.Attributes;
import com.dradatro.android.network.base.data.Resource;
import com.dradatro.android.network.sample.data.base.SampleType;
import com.dradatro.android.network.sample.data.trace.TraceAttributes;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class TraceDb {
    public static class TraceTable {

        public static final String[] COLUMNS = {
                "_id", "sampleId", "type", "trace", "version"
        };

        public static String getCreateStatement()
        {
            return new TableBuilder("Trace")
                    .addColumnWithOptions("_id", "INTEGER", true, true, null)
                    .addColumn("sampleId", "TEXT")
                    .addColumn("type", "TEXT")
                    .addColumn("version", "INTEGER")
                    .addColumn("trace","BLOB")
                    .build();
        }

        /**
         * None of these indexes is unique, so several rows may share a sample id or a sample id
         * and type. The composite index serves lookups that filter on both.
         */
        public static List<String> getCreateIndexStatements() {
            List<String> createStatements = new LinkedList<String>();
            createStatements.add(String.format(Locale.US, "CREATE INDEX IF NOT EXISTS %s ON %s (%s);", "Trace_1", "Trace", "sampleId"));
            createStatements.add(String.format(Locale.US, "CREATE INDEX IF NOT EXISTS %s ON %s (%s);", "Trace_2", "Trace", "type"));
            createStatements.add(String.format(Locale.US, "CREATE INDEX IF NOT EXISTS %s ON %s (%s,%s);", "Trace_3", "Trace", "sampleId", "type"));
            return createStatements;
        }
    }

    public static class TraceRow {
        public Long rowId;
        public String sampleId;
        public SampleType type;
        public long version;
        public byte[] trace;

        /**
         * type must be set, because it is written through asString(). It is stored as text and
         * parsed back with SampleType.parse in fromCursor.
         */
        public ContentValues toContentValues() {
            ContentValues row = new ContentValues();
            if (rowId != null) row.put("_id", rowId);
            row.put("sampleId", sampleId);
            row.put("type", type.asString());
            row.put("version", version);
            row.put("trace", trace);
            return row;
        }

        public static TraceRow fromCursor(Cursor cur) {
            TraceRow row = new TraceRow();
            row.rowId = cur.getLong(cur.getColumnIndex("_id"));
            row.sampleId = cur.getString(cur.getColumnIndex("sampleId"));
            row.type = SampleType.parse(cur.getString(cur.getColumnIndex("type")));
            row.version = cur.getInt(cur.getColumnIndex("version"));
            int traceIndex = cur.getColumnIndex("trace");

            // can be set to -1 in case of querying only a partial field set
            if (traceIndex != -1) {
                row.trace = cur.getBlob(traceIndex);
            }
            return row;
        }

        /**
         * The payload must be present. EVENT_TRACE bytes become a String using the platform
         * default charset, which matches getBytes in fromResource, and every other type is sent
         * Base64-encoded.
         */
        public Resource<Attributes> toResource() {
            Resource<Attributes> resource = new Resource<Attributes>();

            resource.setId(sampleId);
            resource.setType(type.asString());

            TraceAttributes attrs = new TraceAttributes();
            resource.setAttributes(attrs);

            if (type == SampleType.EVENT_TRACE) {
                attrs.setTrace(new String(this.trace));
            } else {
                attrs.setTrace(TraceCodec.encodeBase64(this.trace));
            }
            attrs.setVersion(version);

            return resource;
        }

        /**
         * Returns null for the unknown, session, mood, timezone and application types listed. Any
         * other type is treated as a trace, and its attributes are cast to TraceAttributes.
         */
        public static TraceRow fromResource(Resource<?> resource) {

            switch (SampleType.parse(resource)) {
                case UNKNOWN:
                    return null;
                case DAILY_SESSION:
                    return null;
                case DAILY_STEP_SESSION:
                    return null;
                case SLEEP_SESSION:
                    return null;
                case RUN_SESSION:
                    return null;
                case MOOD_SAMPLE:
                    return null;
                case TIMEZONE_SAMPLE:
                    return null;
                case APPLICATION:
                    return null;
                default:
                    TraceRow row = new TraceRow();
                    row.type = SampleType.parse(resource);
                    row.sampleId = resource.getId();
                    TraceAttributes attrs = (TraceAttributes) resource.getAttributes();
                    Long version = attrs.getVersion();
                    // Example: a resource that carries no version is stored with version 1.
                    row.version = version == null ? 1 : version;
                    // Decoding uses the same text-or-Base64 choice as toResource, keyed on
                    // EVENT_TRACE.
                    if (row.type == SampleType.EVENT_TRACE) {
                        row.trace = attrs.getTrace().getBytes();
                    } else {
                        row.trace = TraceCodec.decodeBase64(attrs.getTrace());
                    }
                    return row;
            }
        }
    }
}
