package app.ui;

import android.app.Application;

import com.google.firebase.messaging.RemoteMessage;

import io.reactivex.Completable;

/**
 * One CRM service the manager forwards attributes, events and the user to.
 */
public abstract class CrmProvider {

    public abstract void init(Application app);

    public abstract Completable sendAttributes(CrmAttributes attributes);

    public abstract Completable sendEvent(CrmEvent event);

    public abstract Completable setUser(String uidt);

    public abstract Completable clearUser();

    public boolean canHandleMessage(RemoteMessage message) {
        return false;
    }

    public void setPushToken(String token) {
    }

    /** The provider's message inbox, or null when it has none. */
    public EmarsysInboxClient getInbox() {
        return null;
    }

    /** Filters for the manager's calls: All, or the providers of one service. */
    public enum Type {
        All(null),
        EMARSYS("app.ui.EmarsysContactProvider"),
        PUSHWOOSH("app.ui.PushwooshProvider");

        private final String providerClassName;

        Type(String providerClassName) {
            this.providerClassName = providerClassName;
        }

        /** The provider class of this service, or null for All and for a service not in the build. */
        public Class<?> getProviderClass() {
            if (providerClassName == null) {
                return null;
            }
            try {
                return Class.forName(providerClassName);
            } catch (ClassNotFoundException e) {
                return null;
            }
        }
    }
}
