package app.ui;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation to mark methods for deep-linking handling.
 * The value of this annotation corresponds to the second level of the deep-link uri path that
 * will be executed.
 *
 * For example for the uri path {@code /en/z/xyz/invite} the following annotation
 * method would be executed:
 *
 * <pre>
 * {@code
 *
 *  @DeepLinkPath("z")
 *  @DeepLinkSubPath("invite")
 *  public void test() { ... }
 *
 * }
 * </pre>
 *
 */
@Target( ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface DeepLinkSubPath {

    /**
     * Ignored unless the same method also carries DeepLinkPath. The engine appends it after a
     * slash, so "z" and "invite" give "z/invite".
     */
    String value();

}
