/*
 * Data binding base for item_loading. It holds two frames, one for loading and one for the error.
 * Its static inflate and bind methods go through DataBindingUtil, which returns the concrete
 * binding for that layout.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.dradatro.android.balance.lite.R;

/**
 * Base of the binding of item_loading: the loading frame and the error frame (tap to retry).
 */
public abstract class BaseLoadingErrorBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout loadingContainer;
    @NonNull
    public final FrameLayout errorContainer;

    /**
     * Both frames are set once here and exposed as final fields. The two frames are shown or
     * hidden by the code that uses this binding.
     */
    protected BaseLoadingErrorBinding(DataBindingComponent bindingComponent, View _root, int localFieldCount, FrameLayout loadingContainer, FrameLayout errorContainer) {
        super(bindingComponent, _root, localFieldCount);
        this.loadingContainer = loadingContainer;
        this.errorContainer = errorContainer;
    }

    @NonNull
    public static BaseLoadingErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A given parent supplies the layout params of the inflated root, and attachToRoot decides
        // whether the view is added to that parent.
        return DataBindingUtil.<BaseLoadingErrorBinding>inflate(inflater, R.layout.item_loading, root, attachToRoot);
    }

    @NonNull
    public static BaseLoadingErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without a parent, so the caller adds the view to a parent itself.
        return DataBindingUtil.<BaseLoadingErrorBinding>inflate(inflater, R.layout.item_loading, null, false);
    }

    public static BaseLoadingErrorBinding bind(@NonNull View view) {
        // The view must be the root of an inflated item_loading layout for a binding of this type
        // to come back.
        return DataBindingUtil.<BaseLoadingErrorBinding>bind(view);
    }
}
