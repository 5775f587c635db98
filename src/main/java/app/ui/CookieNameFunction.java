/*
 * Stateless RxJava mapping from an okhttp Cookie to its name.
 */
package app.ui;

import io.reactivex.functions.Function;
import okhttp3.Cookie;

/**
 * Maps a {@link Cookie} to its name.
 */
class CookieNameFunction implements Function<Cookie, String> {

    /**
     * Shared instance; with no fields, one object can serve every caller.
     */
    public static final CookieNameFunction INSTANCE = new CookieNameFunction();

    public CookieNameFunction() {
        super();
    }

    @Override
    public String apply(Cookie cookie) {
        return cookie.name();
    }

}
