/*
 * Builds a CREATE TABLE IF NOT EXISTS statement as a string. The constructor writes the header,
 * each add method appends one column definition, and build closes the parenthesis and returns the
 * text. All add variants funnel into addColumnWithReference, defaulting to no key, no
 * autoincrement, no default and no reference.
 */
package app.ui;

public class TableBuilder {
    int columnCount = 0;
    StringBuilder sql = new StringBuilder();

    public TableBuilder(String tableName) {
        this.columnCount = 0;
        startTable(tableName);
    }

    private TableBuilder startTable(String name) {
        this.sql.append("CREATE TABLE IF NOT EXISTS ");
        this.sql.append(name);
        this.sql.append(" ( ");
        return this;
    }

    /**
     * Appends the closing parenthesis every time it is called, so a second call returns text with
     * an extra ')'.
     */
    public String build() {
        this.sql.append(")");
        return this.sql.toString();
    }

    public TableBuilder addColumn(String name, String type) {
        return addColumnWithOptions(name, type, false, false, null);
    }

    public TableBuilder addColumnWithDefault(String name, String type, String defaultValue) {
        return addColumnWithOptions(name, type, false, false, defaultValue);
    }

    public TableBuilder addColumnWithFlags(String name, String type, boolean isPrimaryKey, boolean getAutoincrement) {
        return addColumnWithOptions(name, type, isPrimaryKey, getAutoincrement, null);
    }

    public TableBuilder addNumericColumn(String name, String numericDefault) {
        return addColumnWithOptions(name, "NUMERIC", false, false, numericDefault);
    }

    public TableBuilder addColumnWithOptions(String name, String type, boolean isPrimaryKey, boolean getAutoincrement, String defaultValue) {
        return addColumnWithReference(name, type, isPrimaryKey, getAutoincrement, defaultValue, null);
    }

    /**
     * Names, types, defaults and references are inserted verbatim without quoting, so a text
     * default must carry its own quotes. Example: new TableBuilder("t").addColumnWithFlags("id",
     * "INTEGER", true, true).addColumn("name", "TEXT").build() gives "CREATE TABLE IF NOT EXISTS t
     * (  id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT)".
     */
    public TableBuilder addColumnWithReference(String name, String type, boolean isPrimaryKey, boolean getAutoincrement, String defaultValue, String schemaRef) {
        // A comma goes before every column except the first, so the column list never ends in a
        // comma.
        if (this.columnCount > 0) {
            this.sql.append(",");
        }
        this.columnCount++;
        this.sql.append(" ");
        this.sql.append(name);
        this.sql.append(" ");
        this.sql.append(type);
        if (isPrimaryKey) {
            this.sql.append(" ");
            this.sql.append("PRIMARY KEY");
        }
        if (getAutoincrement) {
            this.sql.append(" ");
            this.sql.append("AUTOINCREMENT");
        }
        if (defaultValue != null) {
            this.sql.append(" DEFAULT ");
            this.sql.append(defaultValue);
        }
        if (schemaRef != null) {
            this.sql.append(" REFERENCES  ");
            this.sql.append(schemaRef);
        }
        return this;
    }
}
