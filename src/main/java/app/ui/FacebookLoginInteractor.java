/*
 * Runs the Facebook branch of login and registration. authorize opens the Facebook login, a
 * successful login fetches the user's profile, and that profile is kept in meResponse while its id
 * goes to the base class's checkUserExists. trackAttempt then either logs in with the stored
 * Facebook token or registers from meResponse. Registration builds a RegisterUserRequest and
 * downloads the profile picture; it then either sends the request or publishes
 * REGISTRATION_MISSING_USER_DATA, and onRegistrationData fills in the missing fields and re-enters
 * registration. Outcomes are reported as LoginResult values on resultPublisher, and meResponse is
 * carried across activity recreation by onSaveInstanceState and restoreState.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import at.dradatro.server.comm.resources.data.auth.RegisterUserRequest;
import at.dradatro.server.comm.resources.data.auth.v2.LoginV2Response;
import at.dradatro.server.comm.resources.data.user.UserData;

import com.dradatro.android.common.facebook.FacebookApp;
import com.dradatro.android.interfaces.FacebookLoginListener;
import com.dradatro.android.interfaces.FacebookMeResponse;
import com.dradatro.android.login.registration.RegistrationData;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Helper class to be able to handle Facebook Log In logic isolated.
 */
public class FacebookLoginInteractor extends LoginActionBase
{
	/**
	 * Profile from the last Facebook profile request, or one built from RegistrationData;
	 * restoreState may also set it, possibly to null.
	 */
	private FacebookMeResponse meResponse;

	private final FacebookApp.MeResponseListener meResponseListener = new FacebookApp.MeResponseListener()
	{
		@Override
		public void onSuccess(FacebookMeResponse meResponse)
		{
			final String fbMail = meResponse.getEmail();
			// These three checks only record why the address is unusable; the flow continues with
			// the same profile either way, and finishRegistration later asks for an email only
			// when it is empty.
			if (fbMail == null)
			{
				NewRelicReporter.recordEvent("login_facebook_email_invalid", new KeyValuePair("rt_login_fb_email_invalid_reason", "null"));
			}
			else if (fbMail.equals(""))
			{
				NewRelicReporter.recordEvent("login_facebook_email_invalid", new KeyValuePair("rt_login_fb_email_invalid_reason", "empty"));
			}
			else if (!android.util.Patterns.EMAIL_ADDRESS.matcher(fbMail).matches())
			{
				NewRelicReporter.recordEvent("login_facebook_email_invalid", new KeyValuePair("rt_login_fb_email_invalid_reason", "invalid"));
			}

			LoginTracker.startTrackingFlow("facebook_connect");

			onMeResponse(meResponse);
		}

		@Override
		public void onError(int statusCode)
		{
			LoginTracker.trackEvent("facebook_connect", "user_facebook_connect_error", new KeyValuePair("rt_user_connect_error_code", statusCode));
			// A failed profile request is published with the same result type as a failed login,
			// so subscribers see one provider-connection error for both.
			resultPublisher.onNext(new LoginResult(LoginResult.ResultType.LOGIN_ERROR_PROVIDER_CONNECTION));
		}
	};

	private final FacebookLoginListener loginListener = new FacebookLoginListener()
	{
		@Override
		public void onLoginSucceeded(String token, long tokenExpiresInMillis)
		{
			// The token argument is not used here; loginWithFacebook and registerWithFacebook read
			// the token from the Facebook app object later, so the profile request is the only
			// next step.
			FacebookAppProvider.getFacebookApp(context).requestMe(meResponseListener);
		}

		@Override
		public void onLoginFailed(boolean userCancelled, Exception cause)
		{
			// A cancellation is published without tracking; only real failures record their cause.
			if (userCancelled)
			{
				resultPublisher.onNext(new LoginResult(LoginResult.ResultType.USER_CANCELLED));
			}
			else
			{
				LoginTracker.trackException("facebook_connect", "user_facebook_connect_error", cause);
				resultPublisher.onNext(new LoginResult(LoginResult.ResultType.LOGIN_ERROR_PROVIDER_CONNECTION));
			}
		}
	};

	public FacebookLoginInteractor(Context context, io.reactivex.subjects.PublishSubject<LoginResult> loginResultPublisher, UserData userData)
	{
		// 2 is the same constant this class passes to RegistrationData and to the conflicting-user
		// LoginResult.
		super(context, loginResultPublisher, userData, 2);
	}

	public void authorize(Activity activity)
	{
		// When checkInternet returns false, the Facebook login is not started and this method
		// publishes nothing.
		if (checkInternet(activity))
		{
			FacebookAppProvider.getFacebookApp(context).authorize(activity, loginListener);
		}
	}

	@Override
	public void trackAttempt(boolean registration)
	{
		// Both branches use the meResponse stored by onMeResponse or restoreState; registration
		// publishes REGISTRATION_FAILED if it is still null.
		super.trackAttempt(registration);
		if (registration)
		{
			registerWithFacebook(meResponse);
		}
		else
		{
			loginWithFacebook(meResponse);
		}
	}

