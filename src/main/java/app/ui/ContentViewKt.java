package app.ui;

import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 11}, d1 = "\0\u0014\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\u001a \u0010\0\u001a\b\u0012\u0004\u0012\u0002H\u00020\u0001\"\b\b\0\u0010\u0002*\u00020\u00032\b\b\u0001\u0010\u0004\u001a\u00020\u0005\u00a8\u0006\u0006", d2 = {"contentView", "Lcom/example/android/databinding/SetContentView;", "T", "Landroid/databinding/ViewDataBinding;", "layoutRes", "", "databinding-util_release"})
public final class ContentViewKt {
    public static final <T extends ViewDataBinding> SetContentView<T> contentView(@LayoutRes int layoutRes) {
        return new SetContentView<>(layoutRes);
    }
}
