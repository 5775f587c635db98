/*
 * Process-wide relay of SDK responses: init() installs a fresh BehaviorSubject, onResponse and
 * onError push into it, and getResponseObservable exposes it. A late subscriber still gets the
 * latest response; after onError the subject stays terminated until init() runs again, and
 * subscribers of a replaced subject receive nothing newer.
 */
package app.ui;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

public final class WeChatResponseHandler {
    public static final WeChatResponseHandler INSTANCE = new WeChatResponseHandler();
    // Set by init(); must be called before any other method.
    private static BehaviorSubject<BaseResp> responseSubject;

    private WeChatResponseHandler() {
    }

    public final void init() {
        BehaviorSubject<BaseResp> create = BehaviorSubject.create();
        responseSubject = create;
    }

    public final Observable<BaseResp> getResponseObservable() {
        BehaviorSubject<BaseResp> subject = responseSubject;
        // hide() keeps callers from casting back to the subject and emitting into it.
        Observable<BaseResp> hide = subject.hide();
        return hide;
    }

    public final void onResponse(BaseResp baseResp) {
        BehaviorSubject<BaseResp> subject = responseSubject;
        subject.onNext(baseResp);
    }

    public final void onError(Exception exc) {
        BehaviorSubject<BaseResp> subject = responseSubject;
        subject.onError(exc);
    }
}
