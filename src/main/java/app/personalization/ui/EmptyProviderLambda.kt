package app.personalization.ui

// No-op callback run when the results sheet is dismissed.
object EmptyProviderLambda : () -> Any {

    /**
     * Returns Unit, so dismissal can always call it.
     */
    override fun invoke(): Any = Unit

}
