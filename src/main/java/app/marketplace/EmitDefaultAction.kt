/*
 * Emits SignInRequiredEvent on the view model's event channel when invoked.
 */
package app.marketplace

class EmitDefaultAction(
    private val viewModel: MarketViewModel,
) {
    suspend operator fun invoke() {
        viewModel.eventChannel.emit(SignInRequiredEvent)
    }
}
