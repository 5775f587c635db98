package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dradatro.android.network.base.exceptions.ApiDeprecatedException;
import com.dradatro.android.network.base.exceptions.RateLimitException;
import com.dradatro.android.network.base.exceptions.UnauthorizedException;
import com.dradatro.android.network.nutrition.NutritionCommunication;
import com.dradatro.android.network.nutrition.domain.response.FoodSearchResponse;

import java.io.File;
import java.io.IOException;
import java.net.ConnectException;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.Cookie;
import okhttp3.HttpUrl;
import stubs.server.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class NetworkLayerTest {
    private String base;

    @Before
    public void startServer() throws IOException {
        base = BackendStandIn.start();
    }

    @After
    public void resetLimits() {
        // A limit left at 1 by rateLimitGivesRetryAfter would refuse requests in later tests that
        // share the static store.
        BackendStandIn.store().rateLimitMax = 0;
    }

    private static NetworkConfiguration config(final String url) {
        // With no token and no user id, requests go out unauthenticated; missingTokenIs401 depends
        // on this.
        return config(url, null, null);
    }

    private static NetworkConfiguration config(final String url, final String token, final String userId) {
        // Every setting other than the URL, token and user id is null or false: no bookmarks, no
        // request settings and no logging.
        return new NetworkConfiguration() {
            public List<HostMapping> getBookmarks() { return null; }
            public String getAccessToken() { return token; }
            public boolean isLoggingEnabled() { return false; }
            public String getUrl() { return url; }
            public RequestConfiguration getSettings() { return null; }
            public String getUserId() { return userId; }
        };
    }

    private NutritionCommunication nutrition() {
        return new NutritionCommunication(config(base + "/"));
    }

    /**
     * The helper returns the cause when the RuntimeException has one, otherwise the exception
     * itself. For example, a checked ConnectException that blockingGet wraps in a RuntimeException
     * comes back as the ConnectException. If the call succeeds, fail throws, and the null return
     * is never reached. Errors that are not RuntimeExceptions propagate.
     */
    private static Throwable failure(Runnable call) {
        try {
            call.run();
        } catch (RuntimeException e) {
            return e.getCause() != null ? e.getCause() : e;
        }
        fail("no error");
        return null;
    }

    @Test
    public void foodSearchComesBackThroughTheAppSerializers() {
        // This asks for page 1 of "apple" in AT and converts the answer with the app's own types.
        FoodSearchResponse response = nutrition().getCommunicationInterface().searchFoodV1("apple", "AT", 1).blockingGet().toFoodSearchResponse();
        assertEquals(2, response.getOverallCount());
        assertEquals("1001", response.getFoodSearchResults().get(0).getFoodId());
        // The next-page URL carries page[number]=2, percent-encoded.
        assertTrue(response.getNextUrl().contains("page%5Bnumber%5D=2"));
    }

    @Test
    public void missingTokenIs401() {
        assertTrue(failure(() -> nutrition().getCommunicationInterface().getFoodSuggestionsV1(7, "breakfast", "en").blockingGet()) instanceof UnauthorizedException);
    }

    @Test
    public void retiredApiVersionIs410() {
        // The retired v0 path is answered with 410, which maps to ApiDeprecatedException.
        assertTrue(failure(() -> nutrition().getCommunicationInterface().searchFood(base + "/nutrition/v0/food_search_results").blockingGet()) instanceof ApiDeprecatedException);
    }

    @Test
    public void rateLimitGivesRetryAfter() {
        // The limit allows a single request.
        BackendStandIn.store().rateLimitMax = 1;
        // the first request may already be refused: the app's own start-up requests count too
        try {
            // This first attempt may already be refused, so its failure is ignored.
            nutrition().getCommunicationInterface().searchFoodV1("milk", "AT", 5).blockingGet();
        } catch (RuntimeException alreadyLimited) {
            // then the second is refused too
        }
        Throwable error = failure(() -> nutrition().getCommunicationInterface().searchFoodV1("milk", "AT", 5).blockingGet());
        // If the error is not a RateLimitException, the cast throws and the test fails.
        assertTrue(((RateLimitException) error).getRetryAfterMillis() > 0);
    }

    @Test
    public void aLaterCookieOfTheHostKeepsTheSessionCookie() {
        HttpUrl url = HttpUrl.get(base + "/");
        ServiceCookieJar jar = ServiceCookieJar.getInstance();
        // The two cookies have different names on the same host, so the second must not replace
        // the first.
        jar.saveFromResponse(url, Collections.singletonList(Cookie.parse(url, "session=abc")));
        jar.saveFromResponse(url, Collections.singletonList(Cookie.parse(url, "lang=de")));
        List<Cookie> sent = jar.loadForRequest(url);
        // The cookies are removed after loadForRequest, so the singleton jar is left empty for
        // other tests while the list already read still holds both.
        jar.removeCookies(url.host());
        assertEquals(2, sent.size());
    }

    @Test
    public void aUsersSampleAnswersAreCachedInTheAppCacheFolder() throws IOException {
        long user = BackendStandIn.store().addFriend(1L, "Cleo", "accepted", true, 0L).receiverId;
        BackendStandIn.store().tokens.put("token-cache", user);
        // This user has both a token and an id, unlike the default config.
        SampleCommunication samples = new SampleCommunication(config(base + "/", "token-cache", String.valueOf(user)));
        // This is a synchronous call for the user's samples with no cursor and no extra
        // parameters.
        assertTrue(samples.getSamplesV2(user, null, Collections.<String, String>emptyMap()).execute().isSuccessful());
        // The cache lives under the app cache dir in <user>/SampleCommunication, and the journal
        // file shows that the cache was written there.
        assertTrue(new File(RuntimeEnvironment.getApplication().getCacheDir(), user + "/SampleCommunication/journal").exists());
    }

    @Test
    public void noNetworkFailsTheCall() {
        // Nothing listens on port 1 of loopback, so the connection is refused; failure unwraps
        // this to the ConnectException.
        NutritionCommunication offline = new NutritionCommunication(config("http://127.0.0.1:1/"));
        assertTrue(failure(() -> offline.getCommunicationInterface().searchFoodV1("apple", "AT", 5).blockingGet()) instanceof ConnectException);
    }
}
