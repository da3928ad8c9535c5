/*
 * Failure state that carries an error code and a message, compared by value.
 */
package ota

internal class OtaFailure(
    val errorCode: Int,
    val message: String
) : OtaState() {
    /**
     * Two failures are equal only when both their code and their message match.
     */
    override operator fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OtaFailure) return false

        if (errorCode != other.errorCode) return false
        if (message != other.message) return false

        return true
    }

    /**
     * Combines the same two fields as equals, so equal failures hash alike.
     */
    override fun hashCode(): Int {
        var result = errorCode.hashCode()
        result = 31 * result + message.hashCode()
        return result
    }

    override fun toString(): String {
        return "Error(errorCode=$errorCode, message=$message)"
    }
}
