package app.constants

import java.util.UUID

/**
 * A UUID given as its first part and the rest (the role of the (String, String) constructor of this
 * package's R8-merged player grab-bag, its kind 0): [value] is `UUID.fromString(prefix + rest)`.
 */
abstract class UuidParts(prefix: String, rest: String) {
    @JvmField
    val value: UUID = UUID.fromString(prefix + rest)
}
