package app.ui;

import java.lang.reflect.Array;

public class ArrayUtils {
    /** Returns each name prefixed with the given prefix and a dot. */
    public static String[] qualifyNames(String prefix, String[] names) {
        String[] qualifiedNames = new String[names.length];
        for (int i = 0; i < names.length; i++) {
            // String.valueOf turns a null prefix into "null". An empty names array gives an empty
            // result.
            qualifiedNames[i] = new StringBuilder(String.valueOf(prefix)).append(".").append(names[i]).toString();
        }
        return qualifiedNames;
    }

    /** Concatenates the given arrays; the result is backed by an array of their element type. */
    @SafeVarargs
    public static <T> T[] concat(T[]... arrays) {
        // Lengths are summed first so only one array is allocated. A null element array throws
        // NullPointerException.
        int totalLength = 0;
        for (int i = 0; i < arrays.length; i++) {
            totalLength += arrays[i].length;
        }
        T[] result = (T[]) Array.newInstance(arrays.getClass().getComponentType().getComponentType(), totalLength);
        int offset = 0;
        for (T[] array : arrays) {
            System.arraycopy(array, 0, result, offset, array.length);
            offset += array.length;
        }
        return result;
    }
}
