package com.dradatro.android.deeplinking.engine.data;

/**
 * A path segment of a deep-link method's key written as {name}: it captures one segment of the uri
 * path for the method parameter annotated with DeepLinkPathParam(name).
 */
public class DeepLinkParamPlaceHolder {
    public final String name;

    public DeepLinkParamPlaceHolder(String name) {
        this.name = name;
    }
}
