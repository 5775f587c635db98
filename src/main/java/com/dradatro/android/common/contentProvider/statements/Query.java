/*
 * Carries the arguments of one SELECT that a facade builds, for the provider to run; the table
 * name is set on the Statement base.
 */
package com.dradatro.android.common.contentProvider.statements;

/**
 * A SELECT on the facade's table; the selection arguments are bound as parameters.
 */
public class Query extends Statement {
    private final boolean distinct;
    /**
     * Null means every column, in SQLite's query API.
     */
    private final String[] columns;
    private final String selection;
    private final String[] selectionArgs;
    private final String groupBy;
    private final String having;
    private final String orderBy;
    /**
     * A string, as the limit clause is given to SQLite's query API.
     */
    private final String limit;

    /**
     * Arguments in the order of SQLiteDatabase.query without its table; the base facade passes
     * false, null groupBy, having and limit.
     */
    public Query(boolean distinct, String[] columns, String selection, String[] selectionArgs, String groupBy,
            String having, String orderBy, String limit) {
        this.distinct = distinct;
        this.columns = columns;
        this.selection = selection;
        this.selectionArgs = selectionArgs;
        this.groupBy = groupBy;
        this.having = having;
        this.orderBy = orderBy;
        this.limit = limit;
    }

    public boolean isDistinct() {
        return distinct;
    }

    public String[] getColumns() {
        return columns;
    }

    public String getSelection() {
        return selection;
    }

    public String[] getSelectionArgs() {
        return selectionArgs;
    }

    public String getGroupBy() {
        return groupBy;
    }

    public String getHaving() {
        return having;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public String getLimit() {
        return limit;
    }
}
