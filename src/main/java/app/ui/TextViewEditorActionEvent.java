/*
 * Immutable value for one editor action on a TextView, holding the view, the action id and a
 * KeyEvent that may be null. create builds the AutoValue subclass, and the package-private
 * constructor stops other packages from subclassing it.
 */
package app.ui;

import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.widget.TextView;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class TextViewEditorActionEvent {
    @CheckResult
    @NonNull
    public static TextViewEditorActionEvent create(@NonNull TextView view, int actionId, @Nullable KeyEvent keyEvent) {
        return new AutoValue_TextViewEditorActionEvent(view, actionId, keyEvent);
    }

    TextViewEditorActionEvent() {
    }

    @NonNull public abstract TextView view();

    public abstract int actionId();

    @Nullable public abstract KeyEvent keyEvent();
}
