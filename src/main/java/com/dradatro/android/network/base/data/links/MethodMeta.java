/*
 * Link meta that carries an HTTP method. The JSON holds the method as a string under "method".
 * getMethod parses it lazily into the enum and caches the result, while setMethod updates both the
 * enum and the string.
 */
package com.dradatro.android.network.base.data.links;

import com.google.gson.annotations.SerializedName;
import com.dradatro.android.network.base.data.Meta;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import app.ui.SerializationOptions;

public class MethodMeta extends Meta {

    public enum Method {
        GET("GET"),
        POST("POST"),
        PATCH("PATCH"),
        PUT("PUT"),
        HEAD("HEAD"),
        OPTIONS("OPTIONS"),
        DELETE("DELETE"),
        TRACE("TRACE"),
        CONNECT("CONNECT");

        /**
         * Filled once in the static block from asString, so parse is an exact, case-sensitive
         * match: "GET" gives GET, while "get" gives null.
         */
        private static final Map<String, Method> lookup = new HashMap<>();

        static {
            // build look up map
            for (Method s : EnumSet.allOf(Method.class)) {
                lookup.put(s.asString(), s);
            }
        }

        private final String methodName;

        private Method(String s) {
            methodName = s;
        }

        public static Method parse(String methodString) {
            if (methodString == null) {
                return null;
            }
            return lookup.get(methodString);
        }

        public String asString() {
            return methodName;
        }
    }

    @SerializedName(value = "method")
    private String methodString;

    @SerializationOptions(serialize = false, deserialize = false)
    private Method method;

    /**
     * Caches only a non-null result, so an unknown or missing method string is parsed again on
     * every call.
     */
    public Method getMethod() {
        if (method == null) {
            method = Method.parse(methodString);
        }

        return method;
    }

    /**
     * method must not be null, since its string is read right away.
     */
    public void setMethod(Method method) {
        this.method = method;
        this.methodString = method.asString();
    }
}
