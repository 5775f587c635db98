/*
 * Value type pairing a text view with its editable text after a change. create is the way to build
 * one, and the concrete class it returns rejects a null view.
 */
package app.ui;

import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.widget.TextView;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class TextViewAfterTextChangeEvent {
    @CheckResult
    @NonNull
    public static TextViewAfterTextChangeEvent create(@NonNull TextView view, @Nullable Editable editable) {
        return new AutoValue_TextViewAfterTextChangeEvent(view, editable);
    }

    TextViewAfterTextChangeEvent() {
    }

    @NonNull
    public abstract TextView view();

    @Nullable
    public abstract Editable editable();
}
