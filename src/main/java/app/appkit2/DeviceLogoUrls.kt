/*
 * Holds up to four optional logo image addresses and a title for a device; any of them may be
 * null, and instances compare field by field.
 */
package app.appkit2

class DeviceLogoUrls(
        val brandImageUrl: String?,
        val zalmeMexImageUrl: String?,
        val earbudImageUrl: String?,
        val zalmeMexTitle: String?) {
    /**
     * A null field contributes 0, so when all four are null the result is 31 * (31 * (31 * 0 + 0)
     * + 0) + 0 = 0.
     */
    override fun hashCode() = 31 * (31 * (31 * (brandImageUrl?.hashCode() ?: 0) + (zalmeMexImageUrl?.hashCode() ?: 0)) + (earbudImageUrl?.hashCode() ?: 0)) + (zalmeMexTitle?.hashCode() ?: 0)
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceLogoUrls) return false
        // Kotlin's != is null-safe here: two nulls count as equal, while null against a value does
        // not.
        if (brandImageUrl != other.brandImageUrl) return false
        if (zalmeMexImageUrl != other.zalmeMexImageUrl) return false
        if (earbudImageUrl != other.earbudImageUrl) return false
        if (zalmeMexTitle != other.zalmeMexTitle) return false
        return true
    }
    override fun toString() = "DeviceLogoUrls(brandImageUrl=$brandImageUrl, zalmeMexImageUrl=$zalmeMexImageUrl, earbudImageUrl=$earbudImageUrl, zalmeMexTitle=$zalmeMexTitle)"
}
