/*
 * A Choice that carries a url and a version string, compared and hashed on both fields. It never
 * equals a FotaRequired with the same values, because equals checks the class.
 */
package app.appkit2

class FotaAvailable(
    val url: String,
    val version: String,
) : Choice {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FotaAvailable) return false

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
        return "FotaAvailable(url=$url, version=$version)"
    }
}
