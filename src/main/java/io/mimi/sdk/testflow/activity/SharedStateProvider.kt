package io.mimi.sdk.testflow.activity

/**
 * Supplies [TestFlowViewModel.factory].
 *
 */
class SharedStateProvider : () -> Any {
    /**
     * This function returns the view model's factory.
     *
     * @return [TestFlowViewModel.factory].
     */
    override fun invoke() : Any = TestFlowViewModel.factory

    internal companion object {
        /**
         * One shared provider. Invoke reads TestFlowViewModel.factory on every call and does not
         * cache it.
         */
        val instance = SharedStateProvider()
    }
}
