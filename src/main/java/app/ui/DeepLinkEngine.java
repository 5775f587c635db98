package app.ui;

import android.app.Activity;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dradatro.android.deeplinking.engine.data.DeepLinkLoginType;
import com.dradatro.android.deeplinking.engine.data.DeepLinkMethod;
import com.dradatro.android.deeplinking.engine.data.DeepLinkOpenType;
import com.dradatro.android.deeplinking.engine.data.DeepLinkParam;
import com.dradatro.android.deeplinking.engine.data.DeepLinkParamPlaceHolder;
import com.dradatro.android.deeplinking.engine.data.DeepLinkScheme;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Deep linking engine.
 * When a new deep-link arrives the {@link #dispatch} needs to be called with a deep-link Uri.
 * The engine will then iterate over all passed objects and searches for deep-link annotations,
 * if it finds a deep-linking annotation for the passed deep-link Uri it will execute the annotation
 * method with the provided parameters.
 */
public class DeepLinkEngine {

    private static volatile DeepLinkEngine instance = null;
    /**
     * Default for methods without DeepLinkSchemes, so such methods accept every scheme.
     */
    private static final DeepLinkScheme[] allSchemes = new DeepLinkScheme[] {
            DeepLinkScheme.HTTP, DeepLinkScheme.OTHER, DeepLinkScheme.HTTPS, DeepLinkScheme.PACKAGE, DeepLinkScheme.NONE };

    private List<DeepLinkScheme> schemes = Arrays.asList( allSchemes );

    private DeepLinkEngine() {

    }

    public static DeepLinkEngine getInstance() {
        if (instance == null) {
            synchronized (DeepLinkEngine.class) {
                if (instance == null) {
                    instance = new DeepLinkEngine();
                }
            }
        }
        return instance;
    }

    /**
     * Used for methods without a DeepLinkLogin annotation.
     */
    private DeepLinkLoginType defaultLoginType = DeepLinkLoginType.TRY;

    /**
     * Listener objects are tried in array order. The first method whose scheme and pattern match
     * wins, and no later method or object is tried.
     */
    public void dispatch(@NonNull Uri uri, @NonNull String[] ignoredPaths, @NonNull String packageName, @NonNull Object[] listeners, @Nullable DeepLinkListener listener) {
        boolean handled = false;

        final String pathKey = this.extractPathKey( uri, ignoredPaths );

        // reflection: search for annotation deep-link methods and execute them with the given
        // parameters
        for ( Object listenerObject : listeners ) {

            // check for deep-link annotations
            List<DeepLinkMethod> deepLinkMethods = findDeepLinkMethods(listenerObject.getClass());

            DeepLinkScheme scheme = DeepLinkScheme.parse( packageName, uri.getScheme() );

            // check if scheme matches and path matches
            for ( DeepLinkMethod deepLinkMethod : deepLinkMethods ) {
                // A scheme parsed as NONE matches every method, whatever schemes it declares.
                if ( ( deepLinkMethod.schemes.contains( scheme ) ) || scheme == DeepLinkScheme.NONE ) {

                    // create uri matching pattern
                    Pattern pattern = deepLinkMethod.generateUrlMatchPattern();
                    if (pattern == null) {
                        continue;
                    }

                    // match pattern
                    Matcher matcher = pattern.matcher( pathKey );
                    // matches() requires the whole key, including its trailing slash, to fit the
                    // pattern.
                    if ( ! matcher.matches() ) {
                        continue;
                    }

                    // all pattern elements are either DeepLinkPlaceHolder or String, skip all
                    // strings and convert the place-holders to the appropriate method parameters
                    int currentGroup = 1; // groups start at index 1
                    // Only placeholders consume a capture group, so the pattern must hold one
                    // group per placeholder, in url-part order.
                    for ( Object urlPart : deepLinkMethod.getUrlParts() ) {
                        if (urlPart instanceof DeepLinkParamPlaceHolder) {
                            final DeepLinkParamPlaceHolder placeHolder = (DeepLinkParamPlaceHolder) urlPart;

                            DeepLinkParam param = deepLinkMethod.findDeepLinkParam( placeHolder.name, 0 );

                            // A null or unparsable path value aborts the whole dispatch. No other
                            // method or listener object is tried, and no callback fires.
                            if (!this.convertParam(param, matcher.group(currentGroup++))) {
                                // deep-link can't be executed, couldn't convert parameter
                                LogFacade.e( "DeepLinkEngine", "Couldn't convert parameter '" + param.name + "'" );
                                return;
                            }
                        }
                    }

                    for (DeepLinkParam param : deepLinkMethod.getQueryParams()) {
                        // The result is ignored, so a missing or malformed query value leaves the
                        // parameter unassigned.
                        this.convertParam( param, uri.getQueryParameter( param.name ) );
                    }

                    final Uri modifiedUri = this.buildUri( uri, scheme, ignoredPaths );

                    // invoke deep-link method (blocking)
                    if (!(listener != null && listener.shouldIntercept(uri, modifiedUri)) ) {
                        // open_via selects the open type passed as the extra last argument. A
                        // method whose signature doesn't fit the built argument list fails to
                        // invoke, and status is false.
                        final boolean status = this.invokeMethod(listenerObject, deepLinkMethod, DeepLinkOpenType.stringToDeepLinkOpenType( uri.getQueryParameter("open_via") ));
                        if (listener != null) {
                            listener.onDeepLinkHandled(uri, deepLinkMethod, status);
                        }
                    }
                    // Set even when the link was intercepted or invocation failed.
                    handled = true;

                    // the deep-link was handled, so quit both, the method loop and the object loop
                    break;
                }
            }

            // check if the last listener object handled the deep-link, also quit the loop
            if ( handled ) {
                break;
            }
        }
    }

    /**
     * creates a new uri without ignored paths
     */
    private Uri buildUri(Uri uri, DeepLinkScheme scheme, String[] ignoredPaths) {
        final Uri.Builder builder = new Uri.Builder();

        /* package links can have their host inside of a path (i.e.: android://(package)/(host)/(real-path)),
         * so the authority is used as the first path segment
         */
        boolean haveHost = false;
        if(( scheme == DeepLinkScheme.PACKAGE) && ( (!this.contains( uri.getAuthority(), ignoredPaths )) ) ) {
            builder.path( uri.getAuthority() );
            haveHost = true;
        }

        for ( String path : uri.getPathSegments() ) {
            if (!this.contains( path, ignoredPaths ) ) {
                if ( haveHost ) {
                    builder.appendPath( path );
                } else {
                    builder.path( path );
                    haveHost = true;
                }
            }
        }

        // The original encoded query is carried over as is. Scheme and authority are never set on
        // the result.
        return builder.encodedQuery( uri.getEncodedQuery() ).build();
    }

    /**
     * extracts the relative path from the given uri, this path is used to perform the matching
     * against the deep-linking annotation patterns
     */
    private String extractPathKey(Uri uri, String[] ignoredPaths) {
        // search for host
        String host = uri.getHost();
        String path = uri.getPath();

        String pathKey = "";
        if ( host != null ) {
            pathKey = host;
        }
        if ( path != null ) {
            // remove ignored path segments
            final List<String> paths = new ArrayList<String>( Arrays.asList( path.split("/")) );
            // Walks backwards so removing an entry doesn't shift the ones not yet checked.
            for ( int i = paths.size() - 1; i >= 0; i-- ) {
                if ( this.contains( paths.get(i), ignoredPaths ) ) {
                    paths.remove( i );
                }
            }

            StringBuilder pathBuilder = new StringBuilder();
            for ( String p : paths ) {
                // Skips empty pieces left by leading or doubled slashes.
                if ( p.length() > 0 ) {
                    pathBuilder.append("/" ).append( p );
                }
            }
            pathKey += pathBuilder;
        }

        // path must end with "/"
        if ( ! pathKey.endsWith( "/" ) ) {
            // An empty key becomes "/" here, so charAt(0) below never fails. It then ends up empty
            // again.
            pathKey += "/";
        }
        // path must not begin with "/"
        if ( pathKey.charAt(0) == '/' ) {
            // Only one leading slash is removed, which happens when there is no host.
            pathKey = pathKey.substring( 1 );
        }

        return pathKey;
    }

    /**
     * checks if the given string is included in the searchStrings array
     */
    private boolean contains(String toCheck, String[] searchStrings) {
        // Entries of searchStrings must not be null. A null toCheck never matches.
        for (String searchString : searchStrings) {
            if (searchString.equals(toCheck)) {
                return true;
            }
        }
        return false;
    }

    /**
     * searches the given class for deep-link annotation methods and returns them in a detailed object presentation
     */
    private List<DeepLinkMethod> findDeepLinkMethods(Class<?> targetClass) {

        // Rebuilt on every call, so parameter values set during a dispatch never carry over. Only
        // methods declared directly on the class are scanned, not inherited ones.
        final List<DeepLinkMethod> deepLinkMethods = new ArrayList<>();

        // exclude activity
        if ( targetClass.equals( Activity.class ) ) {
            return deepLinkMethods;
        }
        // search in all declared methods
        for ( Method method : targetClass.getDeclaredMethods() ) {
            DeepLinkPath methodAnn = method.getAnnotation( DeepLinkPath.class );
            DeepLinkSubPath subMethodAnn = method.getAnnotation( DeepLinkSubPath.class);

            // Methods without DeepLinkPath are ignored, even if they carry other deep-link
            // annotations.
            if ( methodAnn != null ) {
                List<DeepLinkScheme> schemes = this.schemes;

                DeepLinkSchemes schemesAnn = method.getAnnotation( DeepLinkSchemes.class );
                if ( schemesAnn != null ) {

                    // Replaces the default list rather than adding to it.
                    schemes = Arrays.asList(schemesAnn.schemes());
                }
                DeepLinkLoginType loginType = this.defaultLoginType;

                DeepLinkLogin loginAnn = method.getAnnotation( DeepLinkLogin.class );
                if ( loginAnn != null ) {
                    loginType = loginAnn.loginType();
                }
                String pathKey = methodAnn.value();
                if(subMethodAnn != null) {
                    pathKey += "/" + subMethodAnn.value();
                }
                DeepLinkMethod deepLinkPathAnnotation = new DeepLinkMethod( method, pathKey, schemes, loginType );
                Class<?>[] methodParameters = method.getParameterTypes();

                Annotation[][] paramAnnotations = method.getParameterAnnotations();
                int i = 0;
                // i is the Java parameter index. Unannotated parameters still advance it, which
                // keeps it aligned with methodParameters.
                for ( Annotation[] paramAnnotation : paramAnnotations ) {
                    for ( Annotation annotation : paramAnnotation ) {
                        String paramName = "";
                        // 0 = path parameter, 1 = query parameter
                        int type = -1;
                        // A parameter carrying both annotations yields two entries with the same
                        // index.
                        if ( annotation instanceof DeepLinkPathParam ) {
                            paramName = ((DeepLinkPathParam) annotation).value();
                            type = 0;
                        } else if ( annotation instanceof DeepLinkQueryParam ) {
                            paramName = ((DeepLinkQueryParam) annotation).value();
                            type = 1;
                        }
                        if ( type != -1 ) {
                            deepLinkPathAnnotation.params.add( new DeepLinkParam(type, methodParameters[i], paramName, i) );
                        }
                    }
                    i++;
                }

                deepLinkMethods.add( deepLinkPathAnnotation );
            }
        }

        return deepLinkMethods;
    }

    private boolean invokeMethod(Object object, DeepLinkMethod deepLinkMethod, @NonNull DeepLinkOpenType openType) {
        try {
            Collections.sort( deepLinkMethod.params ); // make sure the parameter
            // order matches the
            // target functions parameters

            final Object[] parameters = new Object[deepLinkMethod.params.size() + 1];
            for ( int i = 0; i < deepLinkMethod.params.size(); i++ ) {
                parameters[i] = deepLinkMethod.params.get( i ).value;
            }
            // openType always takes the final slot. For example, two params give an array of three
            // with openType at index 2.
            parameters[deepLinkMethod.params.size()] = openType;

            deepLinkMethod.method.invoke(object, parameters);

        } catch ( Exception e ) {
            // Reflection failures and exceptions thrown by the target are logged and reported as
            // false, never propagated.
            LogFacade.e( "DeepLinkEngine", "invokeDeepLinkMethod", e );
            return false;
        }
        return true;
    }

    private boolean convertParam(DeepLinkParam deepLinkParam, String sourceParam) {

        // A missing value counts as a failed conversion.
        if (sourceParam == null) {
            return false;
        }

        try {
            // Other types return true without setting a value. Boolean.parseBoolean never fails:
            // anything but "true", ignoring case, gives false.
            if ( deepLinkParam.methodParameterClass.equals( String.class ) ) {
                deepLinkParam.value = sourceParam;
            } else if ( deepLinkParam.methodParameterClass.equals( Integer.class ) ) {
                deepLinkParam.value = Integer.parseInt( sourceParam );
            } else if ( deepLinkParam.methodParameterClass.equals( Long.class ) ) {
                deepLinkParam.value = Long.parseLong( sourceParam );
            } else if ( deepLinkParam.methodParameterClass.equals( Boolean.class ) ) {
                deepLinkParam.value = Boolean.parseBoolean( sourceParam );
            }
        }
        catch ( Exception e ) {
            // couldn't convert value
            return false;
        }

        return true;
    }
}
