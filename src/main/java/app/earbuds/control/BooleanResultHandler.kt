/*
 * Handles one of three results for the settings view model, chosen by kind. Kind 0 takes a
 * Boolean: when it is true, it disposes any pending subscription, observes again and clears
 * loading. Kind 1 reports a Throwable and emits a navigation event. Any other kind sends a
 * negative-result event when its Boolean is false.
 */
package app.earbuds.control

import app.earbuds.control.DisconnectFailed as Ab1568RelayFotaControl
import app.experience5.NegativeResultEvent
import app.ui4.ObservableBaseFragment
import kotlin.jvm.functions.Function1

class BooleanResultHandler(private val viewModel: SettingsViewModel, private val kind: Int) : Function1<Any, Any> {

    override fun invoke(value: Any): Any {
        when (kind) {
            0 -> {
                if (value as Boolean) {
                    viewModel.pendingSubscription?.dispose()
                    viewModel.observe(viewModel.schedulerProvider)
                    viewModel.uiState.value = (viewModel.uiState.value.copy(isLoading = false))
                }
            }
            1 -> {
                val e = value as Throwable
                viewModel.onError(e)
                viewModel.navigationEvents.tryEmit(Ab1568RelayFotaControl)
            }
            else -> {
                if (!(value as Boolean)) {
                    val owner: ObservableBaseFragment = viewModel
                    owner.listeners.send(NegativeResultEvent)
                }
            }
        }
        // Unit is returned in every case so the class fits the Function1<Any, Any> shape.
        return Unit
    }
}
