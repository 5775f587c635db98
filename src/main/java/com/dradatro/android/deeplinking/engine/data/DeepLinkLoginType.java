package com.dradatro.android.deeplinking.engine.data;

/**
 * Whether a deep-link method needs a logged-in user: TRY (the engine's default) runs it either way.
 */
public enum DeepLinkLoginType {
    TRY
}
