package testflow.profile

/**
 * Callback for loading state changes that does nothing.
 */
internal object NoOpBooleanCallback : Function1<Boolean, Unit> {
    /**
     * Accepts any loading state and ignores it.
     */
    override fun invoke(handledBefore: Boolean): Unit = Unit
}
