/*
 * Describes one experience: its type, product state, title, image, optional background colours,
 * minimum firmware version, login need and added-at text; instances compare over all eight fields.
 */
package app.appkit2

class Experience(
        val type: ExperienceType,
        val status: ProductState,
        val title: Identifier,
        val image: IconSource,
        val backgroundColor: List<Int>?,
        val minimalSupportedFirmwareVersion: String?,
        val isLoginRequired: Boolean,
        val addedAt: String) {
    /**
     * Hashes type.id while equals compares type itself, so equal types must share an id for equal
     * experiences to hash alike; the nullable colour list and firmware version add 0 when null.
     */
    override fun hashCode() = 31 * (31 * (31 * (31 * (31 * (31 * (31 * type.id.hashCode() + status.hashCode()) + title.hashCode()) + image.hashCode()) + (backgroundColor?.hashCode() ?: 0)) + (minimalSupportedFirmwareVersion?.hashCode() ?: 0)) + isLoginRequired.hashCode()) + addedAt.hashCode()
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Experience) return false
        if (type != other.type) return false
        if (status != other.status) return false
        if (title != other.title) return false
        if (image != other.image) return false
        // Colour lists match only element by element in order; null equals only null, not an empty
        // list.
        if (backgroundColor != other.backgroundColor) return false
        if (minimalSupportedFirmwareVersion != other.minimalSupportedFirmwareVersion) return false
        // A login flag difference alone is enough to make two otherwise identical experiences
        // unequal.
        if (isLoginRequired != other.isLoginRequired) return false
        if (addedAt != other.addedAt) return false
        return true
    }
    override fun toString() = "Experience(type=$type, status=$status, title=$title, image=$image, backgroundColor=$backgroundColor, minimalSupportedFirmwareVersion=$minimalSupportedFirmwareVersion, isLoginRequired=$isLoginRequired, addedAt=$addedAt)"
}
