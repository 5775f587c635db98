/*
 * Forwards each emitted value to RegistrationEventHandler.onSmartLockStatus, casting it to
 * SmartLockStatus; a value of another type throws ClassCastException.
 */
package app.ui;

import io.reactivex.functions.Consumer;

class SmartLockStatusConsumer implements Consumer {
    private final RegistrationEventHandler owner;

    public SmartLockStatusConsumer(RegistrationEventHandler owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Object value) {
        owner.onSmartLockStatus((SmartLockStatus) value);
    }
}
