/*
 * Fixed SQL text for the request table: its seven-column schema, with headers and payload as BLOB
 * and timestamp and ttl as INTEGER, plus a row count, a full delete and a fetch of the oldest row.
 */
package app.ui;

public final class RequestSqlStatements {
    public static final String CREATE_TABLE = String.format("CREATE TABLE IF NOT EXISTS %s (%s TEXT,%s TEXT,%s TEXT,%s BLOB,%s BLOB,%s INTEGER,%s INTEGER);", "request", "request_id", "method", "url", "headers", "payload", "timestamp", "ttl");
    public static final String COUNT_QUERY = String.format("SELECT COUNT(*) FROM %s;", "request");
    public static final String DELETE_ALL = String.format("DELETE FROM %s;", "request");
    public static final String SELECT_OLDEST = String.format("SELECT * FROM %s ORDER BY ROWID ASC LIMIT 1;", "request");
}
