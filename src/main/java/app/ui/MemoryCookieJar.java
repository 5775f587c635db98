/*
 * Keeps cookies in memory, keyed by the request URL's host rather than by the cookie's domain
 * attribute. Every stored list is unmodifiable and is replaced wholesale on change, and every map
 * access is synchronized on the map itself. saveFromResponse merges incoming cookies with the
 * host's current ones, and loadForRequest first drops expired cookies for the host, then returns
 * what remains. Subclasses can narrow what is stored or returned through the two filter hooks.
 */
package app.ui;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import io.reactivex.Observable;

public class MemoryCookieJar implements CookieJar {

    /**
     * Host name to an unmodifiable cookie list; lists are never mutated in place, only swapped for
     * new ones.
     */
    private final Map<String, List<Cookie>> cookieStore = new HashMap<>();

    @NonNull
    protected List<Cookie> filterSavedCookies(@NonNull String domainName, @NonNull List<Cookie> cookies) {
        return cookies;
    }

    @NonNull
    protected List<Cookie> filterLoadedCookies(@NonNull String domainName, @NonNull List<Cookie> cookies) {
        return cookies;
    }

    @NonNull
    protected Set<String> getDomains() {
        synchronized (cookieStore) {
            return Collections.unmodifiableSet(new HashSet<>(cookieStore.keySet()));
        }
    }

    @NonNull
    protected List<Cookie> getCookies(@NonNull String domainName) {
        List<Cookie> cookies;
        synchronized (cookieStore) {
            cookies = cookieStore.get(domainName);
        }
        if (cookies == null) {
            cookies = Collections.emptyList();
            synchronized (cookieStore) {
                cookieStore.put(domainName, cookies);
            }
        }
        return cookies;
    }

    @Override
    public final void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        String domain = url.host();
        // Each response's cookies are merged with the host's cookies, replacing those with the same name, domain and path.
        cookies = filterSavedCookies(domain, Collections.unmodifiableList(cookies));
        synchronized (cookieStore) {
            List<Cookie> merged = new ArrayList<>();
            List<Cookie> existing = cookieStore.get(domain);
            if (existing != null) {
                for (Cookie old : existing) {
                    boolean replaced = false;
                    for (Cookie c : cookies) {
                        // A cookie counts as replaced when name, domain and path all match. For
                        // example, stored [a(/), b] plus incoming [a(/)] becomes [b, a(/)], with
                        // survivors first and incoming cookies appended.
                        if (c.name().equals(old.name()) && c.domain().equals(old.domain())
                                && c.path().equals(old.path())) {
                            replaced = true;
                            break;
                        }
                    }
                    if (!replaced) {
                        merged.add(old);
                    }
                }
            }
            merged.addAll(cookies);
            cookieStore.put(domain, Collections.unmodifiableList(merged));
        }
    }

    @Override
    public final List<Cookie> loadForRequest(HttpUrl url) {
        String domain = url.host();
        // Expired cookies are removed from the store itself before the read, not just left out of
        // the returned list.
        removeExpiredCookies(domain);
        List<Cookie> cookies = getCookies(domain);
        return Collections.unmodifiableList(filterLoadedCookies(domain, cookies));
    }


    public void clearAllCookies() {
        synchronized (cookieStore) {
            cookieStore.clear();
        }
    }

    /**
     * Removes by host key, the same key saveFromResponse used; cookies stored under other hosts
     * that share the cookie domain stay.
     */
    public void removeCookies(String domain) {
        synchronized (cookieStore) {
            cookieStore.remove(domain);
        }
    }

    /**
     * Remove all expired {@link Cookie}s for the given domain.
     *
     * @param domain The domain to remove all expired {@link Cookie}s for.
     */
    private void removeExpiredCookies(@Nullable String domain) {
        if (domain == null || domain.length() == 0) {
            return;
        }

        // Collect all non-expired cookies
        long now = System.currentTimeMillis();
        synchronized (cookieStore) {
            // Rebuilds the host's list through an RxJava filter, blocking until done, while
            // holding the store lock so no save can interleave.
            List<Cookie> nonExpiredCookies =
                    Observable.fromIterable(getCookies(domain))
                            .filter(new CookieExpiredFilter(now))
                            .toList().blockingGet();

            // Write the non-expired cookies list to the cookie store
            cookieStore.put(domain, Collections.unmodifiableList(nonExpiredCookies));
        }
    }

    static boolean isNotExpired(long now, Cookie cookie) throws Exception {
        // A cookie whose expiry equals now is still kept; it only counts as expired once now has
        // passed expiresAt.
        return cookie.expiresAt() >= now;
    }
}
