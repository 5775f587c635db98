package app.ui;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * serialize and deserialize can be set to false on fields
 * that should not be (de-)serialized
 */
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface SerializationOptions {
    // Both flags default to true, so an annotation changes only the flag set to false.
    boolean serialize() default true;

    boolean deserialize() default true;
}
