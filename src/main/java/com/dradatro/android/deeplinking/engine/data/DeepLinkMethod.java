package com.dradatro.android.deeplinking.engine.data;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * A method carrying DeepLinkPath: its key ("path/sub", segments written {name} capture a path
 * parameter), the schemes it accepts, its login type and its annotated parameters.
 */
public class DeepLinkMethod {
    public final Method method;
    public final String pathKey;
    public final List<DeepLinkScheme> schemes;
    public final DeepLinkLoginType loginType;
    public final List<DeepLinkParam> params = new ArrayList<>();

    public DeepLinkMethod(Method method, String pathKey, List<DeepLinkScheme> schemes, DeepLinkLoginType loginType) {
        this.method = method;
        this.pathKey = pathKey;
        this.schemes = schemes;
        this.loginType = loginType;
    }

    /** The key's segments: a String, or a DeepLinkParamPlaceHolder for a {name} segment. */
    public List<Object> getUrlParts() {
        List<Object> parts = new ArrayList<>();
        for (String segment : pathKey.split("/")) {
            if (segment.isEmpty()) {
                continue;
            }
            if (segment.startsWith("{") && segment.endsWith("}")) {
                parts.add(new DeepLinkParamPlaceHolder(segment.substring(1, segment.length() - 1)));
            } else {
                parts.add(segment);
            }
        }
        return parts;
    }

    /**
     * The pattern a path key ("a/b/") must match: each segment followed by a slash, one capture
     * group per placeholder. Null when a placeholder has no path parameter of that name.
     */
    public Pattern generateUrlMatchPattern() {
        StringBuilder pattern = new StringBuilder();
        for (Object part : getUrlParts()) {
            if (part instanceof DeepLinkParamPlaceHolder) {
                if (findDeepLinkParam(((DeepLinkParamPlaceHolder) part).name, 0) == null) {
                    return null;
                }
                pattern.append("([^/]+)/");
            } else {
                pattern.append(Pattern.quote((String) part)).append('/');
            }
        }
        return Pattern.compile(pattern.toString());
    }

    public DeepLinkParam findDeepLinkParam(String name, int type) {
        for (DeepLinkParam param : params) {
            if (param.type == type && param.name.equals(name)) {
                return param;
            }
        }
        return null;
    }

    public List<DeepLinkParam> getQueryParams() {
        List<DeepLinkParam> queryParams = new ArrayList<>();
        for (DeepLinkParam param : params) {
            if (param.type == 1) {
                queryParams.add(param);
            }
        }
        return queryParams;
    }
}
