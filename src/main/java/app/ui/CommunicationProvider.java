/*
 * Lazily builds and caches one communication object of the class given at construction, by
 * reflectively calling its constructor that takes a NetworkConfiguration, and exposes that
 * object's Gson to callers. Subclasses reach the object through getCommunication, and the static
 * get hands lookups of provider classes to NetworkManager.
 */
package app.ui;

import com.google.gson.Gson;

import java.lang.reflect.Constructor;

public abstract class CommunicationProvider<T extends BaseCommunication> {

    private final Class<T> communnicationClass;
    private final NetworkConfiguration configuration;
    private T communication;

    protected CommunicationProvider(Class<T> communnicationClass, NetworkConfiguration configuration) {
        this.communnicationClass = communnicationClass;
        this.configuration = configuration;
    }

    protected final T getCommunication() {
        if (communication == null) {
            try {
                // setAccessible lets a non-public constructor be used. Any reflection failure,
                // including a class with no NetworkConfiguration constructor, is rethrown as
                // IllegalArgumentException with the cause attached.
                Constructor<T> constructor = communnicationClass.getDeclaredConstructor(NetworkConfiguration.class);
                constructor.setAccessible(true);
                communication = constructor.newInstance(configuration);
            } catch (Exception e) {
                throw new IllegalArgumentException("cannot create passed communication, need construct init(RtNetworkConfiguration configuration)", e);
            }
        }
        return communication;
    }

    public static <W extends CommunicationProvider<? extends BaseCommunication>> W get(Class<W> clazz) {
        return NetworkManager.get(clazz);
    }

    public final Gson getGson() {
        return getCommunication().getGson();
    }
}
