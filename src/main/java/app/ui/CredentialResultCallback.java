/*
 * Adapts a Play Services ResultCallback to GoogleSignInHelper by casting each Result to a
 * CredentialRequestResult and forwarding it.
 */
package app.ui;

import com.google.android.gms.auth.api.credentials.CredentialRequestResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;

class CredentialResultCallback implements ResultCallback {

    private final GoogleSignInHelper delegate;

    public CredentialResultCallback(GoogleSignInHelper delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onResult(Result result) {
        // The cast assumes this callback is only attached to credential requests; any other Result
        // type throws ClassCastException here.
        delegate.onCredentialResult((CredentialRequestResult) result);
    }
}
