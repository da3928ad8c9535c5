/*
 * Filter option that is equal and hashed by type alone. Name and order are ignored, so filters
 * sharing a type collapse in sets.
 */
package app.model

data class OfferingFilter(
    val type: String,
    val name: String,
    val order: Int,
) {
    override fun equals(other: Any?): Boolean {
        return this === other || other is OfferingFilter && type == other.type
    }

    override fun hashCode(): Int {
        return type.hashCode()
    }
}
