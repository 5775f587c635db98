package com.dradatro.android.mvp.presenter

import android.support.v4.app.Fragment
import app.ui.Presenter

/**
 * Keeps a fragment's presenter in a retained child fragment without a view, so it outlives
 * configuration changes; the presenter is created only when none is stored yet and destroyed when
 * the fragment goes for good.
 */
object PresenterStore {
    private const val TAG = "presenter_store"

    @JvmStatic
    fun <P : Presenter<*>> presenterStore(fragment: Fragment, factory: () -> P): Lazy<P> =
        lazy(LazyThreadSafetyMode.NONE) { holder(fragment).get(factory) }

    private fun holder(fragment: Fragment): Holder {
        val manager = fragment.childFragmentManager
        (manager.findFragmentByTag(TAG) as? Holder)?.let { return it }
        val holder = Holder()
        manager.beginTransaction().add(holder, TAG).commitNow()
        return holder
    }

    class Holder : Fragment() {
        private var presenter: Presenter<*>? = null

        init {
            retainInstance = true
        }

        @Suppress("UNCHECKED_CAST")
        fun <P : Presenter<*>> get(factory: () -> P): P =
            (presenter ?: factory().also { presenter = it }) as P

        override fun onDestroy() {
            super.onDestroy()
            presenter?.destroy()
        }
    }
}

/** The fragment's presenter from its PresenterStore. */
fun <P : Presenter<*>> Fragment.presenterStore(factory: () -> P): Lazy<P> = PresenterStore.presenterStore(this, factory)
