/*
 * Resends the confirmation email through the injected helper when this deeplink step runs,
 * wrapping its callback in a Completable, and shows either a check-inbox or an error dialog on the
 * main thread. The activity is held weakly, and a dialog appears only if the activity still exists
 * and is at least started. execute returns before the request finishes.
 */
package app.ui

import android.arch.lifecycle.Lifecycle
import android.support.v4.app.FragmentActivity
import com.dradatro.android.user.UserHelper
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import org.koin.standalone.KoinComponent
import org.koin.standalone.inject
import java.lang.ref.WeakReference

/**
 * Deeplink step that resends the confirmation email and shows the result in a dialog,
 * as long as the activity is at least started.
 */
class SendConfirmationEmailStep : NavigationStep<FragmentActivity>, KoinComponent {

    /**
     * Koin's inject is lazy, so the helper is resolved on first use inside the create block, when
     * the Completable is subscribed.
     */
    private val userHelper by inject<UserHelper>()

    override fun getTarget(): Class<FragmentActivity> {
        return FragmentActivity::class.java
    }

    override fun execute(view: FragmentActivity): Boolean {
        // held weakly so the pending request does not keep the activity alive
        val weakTarget = WeakReference<FragmentActivity?>(view)

        // The create block runs on subscription, on the calling thread since no subscribeOn is
        // set; the success callback completes the emitter and the error callback fails it.
        Completable.create { emitter ->
            userHelper.triggerEmailConfirmation(object :
                ResultCallback2 {
                override fun onSuccess(statusCode: Int, response: Any?) {
                    emitter.onComplete()
                }

                override fun onError(statusCode: Int, exception: java.lang.Exception?, errorMessage: String?) {
                    LogFacade.debug(TAG, "resendConfirmationEmail failed with status $statusCode. $errorMessage")
                    // Falls back to a generic exception when the callback passes none, so the
                    // error path always receives a Throwable.
                    emitter.onError(exception ?: RuntimeException("Resend confirmation email Failed."))
                }
            })
        }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { throwable ->
                    weakTarget.get()?.let {
                        // The dialog is skipped when the activity is stopped or destroyed by the
                        // time the result arrives.
                        if (it.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                            ProfileDialogs.showResendErrorDialog(it)
                        }
                    }
                },
                onComplete = {
                    weakTarget.get()?.let {
                        if (it.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                            ProfileDialogs.showCheckInboxDialog(it)
                        }
                    }
                })
        // Returns true at once; the outcome is reported only through the dialogs.
        return true
    }

    companion object {
        private const val TAG = "SendConfirmationEmailStep"
    }
}
