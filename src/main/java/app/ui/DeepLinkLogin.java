/*
 * Runtime-retained method annotation that picks the DeepLinkLoginType for a deep-link handler. The
 * engine reads it by reflection and uses TRY when it is absent.
 */
package app.ui;

import com.dradatro.android.deeplinking.engine.data.DeepLinkLoginType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target( ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface DeepLinkLogin {

    DeepLinkLoginType loginType();

}
