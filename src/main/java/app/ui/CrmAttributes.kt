/*
 * Holds a mutable copy of string-keyed attributes on a CrmMessage and lets other instances'
 * attributes be merged in. Two instances are equal only when they share a concrete class and have
 * equal maps.
 */
package app.ui

abstract class CrmAttributes(attr: Map<String, Any?> = mutableMapOf()) : CrmMessage(null) {
    @JvmField
    val attributes = mutableMapOf<String, Any?>().also {
        it.putAll(attr)
    }

    override fun toString(): String = this::class.java.simpleName + ' ' + attributes.toString()

    /**
     * Incoming keys overwrite existing ones, and this instance is returned for chaining.
     */
    fun add(attr: CrmAttributes): CrmAttributes = apply {
        attributes.putAll(attr.attributes)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as CrmAttributes

        if (other.attributes != attributes) return false

        return true
    }

    override fun hashCode(): Int {
        return attributes.hashCode()
    }

    companion object {
        fun toUtcDateString(timeInMillis: Long): String = CrmDateUtil.toUtcDateString(timeInMillis)
    }
}
