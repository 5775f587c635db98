package app.ui;


public final class SyncStateMapping {
    // Maps each ChangeType ordinal to the case label used in switches over it.
    public static final int[] $EnumSwitchMapping$0 = new int[ChangeType.values().length];

    static {
        // Labels start at 1, so an ordinal left unmapped reads 0.
        $EnumSwitchMapping$0[ChangeType.CREATED.ordinal()] = 1;
        $EnumSwitchMapping$0[ChangeType.UPDATED.ordinal()] = 2;
        $EnumSwitchMapping$0[ChangeType.DELETED.ordinal()] = 3;
    }
}
