/*
 * Supplies the barcode scanner presenter by first checking a tagged child fragment of the host,
 * and otherwise building one from the store's repository and remote store, observed on the main
 * thread, and registering it in that fragment.
 */
package app.ui

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager

import io.reactivex.android.schedulers.AndroidSchedulers

import org.koin.standalone.get

class PresenterProvider(private val hostFragment: Fragment, val store: BarcodeScannerFragment) : () -> Presenter<*> {
    /**
     * An absent map entry yields null, which falls through to constructing and adding a new
     * presenter.
     */
    override fun invoke(): Presenter<*> =
        hostFragment.childFragmentManager.findOrCreate(TAG).let { presenterFragment ->
            presenterFragment.presenters[BarcodeScannerPresenter::class.java] as BarcodeScannerPresenter?
                ?: BarcodeScannerPresenter(
                    BarcodeScannerInteractor(store.get<NutritionRepository>(), store.get<RemoteStore>()),
                    AndroidSchedulers.mainThread()
                ).also { presenterFragment.addPresenter(it) }
        }

    // Looks up the headless presenter fragment by tag and adds a new one if none is attached yet.
    fun FragmentManager.findOrCreate(name: String): PresenterFragment =
        findFragmentByTag(name)?.let {
            // A fragment under this tag with another type is an error; commitNow adds
            // synchronously, so a later lookup finds it.
            it as? PresenterFragment ?: throw RuntimeException("$name is not a PresenterFragment")
        } ?: PresenterFragment().also { beginTransaction().add(it, name).commitNow() }

    companion object {
        private const val TAG = "rt-mvp-presenter"
    }
}