	/**
	 * Handling data that is missing after a Facebook retrieving
	 */
	@Override
	public void onRegistrationData(RegistrationData registrationData)
	{
		super.onRegistrationData(registrationData);
		// With no stored profile, a new one is built that holds only the user id from the
		// registration data, so the picture URL and any later missing-data result still have an
		// id.
		if (meResponse == null)
		{
			meResponse = new FacebookMeResponse();
			meResponse.setId(registrationData.getUserId());
		}
		meResponse.setGender(registrationData.getGender());
		Calendar calendar = Calendar.getInstance();
		// The birthday arrives as epoch milliseconds and is wrapped in a Calendar for the profile;
		// registerWithFacebook turns it back into milliseconds.
		calendar.setTimeInMillis(registrationData.getBirthday());
		meResponse.setBirthday(calendar);
		meResponse.setEmail(registrationData.getEmail());
		meResponse.setFirstName(registrationData.getFirstName());
		meResponse.setLastName(registrationData.getLastName());
		// Re-enters registration with the completed profile; if a field is still missing,
		// finishRegistration publishes REGISTRATION_MISSING_USER_DATA again.
		registerWithFacebook(meResponse);
	}

	public void restoreState(@NonNull Bundle savedInstanceState)
	{
		// getSerializable returns null when the key is absent, which leaves meResponse null and
		// makes registration publish REGISTRATION_FAILED.
		meResponse = (FacebookMeResponse) savedInstanceState.getSerializable("facebook_me_response_extra");
	}

	public void onSaveInstanceState(Bundle bundle)
	{
		bundle.putSerializable("facebook_me_response_extra", meResponse);
	}

	private void onMeResponse(FacebookMeResponse meResponse)
	{
		this.meResponse = meResponse;
		// Only the Facebook id is passed; the other two arguments are null.
		checkUserExists(null, meResponse.getId(), null);
	}

	private void loginWithFacebook(final FacebookMeResponse meResponse)
	{
		LogFacade.debug("FacebookInteractor", "loginWithFacebook called!");

		LoginResponseHandler lrh = new LoginResponseHandler(WebService.LoginProviderType.Facebook, context)
		{
			@Override
			public void handleV2Response(LoginV2Response response)
			{
				// Stores the Facebook email as the account email once the server answers;
				// meResponse here is the instance captured when the login started.
				UserPreferences.getInstance().email.set(meResponse.getEmail());
			}

			@Override
			public void onLoginComplete(boolean over18)
			{
				// false marks a login, as opposed to handleSuccess(true) after a registration.
				handleSuccess(false);
			}

			@Override
			public void showErrorDialog(int errorType, int errorMsg, int errorCode, LoginV2Response resp)
			{
				handleError(errorCode, meResponse.getEmail());
			}
		};

		// Only the current Facebook access token is sent; none of the profile fields go to the
		// login request.
		WebService.login(null, LoginWebserviceRequests.createFacebookLogin(FacebookAppProvider.getFacebookApp(context).getToken()), lrh);
	}

	private void registerWithFacebook(FacebookMeResponse meResponse)
	{
		LogFacade.debug("FacebookInteractor", "LRH registerWithFacebook called!");
		RegisterUserRequest request = new RegisterUserRequest();

		if (meResponse == null)
		{
			resultPublisher.onNext(new LoginResult(LoginResult.ResultType.REGISTRATION_FAILED));
			return;
		}

		// Gender is matched case-insensitively: "Female" or "f" become "F", "MALE" becomes "M",
		// and null or any other value stays "".
		String gender = "";

		if (meResponse.getGender() != null)
		{
			if (meResponse.getGender().equalsIgnoreCase("male") || meResponse.getGender().equalsIgnoreCase("M"))
			{
				gender = "M";
			}
			else if (meResponse.getGender().equalsIgnoreCase("female") || meResponse.getGender().equalsIgnoreCase("F"))
			{
				gender = "F";
			}
		}

		String countryIso = DeviceInfo.getCountryIso(context);

		final UserData userData = new UserData();
		userData.setFirstName(meResponse.getFirstName());
		userData.setLastName(meResponse.getLastName());
		userData.setGender(gender);
		if (meResponse.getBirthday() != null)
		{
			// Adds the default zone's offset at that instant to the epoch millis. For example,
			// with an offset of +2 hours, 1,000,000,000 ms becomes 1,007,200,000 ms.
			userData.setBirthday(meResponse.getBirthday().getTimeInMillis() + TimeZone.getDefault().getOffset(meResponse.getBirthday().getTimeInMillis()));
		}
		userData.setLocale(Locale.getDefault().toString());
		userData.setCountryCode(countryIso);
		// A metric country gets unit 0 and any other country gets 1.
		userData.setUnit((byte) (DataCheck.isMetricCountry(countryIso) ? 0 : 1));
		userData.setAgbAccepted(true);
		final String tzID = TimeZone.getDefault().getID();
		userData.setTimeZone(tzID);

		// The token type and access token are attached only when the token is non-null and
		// non-empty.
		if ((FacebookAppProvider.getFacebookApp(context).getToken() != null) && (!FacebookAppProvider.getFacebookApp(context).getToken().equals("")))
		{
			request.setTokenType("OAuth2.0");
			request.setAccessToken(FacebookAppProvider.getFacebookApp(context).getToken());
		}

		userData.setServiceRegion(UserPreferences.getInstance().getServiceRegion());

		request.setUserData(userData);

		final RegistrationHelper registration = new RegistrationHelper(context);
		registration.setListener(new RegistrationHelper.RegistrationListener()
		{
			@Override
			public void onRegistrationSucceeded()
			{
				handleSuccess(true);
			}

			@Override
			public void onRegistrationFailed(int num, RegistrationResult result)
			{
				LoginTracker.trackRegistrationError(num, "facebook");
				resultPublisher.onNext(mapRegistrationError(result));
			}
		});

		String url = null;
		// Facebook Graph picture URL for the profile id, asking for an 800 by 800 image.
		String imageUrl = String.format("https://graph.facebook.com/%s/picture?width=800&height=800", meResponse.getId());
		try
		{
			url = ImageLoader.load(ImageBuilder.builder(context).setUrl(imageUrl)).download();
		}
		catch (Exception ex)
		{
			LogFacade.e("FacebookInteractor", "Load User Avatar in Backgorund", ex);
		}
		finally
		{
			// finally runs finishRegistration whether the download returned or threw; after an
			// exception, url is still null, so no avatar is set.
			finishRegistration(meResponse, registration, request, url);
		}
	}

