package app.auth3

/**
 * The token-flow updates that the auth coroutines hand to the token store's update callback
 * (DefaultStateCoroutine, ErrorStateCoroutine, IdleStateCoroutine): each replaces the stored
 * tokens with none. DEFAULT resets them after a failed anonymous-account merge, ERROR after the
 * profile could not be loaded following a merge (the user is forcibly logged out), IDLE on logout.
 */
class AuthResultMapper private constructor(val kind: Int) : (Any?) -> Any? {

    /** The new token state: no tokens, whatever was stored before. */
    override fun invoke(current: Any?): Any? = null

    override fun toString(): String = when (kind) {
        0 -> "AuthResultMapper.DEFAULT"
        1 -> "AuthResultMapper.ERROR"
        else -> "AuthResultMapper.IDLE"
    }

    companion object {
        @JvmField
        val DEFAULT = AuthResultMapper(0)

        @JvmField
        val ERROR = AuthResultMapper(1)

        @JvmField
        val IDLE = AuthResultMapper(2)
    }
}
