/*
 * Maps rows of the SQLite "application" table to and from ContentValues, cursors and network
 * Resource objects of the application sample type. ApplicationSchema holds the column names, the
 * CREATE TABLE text built through TableBuilder, and a unique index on appId. ApplicationRow
 * carries one row's values as public fields. Data can enter the table through fromResource then
 * toContentValues, and leave it through fromCursor then toResource.
 */
package app.ui;

import android.content.ContentValues;
import android.database.Cursor;

import com.dradatro.android.network.base.data.Attributes;
import com.dradatro.android.network.base.data.Resource;
import com.dradatro.android.network.sample.data.applicationsample.ApplicationAttributes;
import com.dradatro.android.network.sample.data.base.SampleType;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class ApplicationTable {
    public static class ApplicationSchema
    {
        // table name
        static final String TABLE_NAME = "application";

        // table columns
        static final String COLUMN_ID = "_id";
        /**
         * The same constants feed the create statement and the row mapping below, so changing one
         * keeps both in step.
         */
        static final String COLUMN_APP_ID = "appId";
        static final String COLUMN_APP_KEY = "appKey";
        static final String COLUMN_APP_VERSION = "appVersion";
        static final String COLUMN_APP_FEATURESET = "appFeatureSet";
        static final String COLUMN_APP_BRANCH = "appBranch";
        static final String COLUMN_PLATFORM = "platform";

        /**
         * Lists every column, including _id, in the order the create statement defines them, so it
         * can serve as a full query projection.
         */
        public static final String[] COLUMNS = new String[] {
                COLUMN_ID,
                COLUMN_APP_ID,
                COLUMN_APP_KEY,
                COLUMN_APP_VERSION,
                COLUMN_APP_FEATURESET,
                COLUMN_APP_BRANCH,
                COLUMN_PLATFORM,
        };

        // create all table schema
        public static String getCreateStatement()
        {
            // Only _id receives extra options; every other column is plain TEXT, so ids and
            // versions are stored as strings.
            return new TableBuilder(TABLE_NAME)
                    .addColumnWithOptions(COLUMN_ID, "INTEGER", true, true, null)
                    .addColumn(COLUMN_APP_ID, "TEXT")
                    .addColumn(COLUMN_APP_KEY, "TEXT")
                    .addColumn(COLUMN_APP_VERSION, "TEXT")
                    .addColumn(COLUMN_APP_FEATURESET, "TEXT")
                    .addColumn(COLUMN_APP_BRANCH, "TEXT")
                    .addColumn(COLUMN_PLATFORM, "TEXT")
                    .build();
        }

        public static List<String> getCreateIndexStatements()
        {
            List<String> statements = new LinkedList<String>();

            // The statement is "CREATE UNIQUE INDEX IF NOT EXISTS application_1 ON application
            // (appId);". It allows at most one row per appId, and IF NOT EXISTS makes running it
            // again harmless.
            statements.add(String.format(Locale.US, "CREATE UNIQUE INDEX IF NOT EXISTS %s ON %s (%s);",
                    TABLE_NAME + "_1",
                    TABLE_NAME,
                    COLUMN_APP_ID
            ));

            return statements;
        }
    }

    public static class ApplicationRow
    {
        /**
         * A null rowId marks a row not yet stored, and toContentValues then leaves out _id so the
         * database assigns one.
         */
        public Long rowId;
        public String appId;
        public String appKey;
        public String appVersion;
        public String appFeatureSet;
        public String appBranch;
        public String platform;

        public ContentValues toContentValues()
        {
            ContentValues values = new ContentValues();

            if (this.rowId != null)
            {
                values.put(ApplicationSchema.COLUMN_ID, this.rowId);
            }

            values.put(ApplicationSchema.COLUMN_APP_ID, this.appId);
            values.put(ApplicationSchema.COLUMN_APP_KEY, this.appKey);
            values.put(ApplicationSchema.COLUMN_APP_VERSION, this.appVersion);
            values.put(ApplicationSchema.COLUMN_APP_FEATURESET, this.appFeatureSet);
            values.put(ApplicationSchema.COLUMN_APP_BRANCH, this.appBranch);
            values.put(ApplicationSchema.COLUMN_PLATFORM, this.platform);

            return values;
        }

        public static ApplicationRow fromCursor(Cursor cursor)
        {
            ApplicationRow row = new ApplicationRow();

            // The cursor must already be positioned on a row and project every column.
            // getColumnIndex returns -1 for a column missing from the projection, which makes the
            // read fail.
            row.rowId = cursor.getLong(cursor.getColumnIndex(ApplicationSchema.COLUMN_ID));
            row.appId = cursor.getString(cursor.getColumnIndex(ApplicationSchema.COLUMN_APP_ID));
            row.appKey = cursor.getString(cursor.getColumnIndex(ApplicationSchema.COLUMN_APP_KEY));
            row.appVersion = cursor.getString(cursor.getColumnIndex(ApplicationSchema.COLUMN_APP_VERSION));
            row.appBranch = cursor.getString(cursor.getColumnIndex(ApplicationSchema.COLUMN_APP_BRANCH));
            row.appFeatureSet = cursor.getString(cursor.getColumnIndex(ApplicationSchema.COLUMN_APP_FEATURESET));
            row.platform = cursor.getString(cursor.getColumnIndex(ApplicationSchema.COLUMN_PLATFORM));

            return row;
        }

        public Resource<Attributes> toResource(){
            Resource<Attributes> result = new Resource<Attributes>();
            result.setType(SampleType.APPLICATION.asString());
            ApplicationAttributes attributes = new ApplicationAttributes();
            result.setAttributes(attributes);
            attributes.setAppFeatureSet(this.appFeatureSet);
            attributes.setAppKey(this.appKey);
            attributes.setAppBranch(this.appBranch);
            attributes.setPlatform(this.platform);

            // cut the version off at the first '@'
            String v = this.appVersion;
            // appVersion must be non-null here, or contains throws NullPointerException. For
            // example, "1.2.3@45" becomes "1.2.3", "1.2.3" stays as it is, and "@x" becomes an
            // empty string.
            String cleanVersion = (v.contains("@")) ? v.substring(0, v.indexOf("@")) : v;

            result.setId(this.appId);
            attributes.setAppVersion(cleanVersion);


            return result;
        }

        public static ApplicationRow fromResource(Resource<?> appSample)
        {
            // Any resource that is not an application sample yields null, so callers must check
            // the result. The returned row has a null rowId and is inserted as a new row.
            if (SampleType.parse(appSample) != SampleType.APPLICATION)
                return null;

            ApplicationRow row = new ApplicationRow();

            row.appId = appSample.getId();

            // The cast requires ApplicationAttributes and throws ClassCastException for any other
            // attributes class. The version is stored exactly as received, including any '@'
            // suffix, which only toResource trims.
            ApplicationAttributes appAttrs = (ApplicationAttributes)appSample.getAttributes();
            row.appKey = appAttrs.getAppKey();
            row.appVersion = appAttrs.getAppVersion();
            row.appBranch = appAttrs.getAppBranch();
            row.appFeatureSet = appAttrs.getAppFeatureSet();
            row.platform = appAttrs.getPlatform();

            return row;
        }
    }
}
