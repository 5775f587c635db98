package app.ui;

import okhttp3.Cookie;

/**
 * Tests whether a {@code Cookie} is unexpired at the given timestamp.
 */
class CookieValidFilter implements Predicate<Cookie> {

    private final long timestamp;

    /**
     * The timestamp is fixed here, so every cookie tested is judged against the same moment.
     */
    public CookieValidFilter(long timestamp) {
        super();
        this.timestamp = timestamp;
    }

    @Override
    public boolean test(Cookie cookie) {
        return AppCookieJar.isUnexpiredCookie(timestamp, cookie);
    }

}
