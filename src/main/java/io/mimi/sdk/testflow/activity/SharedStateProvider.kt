package io.mimi.sdk.testflow.activity

import androidx.lifecycle.ViewModelProvider

/**
 * Supplies [TestFlowViewModel.factory].
 *
 */
class SharedStateProvider : () -> ViewModelProvider.Factory {
    /**
     * This function returns the view model's factory.
     *
     * @return [TestFlowViewModel.factory].
     */
    override fun invoke() : ViewModelProvider.Factory = TestFlowViewModel.factory

    internal companion object {
        /**
         * One shared provider. Invoke reads TestFlowViewModel.factory on every call and does not
         * cache it.
         */
        val instance = SharedStateProvider()

        /** [instance], under the name TestFlowActivity reads it (`ViewModelFactoryProducer.INSTANCE`). */
        val INSTANCE: SharedStateProvider
            get() = instance
    }
}
