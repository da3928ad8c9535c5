package app.auth3

import net.swiftzer.semver.SemVer
import java.util.regex.Pattern

/**
 * The version-parsing role of the R8-merged grab-bag [BatteryPredictor]: reads a firmware
 * version string ("major.minor.patch[-pre][+build]", every number optional) into a [SemVer].
 */
object FirmwareVersionParser {

    @JvmStatic
    fun parseVersion(version: String): SemVer {
        val pattern = Pattern.compile(
            "(0|[1-9]\\d*)?(?:\\.)?(0|[1-9]\\d*)?(?:\\.)?(0|[1-9]\\d*)?(?:-([\\dA-z\\-]+(?:\\.[\\dA-z\\-]+)*))?(?:\\+([\\dA-z\\-]+(?:\\.[\\dA-z\\-]+)*))?",
        )
        // Every part is optional, so a missing number becomes 0. For example, "2.1" gives 2, 1, 0.
        val groups = pattern.toRegex().matchEntire(version)?.groupValues

        return if (groups != null) {
            SemVer(
                if (groups[1].isEmpty()) 0 else groups[1].toInt(),
                if (groups[2].isEmpty()) 0 else groups[2].toInt(),
                if (groups[3].isEmpty()) 0 else groups[3].toInt(),
                groups[4].ifEmpty { null },
                groups[5].ifEmpty { null },
            )
        } else {
            // Reached only when the whole string fails to match.
            throw IllegalArgumentException("Invalid version string [$version]")
        }
    }
}
