/*
 * Display data for one experience; equality and hash use only id, so two items with the same id
 * but different titles compare equal.
 */
package ui2

data class ExperienceUi(
	val id: String,
	val title: String?,
	val description: String?,
	val paywallUri: String,
	val successUri: String
) {

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ExperienceUi) return false
		return id == other.id
	}

	override fun hashCode(): Int {
		return id.hashCode()
	}

}
