package app.ui;

import io.reactivex.functions.Consumer;

/**
 * Removes the cookies of each given host from the {@link ServiceCookieJar}.
 */
class CookieRemover implements Consumer<String> {

    private final ServiceCookieJar cookieStore;

    /**
     * Removals act directly on this jar and affect every holder of it.
     */
    public CookieRemover(ServiceCookieJar cookieStore) {
        super();
        this.cookieStore = cookieStore;
    }

    @Override
    public void accept(String host) {
        cookieStore.removeCookies(host);
    }

}
