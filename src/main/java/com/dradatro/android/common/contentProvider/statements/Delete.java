package com.dradatro.android.common.contentProvider.statements;

/**
 * A DELETE on the facade's table; the where arguments are bound as parameters.
 */
public class Delete extends Statement {
    private final String whereClause;
    private final String[] whereArgs;

    public Delete(String whereClause, String[] whereArgs) {
        this.whereClause = whereClause;
        this.whereArgs = whereArgs;
    }

    public String getWhereClause() {
        return whereClause;
    }

    public String[] getWhereArgs() {
        return whereArgs;
    }
}
