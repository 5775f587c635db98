/*
 * Supplies a Context to code that depends only on this interface.
 */
package app.ui;

import android.content.Context;

public interface ContextProvider {
    Context getContext();
}
