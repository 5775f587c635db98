package app.ui;

import android.support.annotation.NonNull;

import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import okhttp3.Cookie;

/**
 * Keeps the cookies of the service hosts in memory until they expire.
 */
public final class ServiceCookieJar extends MemoryCookieJar {
    /**
     * volatile is required for the double-checked locking in getInstance, so no thread sees a
     * half-built instance.
     */
    private static volatile ServiceCookieJar instance;
    private final Pattern hubsPattern = Pattern.compile(".*hubs.tracker.example.*");
    private final Pattern appwsPattern = Pattern.compile(".*appws.tracker.example.*");
    private final Pattern gfPattern = Pattern.compile(".*gf.*.tracker.example.*");
    /**
     * Cookies for service hosts are kept only here and are replaced with a new list on each save
     * or load, never edited in place.
     */
    private List<Cookie> cookies = Collections.emptyList();

    private ServiceCookieJar() {
    }

    public static ServiceCookieJar getInstance() {
        if (instance == null) {
            synchronized (ServiceCookieJar.class) {
                if (instance == null) {
                    instance = new ServiceCookieJar();
                }
            }
        }

        return instance;
    }

    /**
     * matches() needs the whole host to match, which is why each pattern starts and ends with .*.
     */
    final boolean isServiceHost(String host) {
        if (hubsPattern.matcher(host).matches()) {
            return true;
        }

        if (appwsPattern.matcher(host).matches()) {
            return true;
        }

        if (gfPattern.matcher(host).matches()) {
            return true;
        }

        return false;
    }

    @NonNull
    @Override
    protected List<Cookie> filterSavedCookies(@NonNull String host, @NonNull List<Cookie> cookies) {
        // Hosts that are not service hosts go through the parent jar unchanged.
        if (!isServiceHost(host)) {
            return super.filterSavedCookies(host, cookies);
        }

        // Create a long timestamp as constant for filtering cookies older then...
        // this mechanism makes sure that every cookie has the same time to get matched!
        // retrieve old non timedout cookies and filter them per name of cookie and emit a set of cookies.
        final long currentTimestamp = System.currentTimeMillis();

        // Incoming cookies come before the stored ones, so distinct by name keeps the newest
        // cookie for each name. Expired cookies are dropped.
        this.cookies = Observable.fromIterable(cookies)
                .concatWith(Observable.fromIterable(this.cookies))
                .filter(cookie -> cookie.expiresAt() >= currentTimestamp)
                .distinct(CookieNameFunction.INSTANCE)
                .toList()
                .blockingGet();

        // The parent gets an empty list, because service-host cookies live only in this.cookies.
        return Collections.emptyList();
    }

    @NonNull
    @Override
    protected List<Cookie> filterLoadedCookies(@NonNull String host, @NonNull List<Cookie> cookies) {
        if (!isServiceHost(host)) {
            return super.filterLoadedCookies(host, cookies);
        }

        // Create a long timestamp as constant for filtering cookies older then...
        // this mechanism makes sure that every cookie has the same time to get matched!
        // retrieve the stored cookies that have not timed out.
        final long currentTimestamp = System.currentTimeMillis();

        // Expired cookies are pruned from the stored list on every load.
        this.cookies = Observable.fromIterable(this.cookies)
                .filter(cookie -> cookie.expiresAt() >= currentTimestamp)
                .toList()
                .blockingGet();

        // Every service host gets the same shared list. The host is not compared with the cookie
        // domains.
        return this.cookies;
    }

    public void clearDradatroCookies() {
        subscribeServiceHosts(new CookieRemover(this));
    }

    /**
     * Each domain from getDomains that passes the CookieNameFilter is handed to onNext.
     */
    private void subscribeServiceHosts(@NonNull Consumer<? super String> onNext) {
        Observable.fromIterable(getDomains())
                .filter(new CookieNameFilter(this))
                .subscribe(onNext);
    }
}
