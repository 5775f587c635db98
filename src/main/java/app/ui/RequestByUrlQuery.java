/*
 * Selects request rows whose url matches a LIKE pattern, passing the pattern as a bound argument
 * instead of splicing it into the SQL.
 */
package app.ui;

public class RequestByUrlQuery implements QuerySpecification {
    private final String pattern;

    public RequestByUrlQuery(String pattern) {
        this.pattern = pattern;
    }

    @Override
    public String getQuery() {
        return "SELECT * FROM request WHERE url LIKE ?;";
    }

    @Override
    public String[] getArgs() {
        return new String[]{pattern};
    }
}
