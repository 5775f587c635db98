// Stand-in for groupie's databinding ViewHolder (com.xwray.groupie.databinding, not served): a holder of one binding.
package com.xwray.groupie.databinding;

import android.databinding.ViewDataBinding;

public class ViewHolder<T extends ViewDataBinding> extends com.xwray.groupie.ViewHolder {

    public final T binding;

    public ViewHolder(T binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
