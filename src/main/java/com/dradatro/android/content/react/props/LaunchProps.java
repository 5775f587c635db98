package com.dradatro.android.content.react.props;

import android.os.Bundle;

/**
 * A group of launch properties handed to the React application under its key.
 */
public abstract class LaunchProps {
    protected final Bundle bundle = new Bundle();

    public abstract String getKey();

    public Bundle get() {
        return bundle;
    }
}
