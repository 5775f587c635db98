package app.ui;

/**
 * What the user did on the quick calories screen.
 */
public final class ConsumptionEvent {

    public enum Type {
        ADD,
        UPDATE,
        CANCEL
    }

    private final Type type;

    public ConsumptionEvent(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }

    @Override
    public String toString() {
        return "ConsumptionEvent(type=" + type + ")";
    }
}
