package com.dradatro.android.deeplinking.engine.data

import java.util.Locale

/**
 * The way a deep link is opened: Walk, Push or Modal.
 * [EXTRA_DEEP_LINK_OPEN_TYPE] is the key under which it is passed.
 */
enum class DeepLinkOpenType {
    Walk,
    Push,
    Modal;

    fun isModalOrPush(): Boolean {
        // Exhaustive when, so any new constant must be classified here.
        return when (this) {
            Push, Modal -> true
            Walk -> false
        }
    }

    /**
     * Lowercasing with a fixed locale keeps parsing independent of the device locale; null or
     * unknown values map to Walk.
     */
    companion object {
        const val EXTRA_DEEP_LINK_OPEN_TYPE = "EXTRA_DEEP_LINK_OPEN_TYPE"
        /**
         * Returns the DeepLinkOpenType for provided String (this uses lower case for comparison), Default is [Walk].
         */
        @JvmStatic
        fun stringToDeepLinkOpenType(openType: String?) = when (openType?.lowercase(Locale.ENGLISH)) {
            "push" -> Push
            "modal" -> Modal
            else -> Walk
        }
    }
}
