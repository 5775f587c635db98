/*
 * Observable of after-text-change events for a text view. Each subscription adds a text watcher
 * that emits an event with the view and its editable after every change, and disposing removes
 * that watcher. getValue builds the same kind of event from the view's current editable text,
 * which is null for a view without editable text. Watchers are added rather than replaced, so
 * several subscribers can listen at the same time.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

final class TextViewAfterTextChangeObservable extends ValueObservable<TextViewAfterTextChangeEvent> {
    private final TextView view;

    @Override
    protected TextViewAfterTextChangeEvent getValue() {
        return getCurrentEvent();
    }

    TextViewAfterTextChangeObservable(TextView view) {
        this.view = view;
    }

    @Override
    protected void subscribeActual(Observer<? super TextViewAfterTextChangeEvent> observer) {
        TextViewAfterTextChangeObservable.AfterTextChangeListener listener = new TextViewAfterTextChangeObservable.AfterTextChangeListener(this.view, observer);
        observer.onSubscribe(listener);
        this.view.addTextChangedListener(listener);
    }

    protected TextViewAfterTextChangeEvent getCurrentEvent() {
        return TextViewAfterTextChangeEvent.create(this.view, this.view.getEditableText());
    }

    static final class AfterTextChangeListener extends MainThreadDisposable implements TextWatcher {
        private final TextView view;
        private final Observer<? super TextViewAfterTextChangeEvent> observer;

        AfterTextChangeListener(TextView view, Observer<? super TextViewAfterTextChangeEvent> observer) {
            this.view = view;
            this.observer = observer;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The Editable passed to this callback holds the view's text after the change.
            this.observer.onNext(TextViewAfterTextChangeEvent.create(this.view, s));
        }

        @Override
        protected void onDispose() {
            this.view.removeTextChangedListener(this);
        }
    }
}
