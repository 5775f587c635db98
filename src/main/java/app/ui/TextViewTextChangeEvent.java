/*
 * Immutable value for one text change in a TextView: the view, the text after the change, and
 * TextWatcher's start, before and count. For example, typing one letter at position 3 gives start
 * 3, before 0 and count 1.
 */
package app.ui;

import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class TextViewTextChangeEvent {
    @CheckResult
    @NonNull
    public static TextViewTextChangeEvent create(@NonNull TextView view, @NonNull CharSequence text, int start, int before, int count) {
        return new AutoValue_TextViewTextChangeEvent(view, text, start, before, count);
    }

    TextViewTextChangeEvent() {
    }

    @NonNull public abstract TextView view();

    @NonNull
    public abstract CharSequence text();

    public abstract int start();

    public abstract int before();

    public abstract int count();
}
