package app.auth3

import app.state.AuthState
import app.state.EmptyStatus
import app.state.IdleStatus

class DataHandler2(private val kind: Int) : Function1<Any?, Any?> {

    /**
     * Dispatches by [kind]:
     *  - 6: returns a new AuthState without data and with EmptyStatus
     *  - 2, 3, 5: returns null
     *  - all other values: returns a copy of the state with IdleStatus
     */
    override fun invoke(input: Any?): Any? =
        when (kind) {
            6 -> {
                // The cast still runs, so non-AuthState input throws even though its value is
                // discarded.
                input as AuthState
                AuthState(null, EmptyStatus)
            }
            // These kinds never cast the input, so any value, including null, is accepted.
            2, 3, 5 -> null
            else -> (input as AuthState).copy(status = IdleStatus)  // kinds 0, 1, 4, 7
        }

    companion object {
        @JvmField val MARK_IDLE_FIRST = DataHandler2(0)
        @JvmField val MARK_IDLE_SECOND = DataHandler2(1)
        @JvmField val CLEAR_TOKENS_FIRST = DataHandler2(2)
        @JvmField val CLEAR_TOKENS_SECOND = DataHandler2(3)
        @JvmField val MARK_IDLE_THIRD = DataHandler2(4)
        @JvmField val CLEAR_TOKENS_THIRD = DataHandler2(5)
        @JvmField val RESET_STATE = DataHandler2(6)
        @JvmField val MARK_IDLE_FOURTH = DataHandler2(7)
    }
}
