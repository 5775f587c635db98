/*
 * Passes each RxJava error, cast to Throwable, to AppStartHandler.handleRxError through the global
 * hook.
 */
package app.ui;

class RxErrorConsumer implements ValueConsumer {
    public static final RxErrorConsumer INSTANCE = new RxErrorConsumer();

    public RxErrorConsumer() {
    }

    @Override
    public void accept(Object throwable) {
        AppStartHandler.handleRxError((Throwable) throwable);
    }
}
