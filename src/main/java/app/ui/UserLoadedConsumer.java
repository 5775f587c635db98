/*
 * Forwards each received value to a ProfileCardView: the value is cast to DataChangeEvent and
 * passed to onUserLoaded, and any exception is rethrown unchecked.
 */
package app.ui;

class UserLoadedConsumer implements ValueConsumer {
    /**
     * The consumer holds a strong reference to this card while the subscription lives.
     */
    private final ProfileCardView card;
    
    public UserLoadedConsumer(ProfileCardView card) {
        this.card = card;
    }

    @Override
    public void accept(Object x) {
        try {
            card.onUserLoaded((DataChangeEvent)x);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
