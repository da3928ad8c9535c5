package app.interruption

/**
 * Function that performs no operation, with shared instances for idle and done states.
**/
internal class NoOpAction(
    id: Int
) : Function0<Unit> {

    private val dialogType = id

    override fun invoke() {
        // No Operation, intentionally left empty
    }

    /**
     * IDLE and DONE differ only by id; invoking either does nothing.
     */
    companion object {
        /**
         * [NoOpAction] instance representing the idle state.
        **/
        val IDLE = NoOpAction(
            0
        )

        /**
         * [NoOpAction] instance representing the done state.
        **/
        val DONE = NoOpAction(
            1
        )
    }
}
