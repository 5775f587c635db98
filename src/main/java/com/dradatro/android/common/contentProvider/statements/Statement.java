package com.dradatro.android.common.contentProvider.statements;

/**
 * Common part of the statements a facade hands to the content provider: the table they run on.
 */
public abstract class Statement {
    private String tableName;

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }
}
