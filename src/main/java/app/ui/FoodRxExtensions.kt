package app.ui

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/** Adds the disposable to the container, as `disposables += d`. */
operator fun CompositeDisposable.plusAssign(disposable: Disposable) {
    add(disposable)
}

/**
 * Subscribes with both callbacks, so an error goes to onError and never to the global Rx error
 * handler.
 */
fun <T> Single<T>.subscribeSwallowingMpError(onSuccess: (T) -> Unit, onError: (Throwable) -> Unit): Disposable =
    subscribe({ onSuccess(it) }, { onError(it) })
