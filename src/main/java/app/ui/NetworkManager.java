/*
 * Keeps a process-wide registry of communication providers, with one instance per provider class,
 * each built from one shared NetworkConfiguration. init or setNetworkConfiguration must run first.
 * get then reflectively calls the provider class's constructor that takes a NetworkConfiguration,
 * caches the instance and returns the cached one on later calls. clearAllCookies walks every
 * cached provider and clears its communication's cookies.
 */
package app.ui;

import android.content.Context;
import android.support.annotation.NonNull;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public final class NetworkManager {
    /**
     * Keyed by provider class; guarded by synchronizing on the map itself.
     */
    private static final Map<Class<? extends CommunicationProvider<? extends BaseCommunication>>, CommunicationProvider<? extends BaseCommunication>> wrappers =
        new HashMap<>();
    private static NetworkConfiguration networkConfiguration;
    private static String deviceId = null;

    public static void setNetworkConfiguration(@NonNull NetworkConfiguration configuration) {
        networkConfiguration = configuration;
    }

    /**
     * The application object, not the passed context, must implement NetworkConfigurationProvider;
     * otherwise init throws IllegalArgumentException.
     */
    public static void init(@NonNull Context context) {
        Context app = context.getApplicationContext();
        if (app instanceof NetworkConfigurationProvider) {
            setNetworkConfiguration(((NetworkConfigurationProvider) app).getRtNetworkConfiguration());
        } else {
            throw new IllegalArgumentException("Application MUST be an instance of RtNetworkConfigurationProvider");
        }
    }

    public static void setDeviceId(String deviceId) {
        // Forwards straight to BaseCommunication's static setter.
        BaseCommunication.setDeviceId(deviceId);
    }


    public static void clearAllCookies() {
        // Holding the map lock stops get from adding a provider while the entries are being
        // iterated.
        synchronized (wrappers) {
            for (Map.Entry<Class<? extends CommunicationProvider<? extends BaseCommunication>>, CommunicationProvider<? extends BaseCommunication>> entry : wrappers.entrySet()) {
                entry.getValue().getCommunication().clearAllCookies();
            }
        }
    }

    static <T extends CommunicationProvider<? extends BaseCommunication>> T get(Class<? extends CommunicationProvider<? extends BaseCommunication>> type) {
        // get takes the class lock and then the map lock, while clearAllCookies takes only the map
        // lock, so the two cannot deadlock each other.
        synchronized (NetworkManager.class) {
            if (networkConfiguration == null) {
                throw new IllegalStateException("networkConfiguration must not be null! please call RtNetworkManager.init with valid arguments before");
            }

            if (type == null) {
                throw new IllegalArgumentException("type of wrapper MUST NOT be null");
            }

            synchronized (wrappers) {
                CommunicationProvider wrapper = wrappers.get(type);
                if (wrapper == null) {
                    try {
                        // The provider class must declare a constructor taking exactly one
                        // NetworkConfiguration; setAccessible allows that constructor to be
                        // private.
                        Constructor<? extends CommunicationProvider<? extends BaseCommunication>> ctor = type.getDeclaredConstructor(NetworkConfiguration.class);
                        ctor.setAccessible(true);
                        wrapper = ctor.newInstance(networkConfiguration);
                        if (deviceId != null) {
                            // initialize the communication
                            wrapper.getCommunication();
                            BaseCommunication.setDeviceId(deviceId);
                        }
                    } catch (Exception e) {
                        // Any failure is rethrown as IllegalArgumentException with the cause
                        // attached, including a missing constructor or an exception inside it.
                        // Nothing is cached, so the next call tries again.
                        throw new IllegalArgumentException(type.getSimpleName() + " does not provide following construct: init(RtNetworkConfiguration)", e);
                    }
                    wrappers.put(type, wrapper);
                }
                // Unchecked cast to the caller's type; a mismatch surfaces as ClassCastException
                // at the call site.
                return (T) wrapper;
            }
        }
    }
}
