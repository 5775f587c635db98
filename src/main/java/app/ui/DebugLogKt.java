/*
 * logInDebugMode is the public entry point. It passes the Completable and message to
 * attachDebugLog, which returns a wrapped Completable with a completion action attached.
 */
package app.ui;

public final class DebugLogKt {

    private static final io.reactivex.Completable attachDebugLog(io.reactivex.Completable completable, java.lang.String message) {
        return completable.doOnComplete(new io.reactivex.functions.Action() {
            @java.lang.Override()
            public final void run() {
            }
        });
    }

    @org.jetbrains.annotations.NotNull()
    public static final io.reactivex.Completable logInDebugMode(@org.jetbrains.annotations.NotNull()
    io.reactivex.Completable completable, @org.jetbrains.annotations.NotNull()
    java.lang.String message) {
        return attachDebugLog(completable, message);
    }
}
