/*
 * Wraps one GoogleApiClient with the Credentials and Google Sign-In APIs and turns their callbacks
 * into two event streams, sign-in results and credential results, each exposed read-only. Steps
 * that need a system screen are started for a result with request code 1851 (sign-in), 1852
 * (picking a saved credential) or 1853 (confirming a save), so the hosting activity must forward
 * onActivityResult here for those events to arrive. The resolutionPending and requestInProgress
 * flags stop credential retrieval and its picker from running twice at once. The static
 * disableAutoSignInPending flag is shared by all instances and is applied once by whichever client
 * connects next.
 */
package app.ui;

import com.dradatro.android.balance.lite.R;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialRequest;
import com.google.android.gms.auth.api.credentials.CredentialRequestResult;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResolvingResultCallbacks;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import io.reactivex.subjects.Subject;

public class GoogleSignInHelper implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener
{

	/**
	 * Static so that requestDisableAutoSignIn works without an instance; onConnected clears it
	 * after disabling auto sign-in.
	 */
	private static boolean disableAutoSignInPending = false;
	private final AppCompatActivity activity;
	private Subject<SignInResult> signInEvents;
	private Subject<AccountCredentials> credentialEvents;
	/**
	 * True from a successful resolution launch until the next onActivityResult of any request
	 * code.
	 */
	private boolean resolutionPending = false;
	/**
	 * True between sending a credential request and its result callback.
	 */
	private boolean requestInProgress = false;
	private boolean aborted = false;
	private GoogleApiClient apiClient;

	public GoogleSignInHelper(AppCompatActivity activity, boolean autoManage)
	{
		this.activity = activity;
		// BehaviorSubject replays the latest event to each new subscriber, so a late subscriber
		// still gets the last result; toSerialized keeps onNext calls from Play services callbacks
		// and activity callbacks from overlapping.
		credentialEvents = io.reactivex.subjects.BehaviorSubject.<AccountCredentials>create().toSerialized();
		signInEvents = io.reactivex.subjects.BehaviorSubject.<SignInResult>create().toSerialized();

		String serverClientId = activity.getString(R.string.flavor_google_server_client_id);

		// Asks for an ID token for the server client id, plus the email, the profile and the
		// birthday read scope.
		GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
			.requestIdToken(serverClientId)
			.requestEmail()
			.requestProfile()
			.requestScopes(new Scope("https://www.googleapis.com/auth/user.birthday.read"))
			.build();
		if (apiClient != null)
		{
			apiClient.stopAutoManage(activity);
		}
		GoogleApiClient.Builder builder = new GoogleApiClient.Builder(activity)
			.addConnectionCallbacks(this)
			.addApi(Auth.CREDENTIALS_API)
			.addApi(Auth.GOOGLE_SIGN_IN_API, gso);

		// Auto-manage ties the connection to the activity lifecycle and sends unresolved
		// connection failures to onConnectionFailed; without it, only the connection callbacks are
		// registered.
		if (autoManage)
		{
			builder.enableAutoManage(activity, this);
		}
		apiClient = builder.build();
	}

	public static void requestDisableAutoSignIn()
	{
		disableAutoSignInPending = true;
	}

	public void startSignIn()
	{
		// Without a network, NO_INTERNET is emitted and no sign-in screen is opened.
		if (!NetworkUtils.isNetworkAvailable(activity))
		{
			signInEvents.onNext(new SignInResult(SignInResult.SignInResultType.NO_INTERNET));
			return;
		}
		Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(apiClient);
		// The outcome comes back through onActivityResult with code 1851.
		activity.startActivityForResult(signInIntent, 1851);
	}

	public io.reactivex.Observable<AccountCredentials> getCredentialEvents()
	{
		// hide exposes only the Observable side, so callers cannot push events into the stream.
		return credentialEvents.hide();
	}

