/*
 * Emits a TextViewEditorActionEvent for each editor action on a TextView that the handled
 * predicate accepts. Subscribing passes a main-thread check and then creates one object that is
 * both the subscription handle and the view's OnEditorActionListener. Disposing that object clears
 * the listener. A TextView holds only one such listener, so a new subscription replaces the one
 * set before it.
 */
package app.ui;

import android.view.KeyEvent;
import android.widget.TextView;
import io.reactivex.Observable;

final class TextViewEditorActionObservable extends Observable<TextViewEditorActionEvent> {

    private final TextView view;

    private final Predicate<? super TextViewEditorActionEvent> handled;

    TextViewEditorActionObservable(TextView
                                           view, Predicate<? super TextViewEditorActionEvent> handled) {
        this.view = view;
        this.handled = handled;
    }

    @Override
    protected void subscribeActual(Observer<? super TextViewEditorActionEvent> observer) {
        // When the main-thread check fails, nothing is attached to the view.
        if (!ObserverChecks.checkMainThread(observer)) {
            return;
        }
        EditorActionDisposable listener = new EditorActionDisposable(view, observer, handled);
        // onSubscribe comes before the listener is set, so the observer holds the handle before
        // any action can arrive.
        observer.onSubscribe(listener);
        view.setOnEditorActionListener(listener);
    }

    static final class EditorActionDisposable extends Disposable implements TextView.OnEditorActionListener {

        private final TextView view;
        private final Observer<? super TextViewEditorActionEvent> observer;
        private final Predicate<? super TextViewEditorActionEvent> handled;

        EditorActionDisposable(TextView view
                , Observer<? super TextViewEditorActionEvent> observer
                , Predicate<? super TextViewEditorActionEvent> handled) {
            this.view = view;
            this.observer = observer;
            this.handled = handled;
        }

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            TextViewEditorActionEvent evt = TextViewEditorActionEvent.create(this.view, actionId, event);

            try {
                if (!this.isDisposed() && this.handled.test(evt)) {
                    this.observer.onNext(evt);
                    return true;
                }
            } catch (Exception e) {
                this.observer.onError(e);
                this.dispose();
            }

            return false;
        }

        @Override
        protected void onDispose() {
            this.view.setOnEditorActionListener(null);
        }
    }
}
