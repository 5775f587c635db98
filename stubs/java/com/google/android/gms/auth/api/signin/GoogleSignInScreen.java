// Stands in for Google's sign-in screen in Google Play services (not on this machine): answers the sign-in
// intent the app started (Auth.GoogleSignInApi.getSignInIntent) with the account the user picked and the id
// token Google issued for it, in the form play-services-auth reads back
// (GoogleSignInApi.getSignInResultFromIntent).
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GoogleSignInScreen {
    private GoogleSignInScreen() {
    }

    /** The answer to the sign-in intent: the picked account (Google id, email, names) with its id token. */
    public static Intent signedIn(String id, String idToken, String email, String givenName, String familyName) throws JSONException {
        JSONObject account = new JSONObject()
                .put("id", id)
                .put("tokenId", idToken)
                .put("email", email)
                .put("displayName", givenName + " " + familyName)
                .put("givenName", givenName)
                .put("familyName", familyName)
                .put("expirationTime", String.valueOf(System.currentTimeMillis() / 1000 + 3600))
                .put("obfuscatedIdentifier", id)
                .put("grantedScopes", new JSONArray().put("email").put("profile"));
        return new Intent().putExtra("googleSignInAccount", GoogleSignInAccount.zaa(account.toString()));
    }
}
