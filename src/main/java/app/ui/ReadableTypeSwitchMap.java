/*
 * Holds two lookup tables indexed by ReadableType ordinal, each filled once in the static
 * initializer with case numbers counting from 1.
 */
package app.ui;

import com.facebook.react.bridge.ReadableType;

public final class ReadableTypeSwitchMap {
    /**
     * Maps Number, Boolean, String, Map and Array to 1 through 5; every other type ordinal stays
     * 0.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[ReadableType.values().length];
    public static final int[] $SwitchMap$com$facebook$react$bridge$ReadableType;

    static {
        $EnumSwitchMapping$0[ReadableType.Number.ordinal()] = 1;
        $EnumSwitchMapping$0[ReadableType.Boolean.ordinal()] = 2;
        $EnumSwitchMapping$0[ReadableType.String.ordinal()] = 3;
        $EnumSwitchMapping$0[ReadableType.Map.ordinal()] = 4;
        $EnumSwitchMapping$0[ReadableType.Array.ordinal()] = 5;
        // Uses a different order and has no Array entry, so Array and any unlisted type map to 0
        // in this table.
        $SwitchMap$com$facebook$react$bridge$ReadableType = new int[ReadableType.values().length];
        $SwitchMap$com$facebook$react$bridge$ReadableType[ReadableType.Boolean.ordinal()] = 1;
        $SwitchMap$com$facebook$react$bridge$ReadableType[ReadableType.Number.ordinal()] = 2;
        $SwitchMap$com$facebook$react$bridge$ReadableType[ReadableType.String.ordinal()] = 3;
        $SwitchMap$com$facebook$react$bridge$ReadableType[ReadableType.Map.ordinal()] = 4;
    }
}
