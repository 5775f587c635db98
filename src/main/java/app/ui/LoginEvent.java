package app.ui;

/**
 * Posted on the EventBus when a login screen is shown; name says which one.
 */
public class LoginEvent {
    private final String name;

    public LoginEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
