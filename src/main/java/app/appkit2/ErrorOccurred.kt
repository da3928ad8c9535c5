/*
 * A PermissionState carrying a Throwable; equality and hash defer to that throwable's own equals
 * and hashCode.
 */
package app.appkit2

class ErrorOccurred(val throwable: Throwable) : PermissionState {
    override fun hashCode() = throwable.hashCode()
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorOccurred) return false
        if (throwable != other.throwable) return false
        return true
    }
    /**
     * The text is labelled Error.
     */
    override fun toString() = "Error(throwable=$throwable)"
}
