/*
 * Carries the new values and row filter of one UPDATE a facade builds; the table is set on
 * Statement.
 */
package com.dradatro.android.common.contentProvider.statements;

import android.content.ContentValues;

/**
 * An UPDATE of the facade's table; the where arguments are bound as parameters.
 */
public class Update extends Statement {
    private final ContentValues values;
    /**
     * In SQLite's update API a null clause affects every row; each ? takes the next whereArgs
     * entry in order.
     */
    private final String whereClause;
    private final String[] whereArgs;

    public Update(ContentValues values, String whereClause, String[] whereArgs) {
        this.values = values;
        this.whereClause = whereClause;
        this.whereArgs = whereArgs;
    }

    public ContentValues getValues() {
        return values;
    }

    public String getWhereClause() {
        return whereClause;
    }

    public String[] getWhereArgs() {
        return whereArgs;
    }
}
