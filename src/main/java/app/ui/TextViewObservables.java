/*
 * Factory methods that check their arguments with ObserverChecks and wrap the text view in a new
 * observable for editor actions, text, text change events or after-change events.
 */
package app.ui;

import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.widget.TextView;

public final class TextViewObservables {
    @CheckResult
    @NonNull
    public static RxObservable<TextViewEditorActionEvent> editorActionEvents(@NonNull TextView view, @NonNull Predicate<? super TextViewEditorActionEvent> handled) {
        ObserverChecks.checkNotNull(view, "view == null");
        ObserverChecks.checkNotNull(handled, "handled == null");
        return new TextViewEditorActionObservable(view, handled);
    }

    @CheckResult
    @NonNull
    public static ValueObservable<CharSequence> textChanges(@NonNull TextView view) {
        ObserverChecks.checkNotNull(view, "view == null");
        return new TextViewTextObservable(view);
    }

    @CheckResult
    @NonNull
    public static ValueObservable<TextViewTextChangeEvent> textChangeEvents(@NonNull TextView view) {
        ObserverChecks.checkNotNull(view, "view == null");
        return new TextViewTextChangeObservable(view);
    }

    @CheckResult
    @NonNull
    public static ValueObservable<TextViewAfterTextChangeEvent> afterTextChangeEvents(@NonNull TextView view) {
        ObserverChecks.checkNotNull(view, "view == null");
        return new TextViewAfterTextChangeObservable(view);
    }
}
