/*
 * A Choice with the same url and version shape as FotaAvailable, compared and hashed on both
 * strings. The class check in equals means it never equals a FotaAvailable with the same fields.
 */
package app.appkit2

class FotaRequired(
    val url: String,
    val version: String,
) : Choice {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FotaRequired) return false

        if (url != other.url) return false
        if (version != other.version) return false

        return true
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + version.hashCode()
        return result
    }

    override fun toString(): String {
        return "FotaRequired(url=$url, version=$version)"
    }
}
