/*
 * A PermissionState value carrying one tag string; two instances are equal, and hash alike,
 * exactly when their tags match.
 */
package app.appkit2

class AccountScreenClosed(val tag: String) : PermissionState {
    override fun hashCode() = tag.hashCode()
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccountScreenClosed) return false
        if (tag != other.tag) return false
        return true
    }
    override fun toString() = "AccountScreenClosed(tag=$tag)"
}
