/*
 * An IconSource given by a url string; two instances are equal exactly when their url strings are
 * equal.
 */
package app.appkit2

class ImageUrl(val url: String) : IconSource {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageUrl) return false

        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        return url.hashCode()
    }

    override fun toString(): String {
        return "ImageUrl(url=$url)"
    }
}
