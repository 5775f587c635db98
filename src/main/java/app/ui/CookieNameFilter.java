package app.ui;

/**
 * Tests whether a host belongs to the {@link AppCookieJar}'s own hosts.
 */
class CookieNameFilter implements Predicate<String> {

    private final AppCookieJar cookieStore;

    /**
     * The jar is queried on each test, so results follow its state at test time.
     */
    public CookieNameFilter(AppCookieJar cookieStore) {
        super();
        this.cookieStore = cookieStore;
    }

    @Override
    public boolean test(String host) {
        return cookieStore.isAppHost(host);
    }

}
