/*
 * RxJava Consumer that passes each emitted AccountCredentials, together with its controller, to
 * the static LoginAnimations.handleAccountCredentials.
 */
package app.ui;

import io.reactivex.functions.Consumer;

class StateConsumer implements Consumer<AccountCredentials> {

    private final LoginAnimations controller;

    public StateConsumer(LoginAnimations controller) {
        this.controller = controller;
    }

    @Override
    public void accept(AccountCredentials accountCredentials) {
        LoginAnimations.handleAccountCredentials(controller, accountCredentials);
    }

}
