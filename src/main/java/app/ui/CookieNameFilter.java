package app.ui;

import io.reactivex.functions.Predicate;

/**
 * Tests whether a host belongs to the {@link ServiceCookieJar}'s own hosts.
 */
class CookieNameFilter implements Predicate<String> {

    private final ServiceCookieJar cookieStore;

    /**
     * The jar is queried on each test, so results follow its state at test time.
     */
    public CookieNameFilter(ServiceCookieJar cookieStore) {
        super();
        this.cookieStore = cookieStore;
    }

    @Override
    public boolean test(String host) {
        return cookieStore.isServiceHost(host);
    }

}
