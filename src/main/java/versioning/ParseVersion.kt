package versioning

import net.swiftzer.semver.SemVer

/**
 * Reads a "major.minor.patch" version string; throws IllegalArgumentException when the string is
 * not a semantic version (for example a four-part firmware version).
 */
fun String.parseVersion(): SemVer = SemVer.parse(this)
