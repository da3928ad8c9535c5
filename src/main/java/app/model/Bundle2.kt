/*
 * Immutable model of a bundle that groups experiences with status, display text, pricing flags and
 * an optional story. Equality and hash use the id alone, so two bundles with the same id match
 * whatever their other fields hold.
 */
package app.model

import product.ProductStatus

data class Bundle2(
    val id: String,
    val status: ProductStatus,
    val title: String?,
    val description: String?,
    val imageUri: String,
    val premiumBundleId: String?,
    val freeBundleId: String?,
    val experiences: List<Experience>,
    val order: Int,
    val isFreeOfCharge: Boolean,
    val publisher: String?,
    val story: Story?,
) {
    /**
     * Objects that are not a Bundle2 fall back to identity comparison, so they are never equal to
     * this bundle.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Bundle2) {
            other.id == id
        } else {
            super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "Bundle(id=$id, status=$status, title=$title, description=$description, imageUri=$imageUri" +
            ", premiumBundleId=$premiumBundleId, freeBundleId=$freeBundleId, experiences=$experiences" +
            ", order=$order, isFreeOfCharge=$isFreeOfCharge, publisher=$publisher, story=$story)"
    }
}
