package app.ui;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation to mark methods for deep-linking handling.
 * The value of this annotation corresponds to the first level of the deep-link uri path that
 * will be executed.
 *
 * For example for the uri path {@code /en/t/xyz/invite} the following annotation
 * method would be executed:
 *
 * <pre>
 * {@code
 *
 *  @DeepLinkPath("t")
 *  public void test() { ... }
 *
 * }
 * </pre>
 *
 */
@Target( ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface DeepLinkPath {

    /**
     * Joined as "value/sub" with an optional DeepLinkSubPath value to form the method's key.
     * RUNTIME retention lets the engine find it through reflection.
     */
    String value();

}
