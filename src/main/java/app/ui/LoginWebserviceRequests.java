/*
 * Builds the helpers that the app's authentication web calls use: email and Facebook login, the v2
 * password login, user-exists checks, registration and password reset. Each factory captures its
 * arguments and returns an anonymous WebserviceHelper, except registerUser, which returns null for
 * a null request. The helper's buildRequest assembles the request object from those captured
 * values and ignores its varargs. Most parseResponse overrides pass the response text to the
 * shared unmarshall method; resetPassword's returns null without reading it. The shorter loginV2
 * and login overloads fill their missing parameters with null and delegate to the longest variant.
 */
package app.ui;

import android.content.Context;
import android.util.Log;

import at.dradatro.server.comm.resources.data.auth.CheckUserExistRequest;
import at.dradatro.server.comm.resources.data.auth.CheckUserExistResponse;
import at.dradatro.server.comm.resources.data.auth.LoginFacebookUserRequest;
import at.dradatro.server.comm.resources.data.auth.LoginUserRequest;
import at.dradatro.server.comm.resources.data.auth.LoginUserResponse;
import at.dradatro.server.comm.resources.data.auth.RegisterUserRequest;
import at.dradatro.server.comm.resources.data.auth.RegisterUserResponse;
import at.dradatro.server.comm.resources.data.auth.ResetPasswordRequest;
import at.dradatro.server.comm.resources.data.auth.v2.LoginV2Request;
import at.dradatro.server.comm.resources.data.auth.v2.LoginV2RequestConnectUser;
import at.dradatro.server.comm.resources.data.auth.v2.LoginV2RequestMe;
import at.dradatro.server.comm.resources.data.auth.v2.LoginV2Response;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.dradatro.android.appcontextprovider.RtApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

@Instrumented
public class LoginWebserviceRequests
{

    /**
     * Passing null attributes makes buildRequest send a new list that holds only "accessToken".
     */
    public static WebserviceHelper<LoginFacebookUserRequest, LoginUserResponse> createFacebookLogin(final String accessToken)
    {
        return createFacebookLogin(accessToken, null);
    }

    /**
     * The caller's additionalAttributes list is captured, not copied, so buildRequest may append
     * to that same list.
     */
    public static WebserviceHelper<LoginFacebookUserRequest, LoginUserResponse> createFacebookLogin(final String accessToken, final List<String> additionalAttributes)
    {
        return new WebserviceHelper<LoginFacebookUserRequest, LoginUserResponse>()
        {
            @Override
            public LoginUserResponse parseResponse(String responseText)
            {
                return unmarshall(responseText, LoginUserResponse.class);
            }

            @Override
            public LoginFacebookUserRequest buildRequest(Object... values)
            {
                LoginFacebookUserRequest request = new LoginFacebookUserRequest();
                request.setAccessToken(accessToken);
                // The token type is fixed, so the only thing callers choose is the access token.
                request.setTokenType("OAuth2.0");
                List<String> additionalAttributesList = additionalAttributes;
                // For example, a null or empty list is replaced by ["accessToken"]. The caller's
                // ["email"] becomes ["email", "accessToken"]. ["accessToken"] is left as it is, so
                // the entry is never duplicated.
                if (additionalAttributesList == null || additionalAttributesList.size() == 0)
                {
                    additionalAttributesList = new ArrayList<>();
                    additionalAttributesList.add("accessToken");
                }
                else if (!additionalAttributesList.contains("accessToken"))
                {
                    additionalAttributesList.add("accessToken");
                }
                request.setAdditionalAttributes(additionalAttributesList);
                return request;
            }
        };
    }

    /**
     * fbUserId is a primitive long, so the request always carries a Facebook id, even when it is
     * 0. The email and WeChat id are sent as given and may be null.
     */
    public static WebserviceHelper<CheckUserExistRequest, CheckUserExistResponse> checkUserExist(final String email, final long fbUserId, final String wechatUserId)
    {
        return new WebserviceHelper<CheckUserExistRequest, CheckUserExistResponse>()
        {
            @Override
            public CheckUserExistResponse parseResponse(String responseText)
            {

                return unmarshall(responseText, CheckUserExistResponse.class);
            }

            @Override
            public CheckUserExistRequest buildRequest(Object... values)
            {
                CheckUserExistRequest request = new CheckUserExistRequest();
                request.setEmail(email);
                request.setFbUserId(fbUserId);
                request.setWechatUserId(wechatUserId);
                return request;
            }
        };
    }

