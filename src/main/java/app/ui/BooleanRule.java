/*
 * A serializable condition that reports whether it currently holds; CombinedRule evaluates one as
 * its expression.
 */
package app.ui;

import java.io.Serializable;

public interface BooleanRule extends Serializable {
    boolean isSatisfied();
}
