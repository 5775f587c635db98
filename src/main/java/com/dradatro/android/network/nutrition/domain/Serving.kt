package com.dradatro.android.network.nutrition.domain

import java.io.Serializable
import java.util.UUID

/**
 * A serving of a food item.
 *
 * @param id the id of this serving
 * @param unit The unit in which the @param unitAmount is measured.
 * @param initialUnitAmount The amount of this serving in the given unit (e.g. 100)
 * @param nutrients The [Nutrients] for this [Serving].
 */

data class Serving(
        val id: String,
        val unit: String?,
        private val initialUnitAmount: Double,
        var nutrients: Nutrients,
        val deletedAt: Long = -1L
) : Serializable {

    /**
     * Declared outside the constructor, so equals, hashCode and copy() ignore it; a copy starts
     * again at initialUnitAmount.
     */
    var unitAmount: Double = initialUnitAmount
        set(value) {
            // Scale the nutrients linearly with the new [unitAmount].
            val scale = value / field
            nutrients = nutrients.multiplyBy(scale)
            field = value
        }

    /**
     * Deep copy of this [Serving].
     */
    fun deepCopy() = this.copy(
            initialUnitAmount = this.unitAmount,
            nutrients = this.nutrients.copy()
    )

    companion object {
        @JvmStatic
        fun getDummy(
            servingId: String? = null,
            unit: String? = null,
            unitAmount: Double? = null,
            nutrients: Nutrients? = null,
            deletedAt: Long? = null
        ): Serving {
            // A given servingId is used as is; only a random id gets the id_ prefix.
            val tempId = servingId ?: UUID.randomUUID().toString()
            return Serving(
                id = servingId ?: "id_$tempId",
                unit = unit ?: "unit_$tempId",
                initialUnitAmount = unitAmount ?: 1.0,
                nutrients = nutrients ?: Nutrients.getDummy(0),
                deletedAt = deletedAt ?: -1L,
            )
        }

        @JvmStatic
        fun getDummyList(
            size: Int = 20
        ): List<Serving> {
            return buildList {
                // Yields an empty list when size is zero or less.
                for (i in 1..size) {
                    add(
                        getDummy()
                    )
                }
            }
        }
    }
}
