package app.ui;


public final class ProviderTypeMapping {
    // Maps each provider type to its branch index in switch statements.
    public static final int[] $EnumSwitchMapping$0 = new int[CrmProviderConfig.ProviderType.values().length];

    static {
        // Branch indices start at 1; a 0 entry marks a provider type no branch handles.
        $EnumSwitchMapping$0[CrmProviderConfig.ProviderType.PUSHWOOSH.ordinal()] = 1;
        $EnumSwitchMapping$0[CrmProviderConfig.ProviderType.EMARSYS.ordinal()] = 2;
    }
}
