package app.ui;

/**
 * Carries the message to the authenticator's Handler so the toast shows on that handler's thread.
 */
class ToastRunnable implements Runnable
{
    private final SsoAccountAuthenticator authenticator;
    private final String message;

    public ToastRunnable( SsoAccountAuthenticator authenticator, String message ) {
        this.authenticator = authenticator;
        this.message = message;
    }

    @Override
    public void run() {
        authenticator.showToast(message);
    }
}
