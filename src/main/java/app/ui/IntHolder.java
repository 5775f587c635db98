/*
 * Immutable Serializable wrapper around a single int value.
 */
package app.ui;

import java.io.Serializable;

public class IntHolder implements Serializable {
    private int value;

    public IntHolder(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
