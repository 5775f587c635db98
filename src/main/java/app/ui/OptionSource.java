/*
 * Supplies a list of option strings; the type parameter V appears in no method.
 */
package app.ui;

import java.util.List;

public interface OptionSource<V> {
    List<String> options();
}
