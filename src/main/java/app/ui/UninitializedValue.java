/*
 * Stateless marker object whose only instance is INSTANCE.
 */
package app.ui;

final class UninitializedValue {
    public static final UninitializedValue INSTANCE = new UninitializedValue();

    private UninitializedValue() {
    }
}
