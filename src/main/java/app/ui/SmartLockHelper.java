/*
 * Saves credentials through the Play Services CredentialsClient and reports the outcomes as
 * SmartLockStatus events on a PublishSubject. When saving needs user confirmation, saveCredentials
 * starts a resolution activity, and the hosting activity must pass its result to onActivityResult.
 * Observers see only events emitted after they subscribe, because PublishSubject does not replay.
 */
package app.ui;

import android.content.Context;
import android.content.IntentSender;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.Credentials;
import com.google.android.gms.auth.api.credentials.CredentialsClient;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public final class SmartLockHelper {
    public static final Companion companion = new Companion();
    private CredentialsClient credentialsClient;
    private final Subject<SmartLockStatus> statusSubject;

    public SmartLockHelper(Context context) {
        CredentialsClient client = Credentials.getClient(context);
        credentialsClient = client;
        Subject<SmartLockStatus> create = PublishSubject.create();
        statusSubject = create;
    }

    public final void saveCredentials(final AppCompatActivity activity, Credential credentials) {
        this.credentialsClient.save(credentials).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public final void onComplete(Task<Void> task) {
                // A direct success emits SAVE_CREDENTIAL_SUCCESS and skips the error handling
                // below.
                if (task.isSuccessful()) {
                    LogFacade.debug("SmartlockHelper", "Credentials saved: OK");
                    statusSubject.onNext(new SmartLockStatus(SmartLockStatus.CredentialResult.SAVE_CREDENTIAL_SUCCESS));
                    return;
                }
                Exception exception = task.getException();
                // Request code 1853 must match the check in onActivityResult; otherwise the result
                // is never turned into a status event.
                if (exception instanceof ResolvableApiException) {
                    // Let the user confirm saving; the result comes back in onActivityResult
                    try {
                        ((ResolvableApiException) exception).startResolutionForResult(activity, 1853);
                    } catch (IntentSender.SendIntentException e) {
                        LogFacade.e("SmartlockHelper", "Failed to send resolution.", e);
                        statusSubject.onNext(new SmartLockStatus(SmartLockStatus.CredentialResult.SAVE_CREDENTIAL_FAILED));
                    }
                } else {
                    // Any other exception, including a null one, emits SAVE_CREDENTIAL_FAILED.
                    statusSubject.onNext(new SmartLockStatus(SmartLockStatus.CredentialResult.SAVE_CREDENTIAL_FAILED));
                }
            }
        });
    }

    public final void onActivityResult(int requestCode, int resultCode) {
        // Results for other request codes pass through untouched. A result code of -1 is
        // Activity.RESULT_OK; only the log line depends on it.
        if (requestCode == 1853) {
            if (resultCode == -1) {
                LogFacade.debug("SmartlockHelper", "SAVE: OK");
            } else {
                LogFacade.e("SmartlockHelper", "SAVE: Canceled by user");
            }
            this.statusSubject.onNext(new SmartLockStatus(SmartLockStatus.CredentialResult.SAVE_CREDENTIAL_SUCCESS));
        }
    }

    public final Observable<SmartLockStatus> getStatusObservable() {
        // hide() lets callers subscribe but not push events into the subject.
        Observable<SmartLockStatus> hide = this.statusSubject.hide();
        return hide;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
