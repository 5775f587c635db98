// Part of the backend stand-in (see BackendStandIn): answers each request from the Store.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import stubs.server.BackendStandIn.Answer;
import stubs.server.BackendStandIn.Received;
import stubs.server.Store.Friendship;
import stubs.server.Store.User;

/**
 * Answers each request that BackendStandIn receives, reading and changing the shared Store to act
 * as the app's backend. route first resolves the caller from the Authorization header and
 * rate-limits by user id or "anonymous"; a wait in milliseconds becomes a Retry-After in whole
 * seconds rounded up, so a 1 ms wait gives 1. When an app secret is set and X-Auth-Token is
 * present, that token must equal sign of X-App-Key, the secret and X-Date; otherwise the answer is
 * 403. The path then picks a handler: the sign-in providers, the legacy web services, the
 * versioned API families (410 for an unlisted version), the RNA archive, an uploaded avatar, or
 * 404. route sets the request and user fields that every helper reads, so the helpers only work
 * inside a route call.
 */
final class Router {
    /** API versions served per family; another version of a known family is gone (410). */
    private static final Map<String, List<String>> SERVED = new HashMap<>();
    static {
        SERVED.put("nutrition", Arrays.asList("v1"));
        SERVED.put("samples", Arrays.asList("v2", "v3"));
        SERVED.put("social", Arrays.asList("v1"));
        SERVED.put("users", Arrays.asList("v1", "v2"));
        SERVED.put("assets", Arrays.asList("v3", "v4"));
    }
    private static final Pattern VERSIONED = Pattern.compile("^/([a-z]+)/(v\\d+)(/.*)$");
    private static final String RNA_VERSION = "16.0.0";

    private final Store store;
    private Received request;
    private User user;

    Router(Store store) {
        this.store = store;
    }

    Answer route(Received request) throws Exception {
        this.request = request;
        this.user = store.userOfToken(request.header("Authorization"));
        String client = user != null ? "user-" + user.id : "anonymous";
        long wait = store.rateLimitWait(client, System.currentTimeMillis());
        if (wait > 0) {
            Answer answer = new Answer(429, Json.errors("429", "too_many_requests", "rate limit reached"));
            answer.headers.put("Retry-After", String.valueOf((wait + 999) / 1000));
            return answer;
        }
        String token = request.header("X-Auth-Token");
        if (store.appSecret != null && token != null && !token.equals(sign(request.header("X-App-Key"), store.appSecret, request.header("X-Date")))) {
            return new Answer(403, Json.errors("403", "invalid_signature", "X-Auth-Token does not match X-Date"));
        }
        String path = request.path;
        if (path.startsWith("/graph.facebook.com/") || path.startsWith("/api.weixin.qq.com/") || path.startsWith("/v1/wechat_oauth2/")) {
            return providers(path);
        }
        if (path.startsWith(BackendStandIn.WEB_SERVICES_PATH + "/")) {
            return legacy(path.substring(BackendStandIn.WEB_SERVICES_PATH.length() + 1));
        }
        Matcher m = VERSIONED.matcher(path);
        if (m.matches() && SERVED.containsKey(m.group(1))) {
            if (!SERVED.get(m.group(1)).contains(m.group(2))) {
                return new Answer(410, Json.errors("410", "api_deprecated", m.group(1) + " " + m.group(2) + " is no longer served"));
            }
            switch (m.group(1)) {
                case "nutrition": return nutrition(m.group(3));
                case "samples": return samples(m.group(2), m.group(3));
                case "social": return social(m.group(3));
                case "users": return users(m.group(3));
                default: return assets(m.group(3));
            }
        }
        if (path.equals("/assets/rna/" + RNA_VERSION + ".zip")) {
            return rnaZip();
        }
        // an uploaded avatar, as it was sent (the app's image loader asks without a token)
        String[] g = new String[1];
        User owner = is("GET", path, "/avatars/(\\d+)\\.jpg", g) ? store.users.get(Long.valueOf(g[0])) : null;
        if (owner != null && owner.avatar != null) {
            return new Answer(200, owner.avatar, "image/jpeg");
        }
        return notFound();
    }

