/*
 * RxJava Consumer that hands each emitted SignInResult to the controller's handleSignInResult;
 * anything thrown there propagates out of accept.
 */
package app.ui;

import io.reactivex.functions.Consumer;

class ResultConsumer implements Consumer<SignInResult> {

    private final LoginAnimations controller;

    public ResultConsumer(LoginAnimations controller) {
        this.controller = controller;
    }

    @Override
    public void accept(SignInResult signInResult) throws Exception {
        controller.handleSignInResult(signInResult);
    }

}
