package app.interruption

import javax.net.ssl.SSLPeerUnverifiedException

/**
 * Runs [action]; for types above 3 its list result is returned,
 * or an empty list when the SSL peer could not be verified.
**/
internal class GuardedAction(
    private val dialogType: Int,
    private val action: () -> Any?
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when(this.dialogType) {
            // Types 0-3 discard the action's result and return Unit.
            0,1,2,3 -> {
                this.action()
                Unit
            }
            else -> {
                // An unverified SSL peer yields an empty list; other exceptions propagate.
                try {
                    this.action() as List<String>
                } catch (e: SSLPeerUnverifiedException) {
                    emptyList<String>()
                }
            }
        }
    }
}
