package com.dradatro.android.content.react.props;

import android.os.Bundle;

/**
 * Arguments of a React screen: which React application ("mode") it runs and whether it needs the
 * native toolbar.
 */
public class ScreenProps {
    public static final String KEY_MODE = "mode";
    public static final String KEY_NEEDS_TOOLBAR = "needsToolbar";

    private final Bundle bundle = new Bundle();

    public ScreenProps needsToolbar(boolean needsToolbar) {
        bundle.putBoolean(KEY_NEEDS_TOOLBAR, needsToolbar);
        return this;
    }

    public ScreenProps mode(String mode) {
        bundle.putString(KEY_MODE, mode);
        return this;
    }

    public Bundle get() {
        return bundle;
    }
}
