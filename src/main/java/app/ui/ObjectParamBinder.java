/*
 * Calls bind once both an object and a parameter are present, whichever of them is set last. Both
 * stay stored, so replacing either one rebinds with the other, and a null value skips binding.
 */
package app.ui;

import android.support.annotation.NonNull;

public abstract class ObjectParamBinder<O, P> {
    private O object;
    private P pendingParam;

    protected abstract void bind(@NonNull O o, @NonNull P p);

    public void setObject(O object) {
        this.object = object;
        if (object != null && this.pendingParam != null) {
            bind(object, this.pendingParam);
        }
    }

    public void setPendingParam(P pendingParam) {
        this.pendingParam = pendingParam;
        if (this.object != null && pendingParam != null) {
            bind(this.object, pendingParam);
        }
    }
}