    /**
     * Only the email goes into the request, and parseResponse gives back null whatever text the
     * server returns.
     */
    public static WebserviceHelper<ResetPasswordRequest, Void> resetPassword(final String email)
    {
        return new WebserviceHelper<ResetPasswordRequest, Void>()
        {
            @Override
            public Void parseResponse(String responseText)
            {
                return null;
            }

            @Override
            public ResetPasswordRequest buildRequest(Object... values)
            {
                ResetPasswordRequest request = new ResetPasswordRequest();
                request.setEmail(email);
                return request;
            }
        };
    }

    /**
     * Null connect-user id and token mean the request gets no connect-user block; birthday and
     * name fields stay null.
     */
    public static WebserviceHelper<LoginV2Request, LoginV2Response> loginV2(Context context, String username, String password,  Boolean agbAccepted)
    {
        return loginV2(context, username, password, null, null, agbAccepted, null, null, null, null);
    }


    /**
     * This overload adds only a birthday to the short form; the name, email and connect-user
     * fields are null.
     */
    public static WebserviceHelper<LoginV2Request, LoginV2Response> loginV2(Context context, String username, String password, String birthday,  Boolean agbAccepted)
    {
        return loginV2(context, username, password, null, null, agbAccepted, birthday, null, null, null);
    }

    /**
     * This overload adds the profile fields but passes null for the connect user, so none is
     * attached.
     */
    public static WebserviceHelper<LoginV2Request, LoginV2Response> loginV2(Context context, String username, String password, String birthday,  Boolean agbAccepted, String firstName, String lastName, String email)
    {
        return loginV2(context, username, password, null, null, agbAccepted, birthday, firstName, lastName, email);
    }

    /**
     * The grant type is always "password". The captured values go into the request and its "me"
     * section, along with device locale and time zone data read each time buildRequest runs.
     */
    public static WebserviceHelper<LoginV2Request, LoginV2Response> loginV2(Context context, final String username, final String password, final Integer connectUserId, final String connectUserAccessToken, final Boolean agbAccepted, final String birthday, final String firstName, final String lastName, final String email)
    {
        // The country code is read once, when the helper is created. The anonymous helper keeps
        // only this string, not the Context.
        final String countryCode = getCountryCode(context);

        return new WebserviceHelper<LoginV2Request, LoginV2Response>()
        {
            @Override
            public LoginV2Response parseResponse(String responseText)
            {
                return unmarshall(responseText, LoginV2Response.class);
            }

            @Override
            public LoginV2Request buildRequest(Object... values)
            {
                LoginV2Request request = new LoginV2Request();
                request.setUsername(username);
                request.setPassword(password);
                request.setGrantType("password");

                // The client id and secret come from the application instance on every build, not
                // from the Context passed in.
                final AppStartConfig2 appStartConfig = AppStartConfig2.from(RtApplication.getInstance());
                request.setClientId(appStartConfig.getLoginClientId());
                request.setClientSecret(appStartConfig.getClientSecret());

                // Locale.toString such as "de_AT" splits into ["de", "AT"], and only "de" is sent.
                // A locale without a country yields a one-element array, so index 0 still exists.
                String locale[] = Locale.getDefault().toString().split("_");

                LoginV2RequestMe loginV2RequestMe = new LoginV2RequestMe();
                loginV2RequestMe.setCountryCode(countryCode);
                loginV2RequestMe.setLocale(locale[0]);
                loginV2RequestMe.setFirstName(firstName);
                loginV2RequestMe.setLastName(lastName);
                loginV2RequestMe.setEmail(email);
                // This is the zone ID string, e.g. "Europe/Vienna", not an offset.
                loginV2RequestMe.setTimeZone(TimeZone.getDefault().getID());
                loginV2RequestMe.setAgbAccepted(agbAccepted);
                loginV2RequestMe.setBirthday(birthday);
                loginV2RequestMe.setAcquisitionSource(AcquisitionSource.INSTANCE.getAcquisitionSource());
                // The acquisition source and service region are read when the request is built, so
                // later changes to them appear in a request built later.
                loginV2RequestMe.setServiceRegion(UserPreferences.getInstance().getServiceRegion());
                request.setMe(loginV2RequestMe);

                // A connect user is attached only when the id is present and the token is non-null
                // and non-empty; any other combination sends the request without one.
                if (connectUserId != null && connectUserAccessToken != null && !connectUserAccessToken.isEmpty())
                {
                    LoginV2RequestConnectUser loginV2RequestConnectUser = new LoginV2RequestConnectUser();
                    loginV2RequestConnectUser.setId(connectUserId);
                    loginV2RequestConnectUser.setAccessToken(connectUserAccessToken);
                    request.setConnectUser(loginV2RequestConnectUser);
                }

                return request;
            }
        };
    }

