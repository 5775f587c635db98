/*
 * Turns changes to a TextView's text into TextViewTextChangeEvents for an Observable5 subscriber.
 * getValue reports the current text as an event whose start, before and count are all zero.
 * subscribeListener attaches a TextWatcher that emits one event for each onTextChanged call. When
 * it is disposed, the watcher removes itself from the view, which also stops further events.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

final class TextViewTextChangeObservable extends Observable5 {

    private final TextView textView;

    @Override
    protected Object getValue() {
        return currentEvent();
    }

    TextViewTextChangeObservable(TextView
                                         view) {
        textView = view;
    }

    @Override
    protected void subscribeListener(Observer observer) {
        TextChangeDisposable watcher = new TextChangeDisposable(textView, observer);
        // The handle is given to the observer before the watcher is added, so it exists before the
        // first change arrives.
        observer.onSubscribe(watcher);
        textView.addTextChangedListener(watcher);
    }

    protected TextViewTextChangeEvent currentEvent() {
        // These values describe the current text, not an edit: text "abc" gives an event of "abc"
        // with 0, 0, 0.
        return TextViewTextChangeEvent.create(textView, textView.getText(), 0, 0, 0);
    }

    static final class TextChangeDisposable extends Disposable implements TextWatcher {

        private final TextView textView;
        private final Observer<? super TextViewTextChangeEvent> observer;

        TextChangeDisposable(TextView
                                     textView, Observer<? super TextViewTextChangeEvent> observer) {
            this.textView = textView;
            this.observer = observer;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!this.isDisposed()) {
                this.observer.onNext(TextViewTextChangeEvent.create(this.textView, s, start, before, count));
            }

        }

        @Override
        public void afterTextChanged(Editable s) {
        }

        @Override
        protected void onDispose() {
            this.textView.removeTextChangedListener(this);
        }
    }
}
