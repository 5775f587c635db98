/*
 * Base for table definitions: subclasses supply a name and columns, and the shared code builds
 * CREATE, DROP and SELECT statements from them. CREATE and DROP run through New Relic's SQLite
 * instrumentation so they are measured.
 */
package app.ui;

import android.database.sqlite.SQLiteDatabase;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

@Instrumented
public abstract class DatabaseTable {
	protected final DatabaseHelper dbHelper;

	protected DatabaseTable(final DatabaseHelper dbHelper) {
		this.dbHelper = dbHelper;
	}

	protected SQLiteDatabase getDatabase() {
		return this.dbHelper.getDatabase();
	}

	public abstract String getTableName();

	public abstract Column[] getColumns();

	private String buildColumns() {
		final Column[] columns = getColumns();

		// With no columns this returns null, and createTable then puts the text null inside the
		// parentheses.
		if (columns.length < 1) {
			return null;
		}

		// Joins names with a comma and space, so columns a, b and c give "a, b, c". The last name
		// is added after the loop so no trailing comma appears.
		String col = "";

		for (int i = 0; i < columns.length - 1; i++) {
			col += columns[i].getName() + ", ";
		}

		col += columns[columns.length - 1].getName();

		return col;
	}

	public void createTable(final SQLiteDatabase db) {
		final String sql = "CREATE TABLE " + getTableName() + " (" + buildColumns() + ")";

		if (db instanceof SQLiteDatabase) {
			SQLiteInstrumentation.execSQL((SQLiteDatabase) db, sql);
		} else {
			db.execSQL(sql);
		}
	}

	public void onUpgrade() {

	}

	public void dropTable(final SQLiteDatabase db) {
		final String sql = "DROP TABLE IF EXISTS " + getTableName();

		if (db instanceof SQLiteDatabase) {
			SQLiteInstrumentation.execSQL((SQLiteDatabase) db, sql);
		} else {
			db.execSQL(sql);
		}
	}

	/**
	 * Joins the same way as buildColumns but reads the name field directly, so an empty array
	 * throws ArrayIndexOutOfBoundsException. Columns id and title on table notes give "SELECT id,
	 * title FROM notes".
	 */
	public static String buildSelectQuery(final String table, final Column[] columns) {

		final StringBuilder query = new StringBuilder("SELECT ");

		for (int col = 0; col < columns.length - 1; col++) {
			query.append(columns[col].name).append(", ");
		}
		query.append(columns[columns.length - 1].name).append(" FROM ").append(table);

		return query.toString();
	}

	public static String buildWhereQuery(final String table, final Column[] columns, final Column idColumn) {
		final StringBuilder query = new StringBuilder(buildSelectQuery(table, columns));
		// Leaves a ? placeholder, so the id value must be passed as a bind argument when the query
		// runs.
		query.append(" WHERE ").append(idColumn.name).append(" = ?");
		return query.toString();
	}
}
