package com.dradatro.android.common.contentProvider;

import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;

import com.dradatro.android.common.contentProvider.statements.Delete;
import com.dradatro.android.common.contentProvider.statements.Insert;
import com.dradatro.android.common.contentProvider.statements.Query;
import com.dradatro.android.common.contentProvider.statements.Update;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * One group of tables behind the app's content provider: the paths it answers under the
 * provider's authority, the table each path maps to, its schema and its own schema version.
 * The provider asks each facade in turn whether a uri is its own (matchesUri) and then runs the
 * statement the facade builds on the table of that match.
 */
public abstract class ContentProviderFacade {

    protected final Context context;
    private final String authority;
    private final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    private final Map<Integer, String> paths = new LinkedHashMap<>();
    private static final java.util.Set<Class<?>> INITIALIZED = java.util.concurrent.ConcurrentHashMap.newKeySet();

    public ContentProviderFacade(Context context) {
        this(context, null);
    }

    public ContentProviderFacade(Context context, String authority) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.authority = authority;
        INITIALIZED.add(getClass());
    }

    /**
     * Whether a facade of the given class was created (the provider creates its facades when it
     * starts), so that its content uris are set.
     */
    public static boolean isInitialized(Class<? extends ContentProviderFacade> type) {
        return INITIALIZED.contains(type);
    }

    /**
     * The authority this facade's uris live under: the one given to the constructor, or the app's
     * default provider authority.
     */
    public String getAuthority(Context context) {
        if (authority != null) {
            return authority;
        }
        return context.getPackageName() + ".contentProvider.SQLite";
    }

    /**
     * Registers a path under this facade's authority; matchesUri returns code for it.
     */
    protected void addUri(String path, int code) {
        uriMatcher.addURI(getAuthority(context), path, code);
        paths.put(code, path);
    }

    /**
     * @return the code the uri was registered with, or -1 if it is not one of this facade's uris
     */
    public int matchesUri(Uri uri) {
        if (uri == null) {
            return -1;
        }
        return uriMatcher.match(uri);
    }

    public Query query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return new Query(false, projection, selection, selectionArgs, null, null, sortOrder, null);
    }

    public Insert insert(Uri uri, ContentValues values) {
        return new Insert(values, null);
    }

    public Update update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return new Update(values, selection, selectionArgs);
    }

    public Delete delete(Uri uri, String selection, String[] selectionArgs) {
        return new Delete(selection, selectionArgs);
    }

    /**
     * Handles ContentProvider.call for this facade's uris. No facade defines a method, so there
     * is no result.
     */
    public Bundle call(SQLiteDatabase db, Uri uri, String method, String arg, Bundle extras) {
        return null;
    }

    /**
     * After a write on the table of the given code, notifies the observers of this facade's
     * other uris whose table (a join) reads that table, e.g. a detail uri joining it.
     */
    public void notifyDependencies(int code) {
        final String table = getTable(code);
        if (table == null || table.isEmpty()) {
            return;
        }
        final Pattern tableName = Pattern.compile("\\b" + Pattern.quote(table) + "\\b");
        for (Map.Entry<Integer, String> entry : paths.entrySet()) {
            if (entry.getKey() == code) {
                continue;
            }
            final String other = getTable(entry.getKey());
            if (other != null && !other.equals(table) && tableName.matcher(other).find()) {
                final Uri uri = Uri.parse("content://" + getAuthority(context) + "/" + entry.getValue());
                context.getContentResolver().notifyChange(uri, null);
            }
        }
    }

    /**
     * Runs the statements of onUpgrade(oldVersion, newVersion). Facades whose upgrade needs the
     * database itself override this.
     */
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (String statement : onUpgrade(oldVersion, newVersion)) {
            db.execSQL(statement);
        }
    }

    /**
     * @return the statements that take this facade's tables from oldVersion to newVersion
     */
    public List<String> onUpgrade(int oldVersion, int newVersion) {
        return new LinkedList<>();
    }

    /** The table (or join) the code's uri reads and writes; "" for a raw SQL path. */
    public abstract String getTable(int code);

    public abstract String getType(Uri uri);

    public abstract String getName();

    public abstract int getCurrentVersion();

    public abstract List<String> getCreateTableStatements();

    public abstract List<String> getCreateIndexStatements();

    public abstract List<String> getCreateInitialDataStatements();
}
