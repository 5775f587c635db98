/*
 * Abstract binding holding one editable input and its label text view. The constructor stores the
 * two views and forwards component, root view and i to the base binding.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public abstract class InputTextBinding extends ViewDataBinding {
    
    @NonNull
    public final EditText input;
    @NonNull
    public final TextView label;

    protected InputTextBinding(DataBindingComponent component, View view, int i, EditText editText, TextView textView) {
        super(component, view, i);
        input = editText;
        label = textView;
    }
}
