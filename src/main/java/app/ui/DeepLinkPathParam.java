package app.ui;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation to mark method parameters as being part of the deep-link path.
 * The value of this annotation presents the name of the parameter that will
 * be used to match the deep-link parameter.
 *
 * This doesn't mean that the value of this annotation is the part of the uri which will be bound to
 * the method parameter, instead the value provides a name within the uri pattern, so all parameters are bound
 * in order of the uri pattern.
 *
 */
@Target( ElementType.PARAMETER )
@Retention( RetentionPolicy.RUNTIME )
public @interface DeepLinkPathParam {

    /**
     * Converted only when the parameter type is String, Integer, Long or Boolean. A missing or
     * unparsable value stops the whole dispatch.
     */
    String value();

}
