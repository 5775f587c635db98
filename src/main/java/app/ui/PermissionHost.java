/*
 * Abstract base for an object that can request runtime permissions. It keeps the request code
 * given at construction, and subclasses supply the context, the validity check, the rationale
 * query, the request call and the attach and detach hooks.
 */
package app.ui;

import android.content.Context;
import android.support.annotation.NonNull;

public abstract class PermissionHost {

    private int requestCode;

    public PermissionHost(int requestCode) {
        this.requestCode = requestCode;
    }

    abstract boolean isValid();

    abstract void requestPermissions(@NonNull String[] permissions, int requestCode);

    abstract boolean shouldShowRequestPermissionRationale(String permission);

    abstract Context getContext();

    abstract void onDetach();

    abstract void onAttach();

    public int getRequestCode() {
        return requestCode;
    }
}
