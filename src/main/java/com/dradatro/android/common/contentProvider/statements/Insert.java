package com.dradatro.android.common.contentProvider.statements;

import android.content.ContentValues;

/**
 * An INSERT of one row of values into the facade's table.
 */
public class Insert extends Statement {
    private final ContentValues values;
    private final String nullColumnHack;

    public Insert(ContentValues values, String nullColumnHack) {
        this.values = values;
        this.nullColumnHack = nullColumnHack;
    }

    public ContentValues getValues() {
        return values;
    }

    public String getNullColumnHack() {
        return nullColumnHack;
    }
}
