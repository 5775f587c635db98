package app.ui

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import java.util.concurrent.atomic.AtomicLong
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

abstract class StatefulPresenter<V : BaseView>(view: Class<out V>, private val initialState: Parcelable?)
    : Presenter<V>(view) {
    /**
     * Starts at 0, so the first declared property uses key "0".
     */
    private val nextStateId = AtomicLong(0)
    private val properties = ArrayList<StateProperty<*>>()

    /**
     * Builds a new Bundle on each call, holding every declared property under its index key.
     * Passing it back as initialState restores the values.
     */
    fun getState(): Parcelable? {
        val bundle = Bundle()
        for (property in properties) {
            property.saveToBundle(bundle)
        }
        return bundle
    }

    /**
     * Define a presenter state property, which will automatically be saved and restored by the presenter.
     *
     * For more information, read [obtaining state from the presenter property documentation][StateProperty].
     *
     * @param initialValue initial state value
     * @param bundler state bundler
     * @return state presenter property implementation
     */
    protected fun <T> state(initialValue: T, bundler: Bundler<T>): ReadWriteProperty<StatefulPresenter<*>, T> {
        // Keys are the declaration index ("0", "1", ...), so a saved bundle only lines up with
        // properties declared in the same order. Reordering or inserting a state property shifts
        // every later key onto another property's saved value.
        val property = StateProperty("${nextStateId.andIncrement}", initialValue, bundler)
        // Restoring happens here, as each property is declared, so the saved value is already in
        // place before any code reads it. When initialState is not a Bundle, initialValue stays.
        if (initialState is Bundle) {
            property.restoreFromBundle(initialState)
        }
        properties += property
        return property
    }

    protected fun stateFloat(initialValue: Float): ReadWriteProperty<StatefulPresenter<*>, Float> {
        return state(initialValue, FloatBundler())
    }

    protected fun <T : Parcelable> stateParcelable(initialValue: T): ReadWriteProperty<StatefulPresenter<*>, T> {
        return state(initialValue, ParcelableBundler())
    }

    protected fun <T : Parcelable> stateParcelableArrayList(initialValue: ArrayList<T>): ReadWriteProperty<StatefulPresenter<*>, ArrayList<T>> {
        return state(initialValue, ParcelableArrayListBundler())
    }

    protected fun stateIntArrayList(initialValue: ArrayList<Int>):ReadWriteProperty<StatefulPresenter<*>, ArrayList<Int>>{
        return state(initialValue, IntArrayListBundler())
    }

    protected fun <T : Serializable> stateSerializable(initialValue: T): ReadWriteProperty<StatefulPresenter<*>, T> {
        return state(initialValue, SerializableBundler())
    }

    /**
     * Define a presenter state property that might return null, which will automatically be saved and restored by the
     * presenter.
     *
     * For more information, read [obtaining state from the presenter property documentation][StateProperty].
     */
    protected fun <T : Parcelable> stateNullableParcelable(initialValue: T?): ReadWriteProperty<StatefulPresenter<*>, T?> {
        return state(initialValue, NullableBundler(ParcelableBundler()))
    }


    /**
     * An implementation must read back with getState exactly what putState wrote under the same
     * key.
     */
    interface Bundler<T> {
        fun getState(bundle: Bundle, key: String): T
        fun putState(bundle: Bundle, key: String, value: T)
    }

    private class FloatBundler : Bundler<Float> {
        override fun getState(bundle: Bundle, key: String): Float = bundle.getFloat(key)
        override fun putState(bundle: Bundle, key: String, value: Float) = bundle.putFloat(key, value)
    }

    private class ParcelableBundler<T : Parcelable> : Bundler<T> {
        override fun getState(bundle: Bundle, key: String): T = bundle.getParcelable<T>(key)!!

        override fun putState(bundle: Bundle, key: String, value: T) = bundle.putParcelable(key, value)
    }
    private class ParcelableArrayListBundler<T : Parcelable> : Bundler<ArrayList<T>> {
        override fun getState(bundle: Bundle, key: String): ArrayList<T> = bundle.getParcelableArrayList<T>(key)!!

        override fun putState(bundle: Bundle, key: String, value: ArrayList<T>)
                = bundle.putParcelableArrayList(key, value)
    }


    private class IntArrayListBundler : Bundler<ArrayList<Int>> {
        override fun getState(bundle: Bundle, key: String): ArrayList<Int> =
                bundle.getIntegerArrayList(key)!!

        override fun putState(bundle: Bundle, key: String, value: ArrayList<Int>)
                = bundle.putIntegerArrayList(key, value)
    }

    private class SerializableBundler<T : Serializable> : Bundler<T> {
        /**
         * The cast to T is unchecked, so a value of another type fails where it is used rather
         * than here.
         */
        override fun getState(bundle: Bundle, key: String): T = bundle.getSerializable(key) as T

        override fun putState(bundle: Bundle, key: String, value: T) = bundle.putSerializable(key, value)
    }

    /**
     * A null value writes no key at all, and a missing key reads back as null. That lets null
     * survive a save and restore without the wrapped bundler ever seeing it.
     */
    private class NullableBundler<T>(private val bundler: Bundler<T>) : Bundler<T?> {
        override fun getState(bundle: Bundle, key: String): T? {
            if (bundle.containsKey(key)) {
                return bundler.getState(bundle, key)
            }
            return null
        }

        override fun putState(bundle: Bundle, key: String, value: T?) {
            if (value != null) {
                bundler.putState(bundle, key, value)
            }
        }
    }

    /**
     * Obtain state from the presenter.
     *
     * Presenter properties are intended for storing view state. They can be initialized with default values, and
     * the saved state is applied when the property is created if the presenter was given a restored state bundle.
     */
    private class StateProperty<T>(
            private val key: String,
            private var value: T,
            private val bundler: Bundler<T>
    ) : ReadWriteProperty<StatefulPresenter<*>, T> {
        override fun getValue(thisRef: StatefulPresenter<*>, property: KProperty<*>) = this.value

        override fun setValue(thisRef: StatefulPresenter<*>, property: KProperty<*>, value: T) {
            this.value = value
        }

        fun saveToBundle(bundle: Bundle) {
            bundler.putState(bundle, key, this.value)
        }

        fun restoreFromBundle(bundle: Bundle) {
            this.value = bundler.getState(bundle, key)
        }
    }
}
