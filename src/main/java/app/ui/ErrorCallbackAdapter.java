/*
 * Forwards one error value to the callback's onLoadError, casting it to Throwable, which a
 * non-Throwable argument fails.
 */
package app.ui;

class ErrorCallbackAdapter implements Consumer {
    private final BitmapLoadCallback callback;

    public ErrorCallbackAdapter(BitmapLoadCallback c) {
        this.callback = c;
    }

    public void accept(Object t) {
        this.callback.onLoadError((Throwable) t);
    }
}
