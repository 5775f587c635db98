package app.ui;

import com.dradatro.android.deeplinking.engine.data.DeepLinkScheme;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation to mark methods for deep-linking handling.
 * This annotation will be used in combination with the {@link DeepLinkPath} annotation.
 * The value of this annotation presents which scheme must be used for the deep-link that will
 * trigger the deep-link annotation method.
 *
 */
@Target( ElementType.METHOD )
@Retention( RetentionPolicy.RUNTIME )
public @interface DeepLinkSchemes {

    /**
     * Replaces the engine's default scheme list. A link whose scheme parses to NONE still matches
     * whatever this lists.
     */
    DeepLinkScheme[] schemes();
}
