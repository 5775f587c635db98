/*
 * Zero-argument Kotlin function object whose invoke returns a new RemoteSettings; its single
 * INSTANCE is the initializer of the lazy holder in RtRemoteSettings.
 */
package app.ui;

import app.RemoteSettings;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RemoteSettingsFactory extends Lambda implements Function0 {
    public static final RemoteSettingsFactory INSTANCE = new RemoteSettingsFactory();

    RemoteSettingsFactory() {
        // Arity 0 matches Function0.
        super(0);
    }

    @Override
    public Object invoke() {
        return createSettings();
    }

    public final RemoteSettings createSettings() {
        return new RemoteSettings();
    }
}
