/*
 * Exposes an account authenticator to the system: each bind creates a new SsoAccountAuthenticator
 * tied to this service and returns its binder.
 */
package com.dradatro.android.login.sso;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.ui.SsoAccountAuthenticator;

public class DradatroAuthenticatorService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        SsoAccountAuthenticator authenticator = new SsoAccountAuthenticator(this);
        return authenticator.getIBinder();
    }
}
