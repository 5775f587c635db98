/*
 * Adapts a raw RxJava Consumer for the presenter. Each emitted value is cast to RegistrationResult
 * and handed to the presenter's onRegistrationState.
 */
package app.ui;

import io.reactivex.functions.Consumer;

class PresenterStateConsumer implements Consumer
{
    private final RegistrationPresenter presenter;

    public PresenterStateConsumer( RegistrationPresenter presenter ) {
        this.presenter = presenter;
    }

    @Override
    public void accept( Object value  ) {
        RegistrationResult registrationResult = (RegistrationResult) value;
        presenter.onRegistrationState( registrationResult );
    }
}
