/*
 * Launch props under "httpConfig" that hold the two endpoint strings unchanged as hubsEndpoint and
 * webPortal.
 */
package com.dradatro.android.content.react.props;

/**
 * The endpoints the React application talks to.
 */
public class HttpConfigProps extends LaunchProps {
    public HttpConfigProps(String hubsEndpoint, String webPortal) {
        bundle.putString("hubsEndpoint", hubsEndpoint);
        bundle.putString("webPortal", webPortal);
    }

    @Override
    public String getKey() {
        return "httpConfig";
    }
}
