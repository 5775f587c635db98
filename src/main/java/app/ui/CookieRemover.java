package app.ui;

/**
 * Removes the cookies of each given host from the {@link AppCookieJar}.
 */
class CookieRemover implements Consumer<String> {

    private final AppCookieJar cookieStore;

    /**
     * Removals act directly on this jar and affect every holder of it.
     */
    public CookieRemover(AppCookieJar cookieStore) {
        super();
        this.cookieStore = cookieStore;
    }

    @Override
    public void accept(String host) {
        cookieStore.removeCookies(host);
    }

}
