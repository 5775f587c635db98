/*
 * Predicate over okhttp cookies that keeps a fixed timestamp and accepts a cookie exactly when
 * MemoryCookieJar.isNotExpired returns true for that timestamp and cookie.
 */
package app.ui;

import io.reactivex.functions.Predicate;
import okhttp3.Cookie;

/**
 * Tests a {@code Cookie} against the given timestamp.
 */
class CookieExpiredFilter implements Predicate<Cookie> {

    private final long timestamp;

    public CookieExpiredFilter(long timestamp) {
        super();
        this.timestamp = timestamp;
    }

    @Override
    public boolean test(Cookie cookie) throws Exception {
        return MemoryCookieJar.isNotExpired(timestamp, cookie);
    }
}
