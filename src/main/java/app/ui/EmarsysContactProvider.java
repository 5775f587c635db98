package app.ui;

import android.app.Application;

import com.emarsys.mobileengage.MobileEngage;

import io.reactivex.Completable;

/**
 * CRM provider for the Emarsys contact: sets up the SDK with the app's account, logs the user in
 * and out as the contact, and updates the contact's attributes. Events go through
 * EmarsysSessionProvider.
 */
public class EmarsysContactProvider extends CrmProvider {
    private final EmarsysConfig config;

    public EmarsysContactProvider(EmarsysConfig config) {
        this.config = config;
    }

    @Override
    public void init(Application app) {
        MobileEngage.setup(config.getApplicationCode(), config.getApplicationPassword());
    }

    @Override
    public Completable sendAttributes(final CrmAttributes attributes) {
        return Completable.fromAction(() -> MobileEngage.updateContact(attributes.attributes));
    }

    @Override
    public Completable sendEvent(CrmEvent event) {
        return Completable.complete();
    }

    @Override
    public Completable setUser(final String uidt) {
        return Completable.fromAction(() -> MobileEngage.appLogin(config.getContactFieldId(), uidt));
    }

    @Override
    public Completable clearUser() {
        return Completable.fromAction(MobileEngage::appLogout);
    }
}
