/*
 * Lazy property delegate for an activity's data binding. The first getValue call inflates the
 * layout with DataBindingUtil.setContentView and caches the binding; later calls return the cached
 * binding.
 */
package app.ui;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class SetContentView<T extends ViewDataBinding> {
    private T value;
    private final int layoutRes;

    public SetContentView(@LayoutRes int layoutRes) {
        this.layoutRes = layoutRes;
    }

    /**
     * The binding is cached on the first call whatever thisRef is, so one instance must serve only
     * one activity.
     */
    public final T getValue(Activity thisRef, KProperty<?> property) {
        Intrinsics.checkParameterIsNotNull(thisRef, "thisRef");
        Intrinsics.checkParameterIsNotNull(property, "property");
        if (this.value == null) {
            this.value = DataBindingUtil.setContentView(thisRef, this.layoutRes);
        }
        T t = this.value;
        // If DataBindingUtil returned null, this throws a NullPointerException rather than
        // returning null.
        if (t == null) {
            Intrinsics.throwNpe();
        }
        return t;
    }
}
