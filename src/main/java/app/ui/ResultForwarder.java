/*
 * Supplies the subscribe step of a Completable: each subscription hands its emitter to the
 * repository's doTriggerEmailConfirmation. Checked exceptions may escape because the RxJava
 * callback declares throws Exception.
 */
package app.ui;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

/**
 * Forwards each result to the owner's doTriggerEmailConfirmation.
 */
class ResultForwarder implements CompletableOnSubscribe {
    private final UserProfileEditRepository owner;

    public ResultForwarder(UserProfileEditRepository owner) {
        this.owner = owner;
    }

    @Override
    public void subscribe(CompletableEmitter resultData) throws Exception {
        this.owner.doTriggerEmailConfirmation(resultData);
    }
}
