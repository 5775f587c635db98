package app.ui;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

@Metadata(mv = {1, 1, 11}, d1 = "\0&\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\b\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\0*\n\b\0\u0010\u0001 \u0001*\u00020\u00022\u00020\u0003B\u000f\u0012\b\b\u0001\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\"\u0010\t\u001a\u00028\u00002\u0006\u0010\n\u001a\u00020\u000b2\n\u0010\f\u001a\u0006\u0012\u0002\b\u00030\rH\u0086\u0002\u00a2\u0006\u0002\u0010\u000eR\u000e\u0010\u0004\u001a\u00020\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0012\u0010\u0007\u001a\u0004\u0018\u00018\0X\u0088\u000e\u00a2\u0006\u0004\n\u0002\u0010\b\u00a8\u0006\u000f", d2 = {"Lcom/example/android/databinding/SetContentView;", "T", "Landroid/databinding/ViewDataBinding;", "", "layoutRes", "", "(I)V", "value", "Landroid/databinding/ViewDataBinding;", "getValue", "thisRef", "Landroid/app/Activity;", "property", "Lkotlin/reflect/KProperty;", "(Landroid/app/Activity;Lkotlin/reflect/KProperty;)Landroid/databinding/ViewDataBinding;", "databinding-util_release"})
public final class SetContentView<T extends ViewDataBinding> {
    private T value;
    private final int layoutRes;

    public SetContentView(@LayoutRes int layoutRes) {
        this.layoutRes = layoutRes;
    }

    public final T getValue(Activity thisRef, KProperty<?> property) {
        Intrinsics.checkParameterIsNotNull(thisRef, "thisRef");
        Intrinsics.checkParameterIsNotNull(property, "property");
        if (this.value == null) {
            this.value = DataBindingUtil.setContentView(thisRef, this.layoutRes);
        }
        T t = this.value;
        if (t == null) {
            Intrinsics.throwNpe();
        }
        return t;
    }
}
