package app.ui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Column lists of joined queries: each column named with its table, several lists in one. */
public final class ColumnUtils {

    private ColumnUtils() {
    }

    /** "id as Food_id" of table Food as "Food.id as Food_id". */
    public static String[] prefixAll(String table, String[] columns) {
        String[] prefixed = new String[columns.length];
        for (int i = 0; i < columns.length; i++) {
            prefixed[i] = table + "." + columns[i];
        }
        return prefixed;
    }

    public static String[] concat(String[]... columnLists) {
        List<String> all = new ArrayList<>();
        for (String[] columns : columnLists) {
            all.addAll(Arrays.asList(columns));
        }
        return all.toArray(new String[0]);
    }
}
