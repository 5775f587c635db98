/*
 * Query spec that selects the single earliest-inserted request row by ROWID, with no bind
 * arguments.
 */
package app.ui;

public class OldestRequestQuery implements QuerySpecification {
    @Override
    public String getQuery() {
        return String.format("SELECT * FROM %s ORDER BY ROWID ASC LIMIT 1;", "request");
    }

    @Override
    public String[] getArgs() {
        return null;
    }
}
