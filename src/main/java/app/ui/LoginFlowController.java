/*
 * Runs a queue of AppStartAction steps, loaded from the login config's providers at construction
 * and optionally extended by addActions. Each step gets this controller as its callback, and the
 * next step runs on either success or failure. proceed starts the chain. When the queue is found
 * empty, observeResult emits true; because a PublishSubject does not replay, observers must
 * subscribe before proceed.
 */
package app.ui;

import com.dradatro.android.appcontextprovider.RtApplication;

import java.util.List;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;
import io.reactivex.subjects.PublishSubject;

public class LoginFlowController implements AppStartActionCallback {
    /**
     * Actions added after the chain has started go to the tail of the queue and run after those
     * already queued.
     */
    private Queue<AppStartAction> pendingActions = new LinkedBlockingQueue();
    private PublishSubject<Boolean> resultSubject = PublishSubject.create();

    public LoginFlowController() {
        loadActions();
    }

    public void proceed() {
        onSuccess();
    }

    public io.reactivex.Observable<Boolean> observeResult() {
        return this.resultSubject.hide();
    }

    // runs the queued actions one after another and emits true once the queue is empty
    @Override
    public void onSuccess() {
        if (this.pendingActions.isEmpty()) {
            this.resultSubject.onNext(Boolean.valueOf(true));
            return;
        }
        this.pendingActions.poll().run(this);
    }

    // a failed action does not stop the remaining ones
    @Override
    public void onFailure() {
        onSuccess();
    }

    public void addActions(List<AppStartAction> actionList) {
        this.pendingActions.addAll(actionList);
    }

    private void loadActions() {
        this.pendingActions.addAll(LoginConfigs.requireLoginConfig(RtApplication.getInstance()).getLoginProviders());
    }
}