    static String sign(String appKey, String secret, String date) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA1").digest(("--" + appKey + "--" + secret + "--" + date + "--").getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private static Answer notFound() {
        return new Answer(404, Json.errors("404", "not_found", "no such resource"));
    }

    private static Answer unauthorized() {
        return new Answer(401, Json.errors("401", "unauthorized", "missing or invalid access token"));
    }

    /** A login with a wrong password or an unknown email: the app reads 402 as a failed login (LoginResponseHandler). */
    private static Answer loginFailed() {
        return new Answer(402, Json.errors("402", "login_failed", "wrong email or password"));
    }

    private static Answer ok(JsonElement body) {
        return new Answer(200, body.toString());
    }

    private boolean is(String method, String path, String pattern, String[] groups) {
        if (!request.method.equals(method)) {
            return false;
        }
        Matcher m = Pattern.compile(pattern).matcher(path);
        if (!m.matches()) {
            return false;
        }
        for (int i = 0; i < groups.length && i < m.groupCount(); i++) {
            groups[i] = m.group(i + 1);
        }
        return true;
    }

    // ---- the sign-in providers' APIs (Facebook Graph, WeChat) and the backend's WeChat code exchange ----

    private Answer providers(String path) {
        String[] g = new String[1];
        if (is("GET", path, "/graph.facebook.com/v[\\d.]+/me", g)) {
            JsonObject account = store.providerAccount(request.query.get("access_token"));
            if (account == null || !"facebook".equals(Json.str(account, "provider"))) {
                JsonObject error = new JsonObject();
                error.addProperty("message", "Invalid OAuth access token.");
                error.addProperty("type", "OAuthException");
                error.addProperty("code", 190);
                JsonObject answer = new JsonObject();
                answer.add("error", error);
                return new Answer(400, answer.toString());
            }
            JsonObject me = new JsonObject();
            // Without a fields parameter this stub returns only id, while Facebook's Graph API /me
            // gives id and name by default.
            for (String field : request.query.getOrDefault("fields", "id").split(",")) {
                if (account.has(field)) {
                    me.add(field, account.get(field));
                }
            }
            return ok(me);
        }
        if (is("GET", path, "/v1/wechat_oauth2/sns/oauth2/access_token", g)) {
            String token = store.providerTokenOfCode(request.query.get("code"));
            JsonObject account = store.providerAccount(token);
            if (account == null || !"wechat".equals(Json.str(account, "provider"))) {
                return ok(weChatError(40029, "invalid code"));
            }
            // The WeChat code exchange here leaves out refresh_token, which WeChat's own
            // sns/oauth2/access_token answer includes beside access_token, expires_in, openid and
            // scope.
            JsonObject answer = new JsonObject();
            answer.addProperty("access_token", token);
            answer.addProperty("expires_in", 7200);
            answer.addProperty("openid", Json.str(account, "id"));
            answer.addProperty("scope", "snsapi_userinfo");
            return ok(answer);
        }
        if (is("GET", path, "/api.weixin.qq.com/sns/userinfo", g)) {
            JsonObject account = store.providerAccount(request.query.get("access_token"));
            if (account == null || !"wechat".equals(Json.str(account, "provider")) || !Json.str(account, "id").equals(request.query.get("openid"))) {
                return ok(weChatError(40001, "invalid credential, access_token is invalid or not latest"));
            }
            JsonObject info = account.deepCopy();
            info.remove("provider");
            info.add("openid", info.remove("id"));
            return ok(info);
        }
        return notFound();
    }

    private static JsonObject weChatError(int code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("errcode", code);
        error.addProperty("errmsg", message);
        return error;
    }

    /** The provider user id of a token a provider issued (providerSignIn), or the token itself when no provider issued it. */
    private String providerUserId(String provider, String token) {
        JsonObject account = store.providerAccount(token);
        return account != null && provider.equals(Json.str(account, "provider")) ? Json.str(account, "id") : token;
    }

    // ---- legacy web services API (camelCase JSON) ----

    private Answer legacy(String path) throws Exception {
        JsonObject body = Json.parse(request.body);
        String[] g = new String[2];
        if (is("POST", path, "auth/register", g)) {
            String email = Json.str(body, "email");
            if (email == null || store.userByEmail(email) != null) {
                return new Answer(460, Json.errors("460", "user_exists", "an account exists for " + email));
            }
            User created = store.addUser(email, Json.str(body, "password"));
            if (Json.str(body, "accessToken") != null) {
                created.provider = "facebook";
                created.providerUserId = providerUserId("facebook", Json.str(body, "accessToken"));
            }
            if (body.has("userData") && body.get("userData").isJsonObject()) {
                created.data = body.getAsJsonObject("userData");
            }
            return ok(loginAnswer(created));
        }
        if (is("POST", path, "auth/login", g)) {
            User found = store.userByEmail(Json.str(body, "email"));
            if (found == null || found.password == null || !found.password.equals(Json.str(body, "password"))) {
                return loginFailed();
            }
            return ok(loginAnswer(found));
        }
        if (is("POST", path, "auth/login/facebook", g)) {
            User found = store.userByProvider("facebook", String.valueOf(providerUserId("facebook", Json.str(body, "accessToken"))));
            return found == null ? notFound() : ok(loginAnswer(found));
        }
        if (is("POST", path, "auth/v2/login/([a-z_]+)", g)) {
            return loginV2(g[0], body);
        }
        if (is("POST", path, "auth/logout", g)) {
            String authorization = request.header("Authorization");
            if (authorization != null && authorization.startsWith("Bearer ")) {
                synchronized (store) {
                    store.tokens.remove(authorization.substring(7));
                }
            }
            return new Answer(200, (String) null);
        }
        if (is("POST", path, "auth/reset_password", g)) {
            String email = Json.str(body, "email");
            if (store.userByEmail(email) == null) {
                return notFound();
            }
            store.resetPasswordRequests.put(email, true);
            return new Answer(200, (String) null);
        }
        if (is("POST", path, "auth/check_user_exist", g)) {
            boolean exists = store.userByEmail(Json.str(body, "email")) != null
                    || (Json.str(body, "fbUserId") != null && store.userByProvider("facebook", Json.str(body, "fbUserId")) != null)
                    || (Json.str(body, "wechatUserId") != null && store.userByProvider("wechat", Json.str(body, "wechatUserId")) != null);
            JsonObject answer = new JsonObject();
            answer.addProperty("exists", exists);
            return ok(answer);
        }
        if (is("GET", path, "settings/apps", g)) {
            JsonObject settings = new JsonObject();
            settings.addProperty("usersMeRequestGuardInterval", 10);
            settings.addProperty("rnaCheckGuardInterval", 3600);
            settings.addProperty("showRateDialog", true);
            settings.addProperty("loginRequiredForPromoCode", true);
            // the app applies the live tracking settings unconditionally (RtRemoteSettings)
            JsonObject liveTracking = new JsonObject();
            liveTracking.addProperty("maxNumberOfLocations", 15);
            liveTracking.addProperty("updateInterval", 30);
            settings.add("liveTracking", liveTracking);
            return ok(settings);
        }
        if (user == null) {
            return unauthorized();
        }
        if (is("POST", path, "users/me", g)) {
            JsonObject me = new JsonObject();
            // MeResponse: userInfo holds the user data and settings
            JsonObject userInfo = new JsonObject();
            userInfo.add("userData", userData(user));
            userInfo.add("userSettings", new JsonObject());
            me.add("userInfo", userInfo);
            JsonObject abilities = new JsonObject();
            for (String ability : Store.ABILITIES) {
                abilities.addProperty(ability, user.abilities.contains(ability));
            }
            me.add("abilities", abilities);
            me.add("notifications", new JsonArray());
            return ok(me);
        }
        if (is("POST", path, "users/email_confirmation/(.+)", g)) {
            return store.userByEmail(java.net.URLDecoder.decode(g[0], "UTF-8")) == null ? notFound() : new Answer(200, (String) null);
        }
        if (is("POST", path, "users/(\\d+)/avatar", g)) {
            if (Long.parseLong(g[0]) != user.id) {
                return new Answer(403, Json.errors("403", "forbidden", "not your avatar"));
            }
            user.avatar = request.file;
            user.avatarUrl = store.baseUrl + "/avatars/" + user.id + ".jpg?size=" + request.header("x-stand-in-upload-size");
            JsonObject answer = new JsonObject();
            answer.addProperty("avatarUrl", user.avatarUrl);
            return ok(answer);
        }
        if (is("POST", path, "users/(\\d+)", g)) {
            if (Long.parseLong(g[0]) != user.id) {
                return new Answer(403, Json.errors("403", "forbidden", "not your user"));
            }
            for (Map.Entry<String, JsonElement> field : body.entrySet()) {
                user.data.add(field.getKey(), field.getValue());
            }
            return new Answer(200, (String) null);
        }
        if (is("POST", path, "payment/v2/purchases", g)) {
            // No store receipt reaches the stand-in, so no purchase is ever verified as paid.
            JsonObject data = new JsonObject();
            data.add("id", JsonNull.INSTANCE);
            data.addProperty("status", "not_paid");
            JsonObject answer = new JsonObject();
            answer.add("data", data);
            return new Answer(402, answer.toString());
        }
        if (is("POST", path, "sessions/([^/]+)/social_media_posts", g)) {
            body.addProperty("sessionId", g[0]);
            store.socialPosts.add(body);
            JsonObject facebook = new JsonObject();
            facebook.addProperty("url", store.baseUrl + "/posts/" + store.socialPosts.size());
            // the Facebook post the app shares by its link (SocialMediaPostResponse.post)
            JsonObject post = new JsonObject();
            post.addProperty("message", "shared session " + g[0]);
            post.addProperty("link", store.baseUrl + "/posts/" + store.socialPosts.size());
            facebook.add("post", post);
            JsonObject answer = new JsonObject();
            answer.addProperty("generalShareMessage", "shared session " + g[0]);
            answer.add("facebook", facebook);
            JsonObject twitter = new JsonObject();
            twitter.addProperty("message", "shared session " + g[0] + " " + store.baseUrl + "/posts/" + store.socialPosts.size());
            answer.add("twitter", twitter);
            JsonObject gplus = new JsonObject();
            gplus.addProperty("message", "shared session " + g[0]);
            gplus.addProperty("url", store.baseUrl + "/posts/" + store.socialPosts.size());
            answer.add("gplus", gplus);
            return ok(answer);
        }
        return notFound();
    }

    private Answer loginV2(String provider, JsonObject body) {
        JsonObject me = body.has("me") && body.get("me").isJsonObject() ? body.getAsJsonObject("me") : null;
        User found;
        boolean created = false;
        if ("dradatro".equals(provider)) {
            found = store.userByEmail(Json.str(body, "username"));
            if (found != null && (found.password == null || !found.password.equals(Json.str(body, "password")))) {
                return loginFailed();
            }
            if (found == null) {
                if (me == null || Json.str(body, "password") == null) {
                    return loginFailed();
                }
                found = store.addUser(Json.str(body, "username"), Json.str(body, "password"));
                created = true;
            }
        } else {
            // A token a sign-in provider issued stands for its account's id (any other token for itself).
            String providerUserId = providerUserId(provider, Json.str(body, "password"));
            if (providerUserId == null) {
                return unauthorized();
            }
            found = store.userByProvider(provider, providerUserId);
            if (found == null) {
                found = store.addUser(me == null ? null : Json.str(me, "email"), null);
                found.provider = provider;
                found.providerUserId = providerUserId;
                created = true;
            }
        }
        if (me != null && created) {
            for (Map.Entry<String, JsonElement> field : me.entrySet()) {
                found.data.add(field.getKey(), field.getValue());
            }
            // the request's birthday is a date (yyyy-MM-dd), the user's a time in ms
            if (Json.str(me, "birthday") != null) {
                found.data.addProperty("birthday", java.time.LocalDate.parse(Json.str(me, "birthday")).atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli());
            }
        }
        // a new user of a Google sign-in: the email and names the id token's claims give, where the request has none
        JsonObject claims = created && "google".equals(provider) ? store.providerAccount(Json.str(body, "password")) : null;
        if (claims != null && "google".equals(Json.str(claims, "provider"))) {
            found.email = found.email != null ? found.email : Json.str(claims, "email");
            String[][] names = {{"firstName", "given_name"}, {"lastName", "family_name"}};
            for (String[] name : names) {
                if (Json.str(found.data, name[0]) == null || Json.str(found.data, name[0]).isEmpty()) {
                    found.data.addProperty(name[0], Json.str(claims, name[1]));
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("accessToken", store.issueToken(found));
        answer.addProperty("tokenType", "bearer");
        answer.add("me", userData(found));
        // registered: the user is new, made by this call
        answer.getAsJsonObject("me").addProperty("registered", created);
        return ok(answer);
    }

    private JsonObject loginAnswer(User found) {
        JsonObject answer = new JsonObject();
        answer.addProperty("userId", found.id);
        answer.addProperty("accessToken", store.issueToken(found));
        answer.addProperty("uidt", "uidt-" + found.id);
        return answer;
    }

    private JsonObject userData(User found) {
        JsonObject data = found.data.deepCopy();
        data.addProperty("id", found.id);
        data.addProperty("email", found.email);
        data.addProperty("uidt", "uidt-" + found.id);
        data.addProperty("membershipStatus", "basic");
        data.addProperty("registered", true);
        if (!data.has("isEmailConfirmed")) {
            data.addProperty("isEmailConfirmed", false);
        }
        data.addProperty("emailValid", found.email != null && found.email.contains("@"));
        if (found.avatarUrl != null) {
            data.addProperty("avatarUrl", found.avatarUrl);
        }
        return data;
    }

    // ---- nutrition ----

    private Answer nutrition(String path) {
        String[] g = new String[1];
        List<String> languages = languages();
        if (is("GET", path, "/food_search_results", g)) {
            String query = request.query.getOrDefault("filter[query]", "").toLowerCase(Locale.ROOT);
            int size = intParam("page[size]", 20);
            int number = intParam("page[number]", 1);
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject food : store.foods) {
                for (Map.Entry<String, JsonElement> name : food.getAsJsonObject("name").entrySet()) {
                    if (name.getValue().getAsString().toLowerCase(Locale.ROOT).contains(query)) {
                        hits.add(food);
                        break;
                    }
                }
            }
            JsonArray data = new JsonArray();
            for (int i = (number - 1) * size; i < Math.min(hits.size(), number * size); i++) {
                JsonObject food = hits.get(i);
                JsonObject serving = food.getAsJsonArray("servings").get(0).getAsJsonObject();
                String servingId = Json.str(serving, "id");
                String language = pick(food.getAsJsonObject("name"), languages);
                JsonObject attributes = new JsonObject();
                attributes.addProperty("name", Json.str(food.getAsJsonObject("name"), language));
                attributes.addProperty("brand", Json.str(food, "brand"));
                attributes.addProperty("language", language);
                JsonObject hit = Json.resource("food_search_result", Json.str(food, "id") + "_" + servingId, attributes);
                Json.relate(hit, "food", Json.ref("food", Json.str(food, "id")), null);
                Json.relate(hit, "serving", Json.ref("serving", servingId), store.baseUrl + "/nutrition/v1/servings/" + servingId + "/food");
                data.add(hit);
            }
            JsonObject document = Json.document(data);
            JsonObject meta = new JsonObject();
            meta.addProperty("overall_count", hits.size());
            meta.addProperty("search_algorithm_version", "stand-in-1");
            document.add("meta", meta);
            JsonObject links = new JsonObject();
            if (number * size < hits.size()) {
                links.addProperty("next", store.baseUrl + "/nutrition/v1/food_search_results?filter%5Bquery%5D=" + encode(query) + "&page%5Bsize%5D=" + size + "&page%5Bnumber%5D=" + (number + 1));
            }
            document.add("links", links);
            return ok(document);
        }
        if (is("GET", path, "/servings/([^/]+)/food", g)) {
            JsonObject food = store.foodOfServing.get(g[0]);
            return food == null ? notFound() : ok(foodDocument(food == null ? new ArrayList<>() : java.util.Collections.singletonList(food)));
        }
        if (is("GET", path, "/foods", g)) {
            String barcode = request.query.get("filter[barcode]");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject food : store.foods) {
                for (JsonElement code : food.getAsJsonArray("barcodes")) {
                    if (code.getAsString().equals(barcode)) {
                        found.add(food);
                    }
                }
            }
            return ok(foodDocument(found));
        }
        if (is("GET", path, "/users/(\\d+)/food_tracking_suggestions", g)) {
            if (user == null || user.id != Long.parseLong(g[0])) {
                return unauthorized();
            }
            return ok(suggestions(request.query.get("filter[meal_type]"), languages));
        }
        return notFound();
    }

    private List<String> languages() {
        List<String> languages = new ArrayList<>();
        String header = request.query.containsKey("filter[languages]") ? request.query.get("filter[languages]") : request.header("Accept-Language");
        if (header != null) {
            for (String language : header.split(",")) {
                if (!language.trim().isEmpty()) {
                    languages.add(language.trim().split("[-;]")[0]);
                }
            }
        }
        languages.add("en");
        return languages;
    }

    private static String pick(JsonObject byLanguage, List<String> languages) {
        for (String language : languages) {
            if (byLanguage.has(language)) {
                return language;
            }
        }
        return byLanguage.keySet().iterator().next();
    }

    private JsonObject foodDocument(List<JsonObject> foods) {
        JsonArray data = new JsonArray();
        JsonArray included = new JsonArray();
        for (JsonObject food : foods) {
            JsonObject attributes = new JsonObject();
            attributes.add("name", food.get("name"));
            attributes.addProperty("brand", Json.str(food, "brand"));
            attributes.add("barcodes", food.get("barcodes"));
            JsonObject resource = Json.resource("food", Json.str(food, "id"), attributes);
            JsonArray refs = new JsonArray();
            for (JsonElement element : food.getAsJsonArray("servings")) {
                JsonObject serving = element.getAsJsonObject();
                refs.add(Json.ref("serving", Json.str(serving, "id")));
                JsonObject servingAttributes = new JsonObject();
                servingAttributes.add("unit", serving.get("unit"));
                servingAttributes.add("unit_amount", serving.get("unit_amount"));
                servingAttributes.add("nutrients", serving.get("nutrients"));
                included.add(Json.resource("serving", Json.str(serving, "id"), servingAttributes));
            }
            Json.relate(resource, "servings", refs, null);
            Json.relate(resource, "default_serving", refs.get(0), null);
            data.add(resource);
        }
        JsonObject document = Json.document(data);
        document.add("included", included);
        return document;
    }

    /** The foods the user tracked most often for the meal type, from the consumption samples. */
    private JsonObject suggestions(String mealType, List<String> languages) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        synchronized (store) {
            for (JsonObject sample : store.samples.getOrDefault(user.id, new HashMap<>()).values()) {
                JsonObject attributes = sample.getAsJsonObject("attributes");
                String servingId = relatedId(sample, "consumable");
                if ("consumption_sample".equals(Json.str(sample, "type")) && attributes != null && Json.str(attributes, "deleted_at") == null
                        && servingId != null && store.servings.containsKey(servingId)
                        && (mealType == null || mealType.equals(Json.str(attributes, "meal_type")))) {
                    counts.merge(servingId, 1, Integer::sum);
                }
            }
        }
        List<Map.Entry<String, Integer>> ranked = new ArrayList<>(counts.entrySet());
        ranked.sort((a, b) -> b.getValue() - a.getValue());
        JsonArray data = new JsonArray();
        for (Map.Entry<String, Integer> entry : ranked.subList(0, Math.min(10, ranked.size()))) {
            JsonObject serving = store.servings.get(entry.getKey());
            JsonObject food = store.foodOfServing.get(entry.getKey());
            String language = pick(food.getAsJsonObject("name"), languages);
            JsonObject attributes = new JsonObject();
            attributes.addProperty("name", Json.str(food.getAsJsonObject("name"), language));
            attributes.addProperty("brand", Json.str(food, "brand"));
            attributes.add("unit_amount", serving.get("unit_amount"));
            attributes.addProperty("unit", Json.str(serving.getAsJsonObject("unit"), pick(serving.getAsJsonObject("unit"), languages)));
            attributes.add("calories", serving.getAsJsonObject("nutrients").get("calories"));
            attributes.addProperty("language", language);
            JsonObject suggestion = Json.resource("food_tracking_suggestion", "suggestion_" + entry.getKey(), attributes);
            Json.relate(suggestion, "suggested_entity", Json.ref("serving", entry.getKey()), store.baseUrl + "/nutrition/v1/servings/" + entry.getKey() + "/food");
            Json.relate(suggestion, "food", Json.ref("food", Json.str(food, "id")), null);
            Json.relate(suggestion, "receiver", Json.ref("user", String.valueOf(user.id)), null);
            data.add(suggestion);
        }
        JsonObject document = Json.document(data);
        JsonObject meta = new JsonObject();
        meta.addProperty("overall_count", data.size());
        meta.addProperty("suggestion_algorithm_version", "stand-in-1");
        document.add("meta", meta);
        return document;
    }

    private static String relatedId(JsonObject resource, String relationship) {
        JsonObject relationships = resource.getAsJsonObject("relationships");
        JsonElement related = relationships == null ? null : relationships.get(relationship);
        if (related == null || !related.isJsonObject() || !related.getAsJsonObject().has("data")) {
            return null;
        }
        JsonElement data = related.getAsJsonObject().get("data");
        if (data.isJsonArray()) {
            data = data.getAsJsonArray().size() == 0 ? null : data.getAsJsonArray().get(0);
        }
        return data == null || !data.isJsonObject() ? null : Json.str(data.getAsJsonObject(), "id");
    }

    private int intParam(String name, int fallback) {
        try {
            return Integer.parseInt(request.query.get(name));
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static String encode(String text) {
        try {
            return java.net.URLEncoder.encode(text, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- samples ----

    private Answer samples(String version, String path) {
        String[] g = new String[1];
        if (!path.matches("/users/\\d+/samples.*")) {
            return notFound();
        }
        long userId = Long.parseLong(path.replaceAll("^/users/(\\d+)/.*$", "$1"));
        if (user == null || user.id != userId) {
            return unauthorized();
        }
        Map<String, JsonObject> own;
        synchronized (store) {
            own = store.samples.computeIfAbsent(userId, k -> new LinkedHashMap<>());
        }
        if (is("POST", path, "/users/\\d+/samples/sync", g)) {
            JsonObject body = Json.parse(request.body);
            JsonObject meta = body.has("meta") && body.get("meta").isJsonObject() ? body.getAsJsonObject("meta") : new JsonObject();
            long since = meta.has("last_updated_at") && !meta.get("last_updated_at").isJsonNull() ? meta.get("last_updated_at").getAsLong() : 0L;
            int size = intParam("page[size]", 100);
            long now = System.currentTimeMillis();
            JsonArray errors = new JsonArray();
            List<String> uploaded = new ArrayList<>();
            JsonArray data = body.has("data") && body.get("data").isJsonArray() ? body.getAsJsonArray("data") : new JsonArray();
            synchronized (store) {
                for (JsonElement element : data) {
                    JsonObject sample = element.getAsJsonObject();
                    String id = Json.str(sample, "id");
                    JsonObject attributes = sample.has("attributes") && sample.get("attributes").isJsonObject() ? sample.getAsJsonObject("attributes") : null;
                    if (id == null || Json.str(sample, "type") == null || attributes == null) {
                        errors.add(sampleError(Json.str(sample, "type"), id, "422", "invalid_sample", "a sample needs id, type and attributes"));
                        continue;
                    }
                    JsonObject stored = own.get(id);
                    long storedVersion = stored == null ? 0 : stored.getAsJsonObject("attributes").get("version").getAsLong();
                    if (attributes.has("version") && !attributes.get("version").isJsonNull() && attributes.get("version").getAsLong() < storedVersion) {
                        errors.add(sampleError(Json.str(sample, "type"), id, "409", "SAMPLE_VERSION_MISMATCH", "the stored sample is newer"));
                        continue;
                    }
                    JsonObject copy = sample.deepCopy();
                    copy.getAsJsonObject("attributes").addProperty("version", storedVersion + 1);
                    copy.getAsJsonObject("attributes").addProperty("updated_at", now);
                    copy.getAsJsonObject("attributes").addProperty("user_id", userId);
                    if (stored == null) {
                        copy.getAsJsonObject("attributes").addProperty("created_at", now);
                    }
                    own.put(id, copy);
                    uploaded.add(id);
                }
            }
            List<JsonObject> missing = new ArrayList<>();
            synchronized (store) {
                for (JsonObject sample : own.values()) {
                    long updatedAt = sample.getAsJsonObject("attributes").get("updated_at").getAsLong();
                    if (updatedAt > since && !uploaded.contains(Json.str(sample, "id"))) {
                        missing.add(sample);
                    }
                }
            }
            missing.sort((a, b) -> Long.compare(a.getAsJsonObject("attributes").get("updated_at").getAsLong(), b.getAsJsonObject("attributes").get("updated_at").getAsLong()));
            JsonArray page = new JsonArray();
            long lastUpdatedAt = since;
            for (JsonObject sample : missing.subList(0, Math.min(size, missing.size()))) {
                page.add(sample);
                lastUpdatedAt = sample.getAsJsonObject("attributes").get("updated_at").getAsLong();
            }
            boolean more = missing.size() > size;
            JsonObject document = Json.document(page);
            JsonObject answerMeta = new JsonObject();
            answerMeta.addProperty("last_updated_at", more ? lastUpdatedAt : Math.max(lastUpdatedAt, now));
            answerMeta.addProperty("more_data_available", more);
            document.add("meta", answerMeta);
            if (errors.size() > 0) {
                document.add("errors", errors);
            }
            return ok(document);
        }
        if (is("GET", path, "/users/\\d+/samples(/index)?", g)) {
            JsonArray data = new JsonArray();
            String type = request.query.get("filter[type]");
            synchronized (store) {
                for (JsonObject sample : own.values()) {
                    if (type == null || Arrays.asList(type.split(",")).contains(Json.str(sample, "type"))) {
                        data.add(path.endsWith("/index") ? indexEntry(sample) : sample);
                    }
                }
            }
            JsonObject document = Json.document(data);
            JsonObject meta = new JsonObject();
            meta.addProperty("more_data_available", false);
            document.add("meta", meta);
            return ok(document);
        }
        return notFound();
    }

    private static JsonObject indexEntry(JsonObject sample) {
        JsonObject attributes = new JsonObject();
        attributes.add("version", sample.getAsJsonObject("attributes").get("version"));
        attributes.add("updated_at", sample.getAsJsonObject("attributes").get("updated_at"));
        return Json.resource(Json.str(sample, "type"), Json.str(sample, "id"), attributes);
    }

    /** An error naming the sample as the app reads it: source.data holds the sample's type and id. */
    private static JsonObject sampleError(String type, String id, String status, String code, String detail) {
        JsonObject error = Json.parse(Json.errors(status, code, detail)).getAsJsonArray("errors").get(0).getAsJsonObject();
        JsonObject source = new JsonObject();
        JsonArray samples = new JsonArray();
        JsonObject sample = new JsonObject();
        sample.addProperty("type", type);
        sample.addProperty("id", id);
        samples.add(sample);
        source.add("data", samples);
        error.add("source", source);
        return error;
    }

    // ---- social ----

    private Answer social(String path) {
        String[] g = new String[2];
        if (!path.matches("/users/\\d+/friendships.*")) {
            return notFound();
        }
        long userId = Long.parseLong(path.replaceAll("^/users/(\\d+)/.*$", "$1"));
        if (user == null || user.id != userId) {
            return unauthorized();
        }
        long now = System.currentTimeMillis();
        if (is("GET", path, "/users/\\d+/friendships", g)) {
            String status = request.query.get("filter[status]");
            String initiator = request.query.get("filter[initiator]");
            long since = request.query.containsKey("filter[updated_since]") ? Long.parseLong(request.query.get("filter[updated_since]")) : 0L;
            int size = intParam("page[size]", 50);
            int number = intParam("page[number]", 1);
            List<Friendship> matching = new ArrayList<>();
            synchronized (store) {
                for (Friendship friendship : store.friendships.values()) {
                    boolean mine = friendship.initiatorId == userId || friendship.receiverId == userId;
                    if (mine && friendship.updatedAt > since
                            && (status == null || status.equals(friendship.status))
                            && (initiator == null || Boolean.parseBoolean(initiator) == (friendship.initiatorId == userId))
                            && (friendship.deletedAt == null || since > 0)) {
                        matching.add(friendship);
                    }
                }
            }
            if ("-updated_at".equals(request.query.get("sort"))) {
                matching.sort((a, b) -> Long.compare(b.updatedAt, a.updatedAt));
            } else {
                // Oldest change first, so a client can page on by the last updated_at it got.
                matching.sort((a, b) -> Long.compare(a.updatedAt, b.updatedAt));
            }
            JsonArray data = new JsonArray();
            JsonArray included = new JsonArray();
            long lastUpdatedAt = now;
            for (Friendship friendship : matching.subList(Math.min(matching.size(), (number - 1) * size), Math.min(matching.size(), number * size))) {
                lastUpdatedAt = friendship.updatedAt;
                data.add(friendshipResource(friendship, userId));
                included.add(userResource(store.users.get(friendship.initiatorId == userId ? friendship.receiverId : friendship.initiatorId)));
            }
            JsonObject document = Json.document(data);
            document.add("included", included);
            JsonObject meta = new JsonObject();
            meta.addProperty("more_data_available", matching.size() > number * size);
            meta.addProperty("last_updated_at", matching.size() > number * size ? lastUpdatedAt : now);
            document.add("meta", meta);
            return ok(document);
        }
        if (is("POST", path, "/users/\\d+/friendships", g)) {
            JsonObject resource = Json.parse(request.body).getAsJsonObject("data");
            String friendId = resource == null ? null : relatedId(resource, "friend");
            User friend = friendId == null ? null : store.users.get(Long.parseLong(friendId));
            if (friend == null || friend.id == userId) {
                return new Answer(422, Json.errors("422", "invalid_friend", "no such user to befriend"));
            }
            Friendship friendship = new Friendship(store.newId("fs"), userId, friend.id, now);
            synchronized (store) {
                store.friendships.put(friendship.id, friendship);
            }
            return new Answer(201, friendshipDocument(friendship, userId).toString());
        }
        if (is("PATCH", path, "/users/\\d+/friendships/([^/]+)", g)) {
            Friendship friendship = store.friendships.get(g[0]);
            if (friendship == null || friendship.receiverId != userId || friendship.deletedAt != null) {
                return notFound();
            }
            JsonObject attributes = Json.parse(request.body).getAsJsonObject("data").getAsJsonObject("attributes");
            friendship.status = attributes == null || Json.str(attributes, "status") == null ? "accepted" : Json.str(attributes, "status");
            friendship.updatedAt = now;
            return ok(friendshipDocument(friendship, userId));
        }
        if (is("DELETE", path, "/users/\\d+/friendships/([^/]+)", g)) {
            Friendship friendship = store.friendships.get(g[0]);
            if (friendship == null || (friendship.initiatorId != userId && friendship.receiverId != userId)) {
                return notFound();
            }
            friendship.deletedAt = now;
            friendship.updatedAt = now;
            return new Answer(204, (String) null);
        }
        return notFound();
    }

    private JsonObject friendshipDocument(Friendship friendship, long userId) {
        JsonArray data = new JsonArray();
        data.add(friendshipResource(friendship, userId));
        JsonObject document = Json.document(data);
        JsonArray included = new JsonArray();
        included.add(userResource(store.users.get(friendship.initiatorId == userId ? friendship.receiverId : friendship.initiatorId)));
        document.add("included", included);
        return document;
    }

    private JsonObject friendshipResource(Friendship friendship, long userId) {
        JsonObject attributes = new JsonObject();
        attributes.addProperty("status", friendship.status);
        attributes.addProperty("initiator", friendship.initiatorId == userId);
        attributes.addProperty("created_at", friendship.createdAt);
        attributes.addProperty("updated_at", friendship.updatedAt);
        if (friendship.deletedAt != null) {
            attributes.addProperty("deleted_at", friendship.deletedAt);
        }
        JsonObject resource = Json.resource("friendship", friendship.id, attributes);
        long friendId = friendship.initiatorId == userId ? friendship.receiverId : friendship.initiatorId;
        Json.relate(resource, "friend", Json.ref("user", String.valueOf(friendId)), null);
        return resource;
    }

    private JsonObject userResource(User other) {
        JsonObject attributes = new JsonObject();
        attributes.addProperty("first_name", Json.str(other.data, "firstName"));
        attributes.addProperty("last_name", Json.str(other.data, "lastName"));
        attributes.addProperty("avatar_url", other.avatarUrl);
        attributes.addProperty("country_code", Json.str(other.data, "countryCode"));
        attributes.addProperty("profile_url", store.baseUrl + "/portal/users/" + other.id);
        return Json.resource("user", String.valueOf(other.id), attributes);
    }

    // ---- users ----

    private Answer users(String path) {
        String[] g = new String[2];
        if (user == null) {
            return unauthorized();
        }
        if (is("POST", path, "/user_search", g)) {
            JsonObject resource = Json.parse(request.body).getAsJsonObject("data");
            JsonObject attributes = resource == null ? null : resource.getAsJsonObject("attributes");
            String attribute = Json.str(attributes, "attribute");
            List<String> values = new ArrayList<>();
            if (attributes != null && attributes.has("values")) {
                attributes.getAsJsonArray("values").forEach(v -> values.add(v.getAsString().toLowerCase(Locale.ROOT)));
            }
            JsonArray data = new JsonArray();
            JsonArray included = new JsonArray();
            synchronized (store) {
                for (User other : store.users.values()) {
                    if (other.id != user.id && matches(other, attribute, values)) {
                        included.add(userResource(other));
                        data.add(Json.ref("user", String.valueOf(other.id)));
                    }
                }
            }
            JsonObject search = Json.resource("user_search", store.newId("search"), attributes == null ? new JsonObject() : attributes);
            Json.relate(search, "users", data, null);
            JsonArray searches = new JsonArray();
            searches.add(search);
            JsonObject document = Json.document(searches);
            document.add("included", included);
            JsonObject meta = new JsonObject();
            meta.addProperty("page_number", 1);
            meta.addProperty("page_size", included.size());
            meta.addProperty("more_data_available", false);
            document.add("meta", meta);
            return ok(document);
        }
        if (is("POST", path, "/users/(\\d+)/marketing_consents", g)) {
            if (Long.parseLong(g[0]) != user.id) {
                return unauthorized();
            }
            // the app sends its consent as a list of one marketing_consent resource
            JsonElement data = Json.parse(request.body).get("data");
            JsonObject resource = data != null && data.isJsonArray() && data.getAsJsonArray().size() == 1 && data.getAsJsonArray().get(0).isJsonObject()
                    ? data.getAsJsonArray().get(0).getAsJsonObject() : null;
            if (resource == null || resource.getAsJsonObject("attributes") == null || !resource.getAsJsonObject("attributes").has("accepted")) {
                return new Answer(422, Json.errors("422", "invalid_consent", "accepted is required"));
            }
            user.consents.add(resource.getAsJsonObject("attributes"));
            return new Answer(201, (String) null);
        }
        if (is("GET", path, "/users/(\\d+)/privacy_settings", g) || is("PATCH", path, "/users/(\\d+)/privacy_settings/([^/]+)", g)) {
            if (Long.parseLong(g[0]) != user.id) {
                return unauthorized();
            }
            JsonObject attributes = user.data.has("privacy") ? user.data.getAsJsonObject("privacy") : new JsonObject();
            if (request.method.equals("PATCH")) {
                JsonObject resource = Json.parse(request.body).getAsJsonObject("data");
                if (resource != null && resource.has("attributes")) {
                    for (Map.Entry<String, JsonElement> field : resource.getAsJsonObject("attributes").entrySet()) {
                        attributes.add(field.getKey(), field.getValue());
                    }
                }
                user.data.add("privacy", attributes);
            }
            JsonArray data = new JsonArray();
            data.add(Json.resource("privacy_setting", "privacy_" + user.id, attributes));
            return ok(Json.document(data));
        }
        return notFound();
    }

    private static boolean matches(User other, String attribute, List<String> values) {
        if ("any_email".equals(attribute) || "email".equals(attribute)) {
            return other.email != null && values.contains(other.email.toLowerCase(Locale.ROOT));
        }
        if ("facebook_id".equals(attribute)) {
            return "facebook".equals(other.provider) && values.contains(other.providerUserId);
        }
        if ("name".equals(attribute)) {
            String name = (Json.str(other.data, "firstName") + " " + Json.str(other.data, "lastName")).toLowerCase(Locale.ROOT);
            for (String value : values) {
                if (name.contains(value)) {
                    return true;
                }
            }
        }
        return false;
    }

    // ---- assets ----

    private Answer assets(String path) throws Exception {
        String[] g = new String[1];
        if (is("GET", path, "/bundles/react_native_bundle.json", g)) {
            String platform = request.query.getOrDefault("filter[rna_platform]", "android");
            JsonObject attributes = new JsonObject();
            attributes.addProperty("version", RNA_VERSION);
            attributes.addProperty("platform", platform);
            attributes.addProperty("download_url", store.baseUrl + "/assets/rna/" + RNA_VERSION + ".zip");
            attributes.addProperty("md5_checksum", md5Hex(rnaZip().body));
            JsonObject archive = Json.resource("react_native_archive", "rna_" + platform + "_" + RNA_VERSION, attributes);
            JsonObject bundle = Json.resource("react_native_bundle", "bundle_" + platform, new JsonObject());
            Json.relate(bundle, "archive", Json.ref("react_native_archive", Json.str(archive, "id")), null);
            JsonArray data = new JsonArray();
            data.add(bundle);
            JsonObject document = Json.document(data);
            JsonArray included = new JsonArray();
            included.add(archive);
            document.add("included", included);
            return ok(document);
        }
        if (is("GET", path, "/results_exercise_videos.json", g)) {
            return ok(Json.document(new JsonArray()));
        }
        return notFound();
    }

    private static String md5Hex(byte[] bytes) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private Answer rnaZip() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes); InputStream in = Router.class.getResourceAsStream("rna/index.android.bundle")) {
            ZipEntry entry = new ZipEntry("index.android.bundle");
            // a fixed time keeps the archive (and so its md5) the same on every request
            entry.setTime(0L);
            zip.putNextEntry(entry);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                zip.write(buffer, 0, n);
            }
            zip.closeEntry();
        }
        return new Answer(200, bytes.toByteArray(), "application/zip");
    }
}
