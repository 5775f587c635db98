// Part of the backend stand-in (see BackendStandIn): its data. Foods come from foods.json beside
// it; users (with their abilities), access tokens, samples, friendships, consents and settings live in memory.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

public final class Store {

    public static final class User {
        public final long id;
        public String email;
        public String password;
        public String provider = "dradatro";
        public String providerUserId;
        public JsonObject data = new JsonObject();
        public String avatarUrl;
        /** The avatar the user uploaded, served at avatarUrl. */
        public byte[] avatar;
        public final List<JsonObject> consents = new ArrayList<>();
        /** The abilities (of ABILITIES) the backend grants this user. */
        public final Set<String> abilities = new HashSet<>();

        User(long id) {
            this.id = id;
        }
    }

    public static final class Friendship {
        public final String id;
        public final long initiatorId;
        public final long receiverId;
        public String status = "pending";
        public long createdAt;
        public long updatedAt;
        public Long deletedAt;

        Friendship(String id, long initiatorId, long receiverId, long now) {
            this.id = id;
            this.initiatorId = initiatorId;
            this.receiverId = receiverId;
            this.createdAt = now;
            this.updatedAt = now;
        }
    }

    /** The abilities users/me answers for each user, true for those the user is granted. */
    static final String[] ABILITIES = {"canSeeNewsFeed", "canSeeNotificationInbox"};

    final String baseUrl;
    final List<JsonObject> foods = new ArrayList<>();
    final Map<String, JsonObject> servings = new HashMap<>();
    final Map<String, JsonObject> foodOfServing = new HashMap<>();
    public final Map<Long, User> users = new LinkedHashMap<>();
    public final Map<String, Long> tokens = new HashMap<>();
    /** Samples by user id, then sample id. */
    public final Map<Long, Map<String, JsonObject>> samples = new HashMap<>();
    public final Map<String, Friendship> friendships = new LinkedHashMap<>();
    public final Map<String, Boolean> resetPasswordRequests = new LinkedHashMap<>();
    public final List<JsonObject> socialPosts = new ArrayList<>();
    /** Provider access tokens with their account, and one-time codes with their token (providerSignIn). */
    final Map<String, JsonObject> providerTokens = new HashMap<>();
    final Map<String, String> providerCodes = new HashMap<>();
    /** The app secret requests are signed with; null leaves signatures unchecked. */
    public volatile String appSecret;
    /** Rate limit: at most rateLimitMax requests per client in rateLimitWindowMillis; 0 means none. */
    public volatile int rateLimitMax;
    public volatile long rateLimitWindowMillis = 60000;
    final Map<String, List<Long>> requestTimes = new HashMap<>();
    private final AtomicLong nextUserId = new AtomicLong(100);
    private final AtomicLong nextId = new AtomicLong(1);
    private final SecureRandom random = new SecureRandom();

    Store(String baseUrl) {
        this.baseUrl = baseUrl;
        JsonObject root = Json.GSON.fromJson(new InputStreamReader(Store.class.getResourceAsStream("foods.json"), StandardCharsets.UTF_8), JsonObject.class);
        for (JsonElement element : root.getAsJsonArray("foods")) {
            JsonObject food = element.getAsJsonObject();
            foods.add(food);
            for (JsonElement serving : food.getAsJsonArray("servings")) {
                servings.put(Json.str(serving.getAsJsonObject(), "id"), serving.getAsJsonObject());
                foodOfServing.put(Json.str(serving.getAsJsonObject(), "id"), food);
            }
        }
    }

    /** A new user named firstName who has a friendship (status) with userId, last changed at updatedAt. */
    public synchronized Friendship addFriend(long userId, String firstName, String status, boolean userInitiated, long updatedAt) {
        User friend = addUser(firstName.toLowerCase() + "@friends.example", "secret1");
        friend.data.addProperty("firstName", firstName);
        Friendship friendship = userInitiated ? new Friendship(newId("fs"), userId, friend.id, updatedAt) : new Friendship(newId("fs"), friend.id, userId, updatedAt);
        friendship.status = status;
        friendships.put(friendship.id, friendship);
        return friendship;
    }

    synchronized User addUser(String email, String password) {
        User user = new User(nextUserId.incrementAndGet());
        user.email = email;
        user.password = password;
        users.put(user.id, user);
        return user;
    }

    synchronized User userByEmail(String email) {
        for (User user : users.values()) {
            if (email != null && email.equalsIgnoreCase(user.email)) {
                return user;
            }
        }
        return null;
    }

    synchronized User userByProvider(String provider, String providerUserId) {
        for (User user : users.values()) {
            if (provider.equals(user.provider) && providerUserId.equals(user.providerUserId)) {
                return user;
            }
        }
        return null;
    }

    /**
     * A sign-in at a provider whose API the stand-in also answers (Facebook's Graph "me", WeChat's
     * OAuth code exchange and user info, Google's id token): keeps the account's profile (JSON: its
     * "id" and the provider's own fields) and returns the access token the provider's login hands the app.
     */
    public synchronized String providerSignIn(String provider, String profile) {
        String token = provider + "-" + newId("tok") + "-" + random.nextInt(1 << 30);
        JsonObject account = Json.parse(profile);
        account.addProperty("provider", provider);
        providerTokens.put(token, account);
        return token;
    }

    /** The one-time code of an OAuth code flow (WeChat) for a provider access token. */
    public synchronized String providerCode(String token) {
        String code = newId("code") + "-" + random.nextInt(1 << 30);
        providerCodes.put(code, token);
        return code;
    }

    /** Exchanges a one-time code for its access token; null for an unknown or used code. */
    synchronized String providerTokenOfCode(String code) {
        return code == null ? null : providerCodes.remove(code);
    }

    /** The provider account of an access token, or null. */
    synchronized JsonObject providerAccount(String token) {
        return token == null ? null : providerTokens.get(token);
    }

    /** A user of the app who signed up with a provider account (providerUserId: the account's id). */
    public synchronized User addProviderUser(String provider, String providerUserId, String email) {
        User user = addUser(email, null);
        user.provider = provider;
        user.providerUserId = providerUserId;
        return user;
    }

    synchronized String issueToken(User user) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        tokens.put(token.toString(), user.id);
        return token.toString();
    }

    synchronized User userOfToken(String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer ")) {
            return null;
        }
        Long id = tokens.get(authorization.substring("Bearer ".length()));
        return id == null ? null : users.get(id);
    }

    String newId(String prefix) {
        return prefix + nextId.incrementAndGet();
    }

    /** Records a request of the client and says how many ms it must wait, or 0 when it may go on. */
    synchronized long rateLimitWait(String client, long now) {
        if (rateLimitMax <= 0) {
            return 0;
        }
        List<Long> times = requestTimes.computeIfAbsent(client, k -> new ArrayList<>());
        times.removeIf(t -> t <= now - rateLimitWindowMillis);
        if (times.size() >= rateLimitMax) {
            return times.get(0) + rateLimitWindowMillis - now;
        }
        times.add(now);
        return 0;
    }

    JsonArray foodsArray() {
        JsonArray array = new JsonArray();
        foods.forEach(array::add);
        return array;
    }
}
