/*
 * Exposes one private SharedPreferences file to JavaScript through promise-based getters and
 * setters. Getters resolve with the stored value, or with the given default when the key is
 * missing. Setters write the value, or delete the key when it is null, and then resolve with the
 * value they were given. Each write goes through apply, so the promise can resolve before the
 * change reaches disk.
 */
package com.dradatro.android.content.react.modules

import android.content.Context
import android.content.SharedPreferences
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

class StorageModule(private val context: ReactApplicationContext) : ReactContextBaseJavaModule(context) {

    private val TAG = "StorageModule"
    private val KEY_SHARED_PREFS_NAME = "content"
    private val sharedPreferences = context.getSharedPreferences(KEY_SHARED_PREFS_NAME, Context.MODE_PRIVATE)

    // Writes the value with the given putter, or removes the key when the value is null
    private fun <T> putOrRemove(key: String, value: T?, putter: (SharedPreferences.Editor, T) -> Unit) {
        // apply updates the in-memory preferences at once and writes to disk in the background.
        sharedPreferences.edit().also {
            if (value != null) {
                putter(it, value)
            } else {
                it.remove(key)
            }
        }.apply()
    }

    @ReactMethod
    fun getBoolean(key: String, defValue: Boolean = false, promise: Promise) {
        promise.resolve(sharedPreferences.getBoolean(key, defValue))
    }

    @ReactMethod
    fun getInt(key: String, defValue: Int = 0, promise: Promise) {
        promise.resolve(sharedPreferences.getInt(key, defValue))
    }

    override fun getName(): String {
        return TAG
    }

    @ReactMethod
    fun getString(key: String, defaultValue: String, promise: Promise) {
        // If the key holds a value of another type, SharedPreferences throws ClassCastException
        // instead of returning the default.
        promise.resolve(sharedPreferences.getString(key, defaultValue))
    }

    @ReactMethod
    fun setBoolean(key: String, value: Boolean?, promise: Promise) {
        putOrRemove(key, value, { editor, b -> editor.putBoolean(key, b) })
        // Resolves with the input, so passing null removes the key and resolves with null.
        promise.resolve(value)
    }

    @ReactMethod
    fun setInt(key: String, value: Int?, promise: Promise) {
        putOrRemove(key, value, { editor, i -> editor.putInt(key, i) })
        promise.resolve(value)
    }

    @ReactMethod
    fun setString(key: String, value: String?, promise: Promise) {
        putOrRemove(key, value, { editor, s -> editor.putString(key, s) })
        promise.resolve(value)
    }
}
