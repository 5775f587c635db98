/*
 * Backs a Kotlin property of a Fragment with an entry in the fragment's arguments Bundle, keyed by
 * the property's name. setValue creates and attaches the Bundle on the first write and stores the
 * value with the put matching its runtime type. getValue reads it back with an unchecked cast.
 */
package com.dradatro.android

import android.os.Bundle
import android.os.Parcelable
import android.support.v4.app.Fragment
import java.io.Serializable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Keeps a fragment's property in its arguments under the property's name, so the value comes back
 * when the system recreates the fragment.
 */
class FragmentArgDelegate<T> : ReadWriteProperty<Fragment, T> {

    /**
     * If no Bundle or key exists, null comes back, which only fits a nullable T. Because the cast
     * is unchecked, a value of another type fails where the caller uses it, not here.
     */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
            thisRef.arguments?.get(property.name) as T

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        val args = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }
        val key = property.name
        // Int, Boolean and String are matched before Parcelable and Serializable, so they get
        // their typed puts even though they are also Serializable. Writing null removes the key.
        when (value) {
            null -> args.remove(key)
            is Int -> args.putInt(key, value)
            is Boolean -> args.putBoolean(key, value)
            is String -> args.putString(key, value)
            is Parcelable -> args.putParcelable(key, value)
            is Serializable -> args.putSerializable(key, value)
            else -> throw IllegalArgumentException("Cannot store $key in fragment arguments")
        }
    }
}
