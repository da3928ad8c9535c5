/*
 * A PermissionState holding a URL string; instances are equal, and hash alike, exactly when the
 * URLs match.
 */
package app.appkit2

class OpenBrowser(val url: String) : PermissionState {
    override fun hashCode() = url.hashCode()
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenBrowser) return false
        if (url != other.url) return false
        return true
    }
    override fun toString() = "OpenBrowser(url=$url)"
}
