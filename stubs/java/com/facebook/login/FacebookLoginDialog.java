// Stands in for Facebook's login dialog (the Facebook app or Facebook's login page; neither is on this
// machine): answers the login request that facebook-login's LoginManager started (FacebookActivity with
// its LoginClient.Request) with an access token of the account signed in at Facebook, granting the asked
// permissions, in the form LoginManager reads back in onActivityResult.
package com.facebook.login;

import android.content.Intent;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;

import java.util.Date;

public final class FacebookLoginDialog {
    private FacebookLoginDialog() {
    }

    /** The result data of the login request: Facebook's user id and the access token issued for it. */
    public static Intent loggedIn(Intent loginRequest, String userId, String accessToken) {
        Bundle extras = loginRequest.getBundleExtra(LoginFragment.REQUEST_KEY);
        LoginClient.Request request = extras.getParcelable(LoginFragment.EXTRA_REQUEST);
        AccessToken token = new AccessToken(accessToken, request.getApplicationId(), userId, request.getPermissions(), null,
                AccessTokenSource.WEB_VIEW, null, new Date(), null);
        return new Intent().putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, token));
    }
}
