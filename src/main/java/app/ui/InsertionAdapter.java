/*
 * Base for single-row inserts. insert creates a statement, lets the subclass bind the entity's
 * values, executes the insert, and always closes the statement.
 */
package app.ui;

import android.support.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public abstract class InsertionAdapter<T> extends DatabaseOperation {

    public InsertionAdapter(DatabaseHelper2 database) {
        super(database);
    }

    public final void insert(T entity) {
        final Statement stmt = createStatement();
        try {
            bind(stmt, entity);
            stmt.executeInsert();
        } finally {
            closeStatement(stmt);
        }
    }

    protected abstract void bind(Statement statement, T entity);
}
