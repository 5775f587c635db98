package app.ui

import com.dradatro.android.network.nutrition.domain.Serving

/**
 * One entry of the food detail's serving list (SelectableServing is the older copy).
 * The copy constructor takes serving, selection and unit override; the override is left out of equality.
 */
class ServingListElement(val serving: Serving, var selected: Boolean = false) {
    var unitOverride: String? = null

    constructor(other: ServingListElement) : this(other.serving, other.selected) {
        unitOverride = other.unitOverride
    }

    /** The shortened unit when one is set, else the serving's own unit. */
    val displayUnit: String?
        get() = unitOverride ?: serving.unit

    override fun equals(other: Any?): Boolean =
        other is ServingListElement && other.serving == serving && other.selected == selected

    override fun hashCode(): Int = 31 * serving.hashCode() + if (selected) 1 else 0
}