	private void finishRegistration(FacebookMeResponse meResponse, RegistrationHelper registration, RegisterUserRequest request, String imageUrl)
	{
		LogFacade.debug("FacebookInteractor", "LRH registerWithFacebookAndImage called");
		UserData userData = request.getUserData();
		if (!TextUtils.isEmpty(imageUrl))
		{
			userData.setAvatarUrl(imageUrl);
		}
		if (!TextUtils.isEmpty(meResponse.getEmail()))
		{
			userData.setEmail(meResponse.getEmail());
		}
		// Birthday and gender held by the base class replace the Facebook values whenever
		// DataCheck accepts them.
		if (DataCheck.isValidBirthday(getBirthday()))
		{
			userData.setBirthday(getBirthday());
		}
		if (DataCheck.isValidGender(getGender()))
		{
			userData.setGender(getGender());
		}
		// The check uses the merged userData. For example, a valid email and gender with an
		// invalid birthday publishes the missing-data result and sends nothing.
		if (TextUtils.isEmpty(meResponse.getEmail()) || !DataCheck.isValidBirthday(userData.getBirthday()) || !DataCheck.isValidGender(userData.getGender()))
		{
			final RegistrationData data = new RegistrationData(
				userData.getFirstName(),
				userData.getLastName(),
				userData.getEmail(),
				null,
				userData.getBirthday(),
				userData.getGender(),
				2,
				userData.getAvatarUrl()
			);
			// The Facebook id goes with the data so that onRegistrationData can rebuild a profile
			// from it when meResponse is null.
			data.setUserId(meResponse.getId());
			resultPublisher.onNext(new LoginResult(LoginResult.ResultType.REGISTRATION_MISSING_USER_DATA, data));
		}
		else
		{
			// Even with complete data, nothing is sent until the terms are accepted;
			// onNeedToAcceptTerms is called and the method returns.
			if (!hasAcceptedTerms())
			{
				onNeedToAcceptTerms();
				return;
			}
			// Listener, avatar path, email and request are all set on the helper before register()
			// starts the call.
			registration.setAvatarPath(imageUrl);
			request.setEmail(meResponse.getEmail());
			registration.setRequest(request);
			registration.register();
		}
	}

	/**
	 * NO_INTERNET, USER_ALREADY_EXISTS and SERVER_ERROR each map to their own LoginResult type,
	 * and every other result becomes REGISTRATION_FAILED.
	 */
	private LoginResult mapRegistrationError(RegistrationResult result)
	{
		LoginResult.ResultType resultType;
		switch (result)
		{
		case NO_INTERNET:
			resultType = LoginResult.ResultType.NO_INTERNET;
			break;
		case USER_ALREADY_EXISTS:
			resultType = LoginResult.ResultType.LOGIN_ERROR_CONFLICTING_USER;
			break;
		case SERVER_ERROR:
			resultType = LoginResult.ResultType.LOGIN_ERROR_UNAUTHORIZED;
			break;
		default:
			resultType = LoginResult.ResultType.REGISTRATION_FAILED;
			break;
		}
		// Only a conflicting user carries the constant 2 and the Facebook email, read from the
		// stored meResponse.
		if (resultType == LoginResult.ResultType.LOGIN_ERROR_CONFLICTING_USER)
		{
			return new LoginResult(resultType, 2, meResponse.getEmail());
		}
		return new LoginResult(resultType);
	}
}