    private static String getCountryCode(Context context)
    {
        final String countryIso = DeviceInfo.getCountryIso(context);
        // Upper-casing with Locale.US keeps the result independent of the device language, where
        // case rules for letters like "i" differ.
        return countryIso.toUpperCase(Locale.US);
    }

    /**
     * This delegates with null attributes, so only "accessToken" is requested.
     */
    public static WebserviceHelper<LoginUserRequest, LoginUserResponse> loginUser(final String email, final String password)
    {
        return loginUser(email, password, null);
    }

    /**
     * As with the Facebook login, a non-empty caller list is captured and may be appended to in
     * place.
     */
    public static WebserviceHelper<LoginUserRequest, LoginUserResponse> loginUser(final String email, final String password, final List<String> additionalAttributes)
    {
        return new WebserviceHelper<LoginUserRequest, LoginUserResponse>()
        {
            @Override
            public LoginUserResponse parseResponse(String responseText)
            {

                return unmarshall(responseText, LoginUserResponse.class);
            }

            @Override
            public LoginUserRequest buildRequest(Object... values)
            {
                LoginUserRequest request = new LoginUserRequest();
                request.setEmail(email);
                request.setPassword(password);
                List<String> additionalAttributesList = additionalAttributes;
                // A null or empty list becomes ["accessToken"]. A non-empty list gets
                // "accessToken" added only if it is missing.
                if (additionalAttributesList == null || additionalAttributesList.size() == 0)
                {
                    additionalAttributesList = new ArrayList<>();
                    additionalAttributesList.add("accessToken");
                }
                else if (!additionalAttributesList.contains("accessToken"))
                {
                    additionalAttributesList.add("accessToken");
                }
                request.setAdditionalAttributes(additionalAttributesList);
                return request;
            }
        };
    }

    public static WebserviceHelper<RegisterUserRequest, RegisterUserResponse> registerUser(final RegisterUserRequest registerUserRequest)
    {

        // A null request yields no helper at all, so callers must check the result for null before
        // using it.
        if (registerUserRequest == null)
        {
            return null;
        }

        return new WebserviceHelper<RegisterUserRequest, RegisterUserResponse>()
        {

            @Override
            public RegisterUserResponse parseResponse(String responseText)
            {
                return unmarshall(responseText, RegisterUserResponse.class);
            }

            @Override
            public RegisterUserRequest buildRequest(Object... values)
            {
                // The same caller-owned request object comes back on every call, so changes the
                // caller makes after creation are sent too.
                return registerUserRequest;
            }
        };

    }

    /**
     * A null result covers a null or empty response, a null class and malformed JSON alike, so
     * callers cannot tell these cases apart.
     */
    protected static <T> T unmarshall(String response, Class<T> cls)
    {

        if (response == null || response.equals("") || cls == null)
        {
            return null;
        }

        T unmarshalledObject = null;

        try
        {
            // A new Gson is created on every call with default settings, so JSON field names must
            // match the target class's field names.
            Gson gson = new Gson();
            unmarshalledObject = gson.fromJson(response, cls);
        }
        catch (Exception e)
        {
            // Any exception from parsing is logged under this tag and swallowed;
            // unmarshalledObject stays null.
            Log.e("LoginWebserviceDataWrap", "unmarshall::Ex", e);
        }

        return unmarshalledObject;
    }
}
