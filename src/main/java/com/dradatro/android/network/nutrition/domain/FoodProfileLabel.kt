/*
 * Turns nullable text into a label without regard to case, for example "neutral" becomes NEUTRAL.
 * Null, empty or unknown text gives null.
 */
package com.dradatro.android.network.nutrition.domain

import java.util.Locale

enum class FoodProfileLabel {
    RECOMMENDED,
    NEUTRAL,
    DISCOURAGED;

    companion object {

        fun fromString(string: String?): FoodProfileLabel? {
            return try {
                if (!string.isNullOrEmpty()) {
                    FoodProfileLabel.valueOf(string.uppercase(Locale.US))
                } else {
                    null
                }
            } catch (exception: Exception) {
                null
            }
        }
    }
}
