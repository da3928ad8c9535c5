/*
 * Model of one experience with its paywall and success URIs. Equality and hash use only the id, so
 * copies that differ in other fields still match.
 */
package app.model

data class Experience(
    val id: String,
    val title: String?,
    val description: String?,
    val paywallUri: String,
    val successUri: String,
) {
    override fun equals(other: Any?): Boolean {
        return if (other is Experience) {
            other.id == id
        } else {
            super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
