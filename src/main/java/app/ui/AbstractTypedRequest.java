/*
 * Binds subscriber subclasses to ShowEvent by returning that class from getEventClass.
 */
package app.ui;

public abstract class AbstractTypedRequest extends EventSubscriber<ShowEvent> {
    @Override
    public Class<ShowEvent> getEventClass() {
        return ShowEvent.class;
    }
}