	public void saveCredential(Credential.Builder credentialBuilder)
	{
		// When the client is not connected, the save API is not called and CLIENT_NOT_CONNECTED is
		// emitted.
		if (apiClient.isConnected())
		{
			UserPreferences userPreferences = UserPreferences.getInstance();
			LogFacade.debug("GoogleSignInHelper", "save credential > Account Name: " + userPreferences.firstName.get() + " " + userPreferences.lastName.get());
			LogFacade.debug("GoogleSignInHelper", "save credential > Profile picture: " + userPreferences.avatarUrl.get());

			// A profile picture is added only for these login types and only when an avatar URL is
			// stored.
			if ((userPreferences.isLoginTypeThreeOrSix() || userPreferences.isLoginTypeFive()) && !TextUtils.isEmpty(userPreferences.avatarUrl.get()))
			{
				credentialBuilder.setProfilePictureUri(Uri.parse(userPreferences.avatarUrl.get()));
			}

			if (userPreferences.isLoginTypeOne())
			{
				credentialBuilder.setName(activity.getString(R.string.login_provider_dradatro));
			}
			else
			{
				credentialBuilder.setName(SsoUiHelper.getLoginProviderName(activity, UserPreferences.getInstance()));
			}

			final Credential credential = credentialBuilder.build();
			LogFacade.debug("GoogleSignInHelper", "credential to save: " + credential.toString());
			LogFacade.debug("GoogleSignInHelper", "googleApiClient isConnected " + apiClient.isConnected());

			PendingResult<Status> pendingResult = Auth.CredentialsApi.save(apiClient, credential);
			// If the save needs user confirmation, this callback starts that screen with code
			// 1853, and the outcome arrives in onActivityResult instead of onSuccess.
			pendingResult.setResultCallback(new ResolvingResultCallbacks<Status>(activity, 1853)
			{
				@Override
				public void onSuccess(@NonNull Status status)
				{
					LogFacade.debug("GoogleSignInHelper", "saveCredential > SUCCESS:" + status);
					credentialEvents.onNext(new AccountCredentials(AccountCredentials.CredentialResult.SAVE_CREDENTIAL_SUCCESS));
				}

				@Override
				public void onUnresolvableFailure(@NonNull Status status)
				{
					LogFacade.wtf("GoogleSignInHelper", "saveCredential > FAILURE:" + status);
					credentialEvents.onNext(new AccountCredentials(AccountCredentials.CredentialResult.SAVE_CREDENTIAL_FAILED));
				}
			});
		}
		else
		{
			LogFacade.wtf("GoogleSignInHelper", "saveCredential > FAILURE: Api Client not connected!");
			credentialEvents.onNext(new AccountCredentials(AccountCredentials.CredentialResult.SAVE_CREDENTIAL_FAILED_CLIENT_NOT_CONNECTED));

		}
	}

	public void retrieveCredential()
	{
		//done to prevent weird double tries of retrieval..
		if (requestInProgress || resolutionPending || disableAutoSignInPending
			|| DeviceAccountHandler.getInstance(activity).loadActiveAccount()
			|| AppPreferences.getInstance().smartLockIncompatibleAndDisabled.get())
		{
			// Any one guard yields ABORTED without a request: a request or resolution already
			// running, a pending auto sign-in disable, loadActiveAccount returning true, or Smart
			// Lock marked incompatible and disabled.
			credentialEvents.onNext(new AccountCredentials(AccountCredentials.CredentialResult.RETRIEVE_CREDETIAL_ABORTED));
		}
		else
		{
			// Set before the request goes out and cleared at the start of onCredentialResult.
			requestInProgress = true;

			CredentialRequest mCredentialRequest = new CredentialRequest.Builder()
				.setPasswordLoginSupported(true)
				.setAccountTypes("https://accounts.google.com", "https://www.facebook.com", "https://www.nttdocomo.co.jp")
				.build();

			PendingResult<CredentialRequestResult> pendingResult = Auth.CredentialsApi.request(apiClient, mCredentialRequest);
			pendingResult.setResultCallback(new CredentialResultCallback(this));
		}
	}

	final void onCredentialResult(CredentialRequestResult credentialRequestResult)
	{
		// Cleared first, so a later retrieveCredential can start even when this result is dropped
		// as aborted.
		requestInProgress = false;
		if (aborted)
		{
			//request was aborted in this case we do not want async callback handling!
			credentialEvents.onNext(new AccountCredentials(AccountCredentials.CredentialResult.RETRIEVE_CREDETIAL_ABORTED));
			return;
		}

		Status status = credentialRequestResult.getStatus();
		if (status.isSuccess())
		{
			onCredentialRetrieved(credentialRequestResult.getCredential());
		}
		else if (status.getStatusCode() == CommonStatusCodes.RESOLUTION_REQUIRED)
		{
			// The user must choose a credential; the choice comes back through onActivityResult
			// with code 1852.
			startResolution(status, 1852);
		}
		else if (status.getStatusCode() == CommonStatusCodes.NETWORK_ERROR)
		{
			// NO_INTERNET is emitted only when the device reports no network; otherwise a network
			// error emits nothing.
			if (!NetworkUtils.isNetworkAvailable(activity))
			{
				credentialEvents.onNext(new AccountCredentials(AccountCredentials.CredentialResult.RETRIEVE_CREDETIAL_NO_INTERNET));
			}
		}
		else
		{
			String explanation = "";
			switch (status.getStatusCode())
			{
			case CommonStatusCodes.SIGN_IN_REQUIRED:
				explanation = "SIGN IN REQUIRED (Smart Lock does not have saved accounts)";
				break;
			}

			// Other status codes are only logged, so subscribers get no event for them.
			LogFacade.wtf("GoogleSignInHelper", "Unhandled status code: " + status.getStatusCode() + " > " + explanation);
		}
	}

	public boolean isResolving()
	{
		return resolutionPending;
	}

