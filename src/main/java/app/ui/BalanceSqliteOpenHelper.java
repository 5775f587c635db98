/*
 * Creates and opens the SQLite database "balance_db" at schema version 12, and records in default
 * shared preferences that the schema was set up at that version. On creation it runs the table,
 * index and extra statements in one transaction, enables foreign keys, stores the version, then
 * hands the database to the versioning manager. On upgrade it either drops and recreates
 * everything or delegates to an upgrader. On each writable open it enables foreign keys again.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.preference.PreferenceManager;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;
import com.dradatro.android.common.contentProvider.FacadeUtils;
import com.dradatro.android.common.contentProvider.versioning.VersioningContentProviderManager;

import java.util.LinkedList;
import java.util.List;

@Instrumented
public class BalanceSqliteOpenHelper extends SQLiteOpenHelper {
    private static final List<String> tableStatements = new LinkedList();
    private static final List<String> indexStatements = new LinkedList();
    private static final List<String> extraStatements = new LinkedList();
    private final Context context;

    public BalanceSqliteOpenHelper(Context context) {
        super(context, "balance_db", null, 12);
        this.context = context.getApplicationContext();
    }

    /**
     * True only when the database file exists and the stored version is below 12. With no stored
     * value, the default of 11 counts as needing an upgrade.
     */
    public static boolean needsUpgrade(Context context) {
        return context.getDatabasePath("balance_db").exists() && BalanceSqliteOpenHelper.getStoredVersion(context) < 12;
    }

    private static int getStoredVersion(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).getInt("SqliteOpenHelperFromVersion", 11);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        tableStatements.addAll(this.createTableStatements());
        indexStatements.addAll(this.getCreateIndexStatements());
        extraStatements.addAll(this.createExtraStatements());
        db.beginTransaction();
        for (String statement : tableStatements) {
            if (!(db instanceof SQLiteDatabase)) {
                db.execSQL(statement);
            } else {
                SQLiteInstrumentation.execSQL((SQLiteDatabase)db, statement);
            }
        }

        for (String statement : indexStatements) {
            if (!(db instanceof SQLiteDatabase)) {
                db.execSQL(statement);
            } else {
                SQLiteInstrumentation.execSQL((SQLiteDatabase)db, statement);
            }
        }

        for (String statement : extraStatements) {
            if (!(db instanceof SQLiteDatabase)) {
                db.execSQL(statement);
            } else {
                SQLiteInstrumentation.execSQL((SQLiteDatabase)db, statement);
            }
        }

        if (!(db instanceof SQLiteDatabase)) {
            db.execSQL("PRAGMA foreign_keys = ON;");
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase)db, "PRAGMA foreign_keys = ON;");
        }

        db.setTransactionSuccessful();
        db.endTransaction();
        // The version is written after the transaction ends, so needsUpgrade reports false for a
        // freshly created database.
        this.storeVersion(this.context);
        VersioningContentProviderManager.getInstance(this.context).onCreate(db, FacadeUtils.getFacades(this.context));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Databases older than version 8 are rebuilt from scratch. From version 8 on, the upgrader
        // runs only if the stored preference version is still below 12. For example, oldVersion 10
        // with a stored 11 is upgraded, while a stored 12 skips the upgrade.
        if (oldVersion < 8) {
            (new DatabaseResetter(this)).dropAllTablesAndRecreate(db, oldVersion, newVersion);
        } else if (needsUpgrade(this.context)) {
            (new BalanceDatabaseUpgrader(this.context)).upgrade(db, oldVersion, newVersion);
        }

    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        // SQLite keeps foreign key enforcement per connection, so it is set again on every
        // writable open; read-only handles are left alone.
        if (!db.isReadOnly()) {
            db.execSQL("PRAGMA foreign_keys = ON;");
        }
    }

    private List<String> createExtraStatements() {
        return new LinkedList();
    }

    private List<String> createTableStatements() {
        return new LinkedList();
    }

    private List<String> getCreateIndexStatements() {
        return new LinkedList();
    }

    @SuppressLint("CommitPrefEdits")
    private void storeVersion(Context context) {
        // commit writes the preference synchronously, so the value is stored before onCreate moves
        // on to the versioning manager.
        PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).edit().putInt("SqliteOpenHelperFromVersion", 12).commit();
    }
}
