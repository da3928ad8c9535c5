/*
 * Adds a strict flag to BinaryVersion. isCompatibleWith checks this version against an upper
 * bound: the later, by major and minor, of the given version and a limit. The limit is
 * LATEST_STABLE when strict and NEXT otherwise. Patch numbers are ignored.
 */
package metadata

class MetadataVersion(versionArray: IntArray, @JvmField val isStrict: Boolean) :
    BinaryVersion(*versionArray) {

    fun isCompatibleWith(metadataVersionFromLanguageVersion: MetadataVersion): Boolean {
        val limit = if (isStrict) LATEST_STABLE else NEXT
        var languageVersion = metadataVersionFromLanguageVersion

        // The newer of the two versions is the upper bound
        if (limit.major > languageVersion.major ||
            limit.major >= languageVersion.major && limit.minor > languageVersion.minor
        ) {
            languageVersion = limit
        }

        // Version 1.0, and any version with major 0, is always rejected.
        if (major == 1 && minor == 0 || major == 0) {
            return false
        }

        // Example: the non-strict limit is 2.3. Given 2.1, the bound becomes 2.3, so 2.3 passes
        // and 2.4 fails.
        return !(
            major > languageVersion.major ||
                major >= languageVersion.major && minor > languageVersion.minor
            )
    }

    companion object {
        @JvmField
        val LATEST_STABLE: MetadataVersion = MetadataVersion(intArrayOf(2, 2, 0), false)

        @JvmField
        val NEXT: MetadataVersion = if (LATEST_STABLE.major == 1 && LATEST_STABLE.minor == 9) {
            MetadataVersion(intArrayOf(2, 0, 0), false)
        } else {
            // With LATEST_STABLE at 2.2, this gives 2.3.0.
            MetadataVersion(intArrayOf(LATEST_STABLE.major, LATEST_STABLE.minor + 1, 0), false)
        }

        @JvmField
        val INVALID_VERSION: MetadataVersion = MetadataVersion(intArrayOf(), false)
    }
}
