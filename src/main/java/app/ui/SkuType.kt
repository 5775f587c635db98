/*
 * Enum listing each gold subscription SKU with its duration, and allGoldSkus flattens them into
 * the string array the billing helper is built with.
 */
package app.ui

/**
 * duration matches the period in each constant name, so THREE_MONTHS_* carry 3 and every
 * ONE_YEAR_* carries 12.
 */
enum class SkuType(val duration: Int, val sku: String) {
    THREE_MONTHS_STANDARD(3, "com.dradatro.android.balance.lite.gold_3months_standard_rtpt3"),
    THREE_MONTHS_EXCEPTIONAL(3, "com.dradatro.android.balance.lite.gold_3months_exception_rtpt3"),
    SIX_MONTHS_STANDARD(6, "com.dradatro.android.balance.lite.gold_6months_standard_rtpt3"),
    SIX_MONTHS_EXCEPTIONAL(6, "com.dradatro.android.balance.lite.gold_6months_exception_rtpt3"),
    ONE_YEAR_STANDARD(12, "com.dradatro.android.balance.lite.gold_1year_standard_rtpt3"),
    ONE_YEAR_EXCEPTIONAL(12, "com.dradatro.android.balance.lite.gold_1year_exception_rtpt3"),
    ONE_YEAR_DISCOUNTED_STANDARD(12, "com.dradatro.android.balance.lite.gold_1year_standard_rtpt4"),
    ONE_YEAR_DISCOUNTED_EXCEPTIONAL(12, "com.dradatro.android.balance.lite.gold_1year_exception_rtpt4"),
    ONE_YEAR_WITH_TRIAL(12, "com.dradatro.android.balance.lite.gold_1year_standard_rtpt12");

    companion object {
        /**
         * The getter builds a new nine-element array on each access, in declaration order,
         * starting with THREE_MONTHS_STANDARD.
         */
        @JvmStatic
        val allGoldSkus: Array<String>
            get() = values().map { it.sku }.toTypedArray()
    }
}
