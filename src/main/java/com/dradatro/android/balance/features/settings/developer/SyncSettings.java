package com.dradatro.android.balance.features.settings.developer;

/**
 * Whether the sample sync runs, as the developer settings show it.
 */
public final class SyncSettings {

    public enum State {
        ENABLED, DISABLED;

        public static State of(boolean syncEnabled) {
            return syncEnabled ? ENABLED : DISABLED;
        }
    }

    private SyncSettings() {
    }
}