	@Override
	public void onConnected(@Nullable final Bundle bundle)
	{
		if (disableAutoSignInPending)
		{
			// The flag is cleared right after the call, so only the first client to connect
			// applies it.
			Auth.CredentialsApi.disableAutoSignIn(apiClient);
			disableAutoSignInPending = false;
		}
	}

	@Override
	public void onConnectionSuspended(final int i)
	{
		LogFacade.debug("GoogleSignInHelper", "googleApiClient onConnectionSuspended");
	}

	@Override
	public void onConnectionFailed(@NonNull final ConnectionResult connectionResult)
	{
		LogFacade.debug("GoogleSignInHelper", "googleApiClient onConnectionFailed");
	}

	public void onActivityResult(final int requestCode, final int resultCode, final Intent data)
	{
		// Cleared for every request code, including codes this class did not start.
		resolutionPending = false;

		if (requestCode == 1851)
		{
			// A cancellation emits USER_CANCELLED without reading the intent; every other result
			// code is parsed as a sign-in result.
			if (resultCode == Activity.RESULT_CANCELED)
			{
				signInEvents.onNext(new SignInResult(SignInResult.SignInResultType.USER_CANCELLED));
				return;
			}
			GoogleSignInResult gsir = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
			handleSignInResult(gsir);
		}
		else if (requestCode == 1852)
		{
			// Only RESULT_OK emits a credential; a cancelled picker emits nothing, but the cleared
			// flag lets retrieval run again.
			if (resultCode == Activity.RESULT_OK)
			{
				onCredentialRetrieved((Credential) data.getParcelableExtra(Credential.EXTRA_KEY));
			}
		}
		else if (requestCode == 1853)
		{
			if (resultCode == Activity.RESULT_OK)
			{
				LogFacade.debug("GoogleSignInHelper", "Credential Save: OK");
			}
			else
			{
				LogFacade.e("GoogleSignInHelper", "Credential Save: NOT OK");
			}
			// Emits the same event types as the direct save callback, so subscribers need not know
			// whether a confirmation screen was shown.
			credentialEvents.onNext(new AccountCredentials(resultCode == Activity.RESULT_OK ? AccountCredentials.CredentialResult.SAVE_CREDENTIAL_SUCCESS : AccountCredentials.CredentialResult.SAVE_CREDENTIAL_FAILED));
		}
	}

	public io.reactivex.Observable<SignInResult> getSignInEvents()
	{
		return signInEvents.hide();
	}

	private void startResolution(Status status, int requestCode)
	{
		// While a resolution screen is showing, any further resolution request is ignored.
		if (resolutionPending)
		{
			return;
		}
		if (status.hasResolution())
		{
			try
			{
				status.startResolutionForResult(
					activity,
					requestCode
				);
				// Set only after the launch succeeds; both failure paths just log and emit no
				// event.
				resolutionPending = true;
			}
			catch (IntentSender.SendIntentException e)
			{
				LogFacade.e("GoogleSignInHelper", "STATUS: Failed to send resolution.", e);
			}
		}
		else
		{
			// No resolution is available.
			LogFacade.e("GoogleSignInHelper", "Could Not Resolve Error. STATUS: FAIL");
		}
	}

	private void onCredentialRetrieved(Credential credential)
	{

		if (credential != null)
		{
			LogFacade.debug("GoogleSignInHelper", "onCredentialRetrieved > handling " + credential.getAccountType() + " credential: " + credential.getId());

			credentialEvents.onNext(new AccountCredentials(AccountCredentials.CredentialResult.RETRIEVE_CREDETIAL_SUCCESS, credential.getAccountType(), credential.getId(), credential.getPassword()));
		}
		else
		{
			// A null credential is only logged and produces no event.
			LogFacade.debug("GoogleSignInHelper", "credential is null!");
		}
	}

	private void handleSignInResult(GoogleSignInResult result)
	{
		GoogleSignInAccount acct = result.getSignInAccount();
		if (result.isSuccess() && acct != null)
		{
			Uri photoUrl = acct.getPhotoUrl();
			// The sixth and seventh arguments are null and 0L, and a missing photo becomes an
			// empty string.
			GoogleUser account = new GoogleUser(
				acct.getId(),
				acct.getIdToken(),
				acct.getGivenName(),
				acct.getFamilyName(),
				acct.getEmail(),
				null,
				0L,
				photoUrl == null ? "" : photoUrl.toString()
			);
			signInEvents.onNext(new SignInResult(SignInResult.SignInResultType.GOOGLE_SIGN_IN_SUCCESS, account));
			LogFacade.debug("GoogleSignInHelper", "handleSignInResult: " + acct.getDisplayName() + " " + acct.getId());
		}
		else
		{
			String statusMessage = result.getStatus().getStatusMessage();
			LogFacade.debug("GoogleSignInHelper", "handleSignInResult Error: " + statusMessage);
			// The status message can be null, so the error event may carry no message.
			signInEvents.onNext(new SignInResult(SignInResult.SignInResultType.GOOGLE_SIGN_IN_ERROR, statusMessage));
		}
	}
}
