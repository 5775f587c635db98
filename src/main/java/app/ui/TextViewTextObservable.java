/*
 * Streams a TextView's text to an Observable5 subscriber. getValue gives the current text, and
 * each subscription attaches a TextWatcher that sends the changed CharSequence from onTextChanged.
 * On disposal the watcher removes itself from the view.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

final class TextViewTextObservable extends Observable5 {

    private final TextView textView;

    @Override
    protected Object getValue() {
        return currentText();
    }

    TextViewTextObservable(TextView
                                   view) {
        textView = view;
    }

    @Override
    protected void subscribeListener(Observer observer) {
        TextWatcherDisposable watcher = new TextWatcherDisposable(textView, observer);
        // onSubscribe comes before the watcher is added, so the observer holds the handle before
        // any change is reported.
        observer.onSubscribe(watcher);
        textView.addTextChangedListener(watcher);
    }

    protected CharSequence currentText() {
        return textView.getText();
    }

    static final class TextWatcherDisposable extends Disposable implements TextWatcher {

        private final TextView textView;
        private final Observer<? super CharSequence> observer;

        TextWatcherDisposable(TextView
                                      textView, Observer<? super CharSequence> observer) {
            this.textView = textView;
            this.observer = observer;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Emits once for each change, with no check that the text differs from the last value
            // sent.
            if (!this.isDisposed()) {
                this.observer.onNext(s);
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
