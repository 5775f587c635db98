package app.ui;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation to mark method parameters as being part of the deep-link query.
 * The value of this annotation presents the string upon the method
 * parameter will be parsed for value from the deep-link string that called this method.
 *
 * For example for the uri path {@code /en/t/xyz/invite?adid=123456} the following
 * annotation method would be executed with the parameter from the equally named query parameter.
 *
 * <pre>
 * {@code
 *
 *  @DeepLinkPath("t")
 *  @DeepLinkSubPath("invite")
 *  public void test(@DeepLinkQueryParam("adid") String adid) { ... }
 *
 * }
 * </pre>
 *
 */
@Target( ElementType.PARAMETER )
@Retention( RetentionPolicy.RUNTIME )
public @interface DeepLinkQueryParam {

    /**
     * Read with Uri.getQueryParameter. Unlike path parameters, a missing or malformed query value
     * does not stop dispatch: the parameter is left unassigned and the method still runs.
     */
    String value();

}
