/*
 * Loads the saved action bindings for one head gesture into the ViewModel state. The int gesture
 * type picks SHAKE for 0 or NOD for 1; any other value returns without work. Each returned control
 * updates its matching toggle through setState, and any exception is logged instead of thrown.
 */
package app.bramedor

import app.headset.ButtonAction
import app.headset.HeadGestureType
import app.logging.Logger2
import experience.ExperienceHolder

class SelectedGesturesLoader(
    private val gestureType: Int,
    private val viewModel: BrameDorViewModel,
) {
    private companion object {
        private const val LEFT_RIGHT_HEADMOVE = 0
        private const val UP_DOWN_HEADMOVE = 1
    }

    suspend fun load() {
        // Only 0 and 1 are handled; e.g. 2 returns before reading any controls.
        if (gestureType != LEFT_RIGHT_HEADMOVE && gestureType != UP_DOWN_HEADMOVE) {
            return
        }

        try {
            val gestureType = if (gestureType == LEFT_RIGHT_HEADMOVE) HeadGestureType.SHAKE else HeadGestureType.NOD
            val mdnInteractor =
                ExperienceHolder.component.requireCalibrationModel().controlsFilter.value

            // Each entry destructures into gesture, action and enabled flag; the branch is chosen
            // by the entry's own gesture, not the requested one.
            mdnInteractor.getControlsFor(gestureType).forEach { (event, action, isEnabled) ->
                when (event) {
                    // Under SHAKE only the reject and next-track bindings are copied; other
                    // actions are ignored.
                    HeadGestureType.SHAKE -> {
                        if (action == ButtonAction.TELEPHONY_REJECT) {
                            viewModel.setState(
                                viewModel.currentState().copy(
                                    rejectEnabled = isEnabled,
                                ),
                            )
                        }
                        if (action == ButtonAction.MEDIA_NEXT) {
                            viewModel.setState(
                                viewModel.currentState().copy(
                                    nextTrackEnabled = isEnabled,
                                ),
                            )
                        }
                    }

                    // Under NOD only the accept binding is copied.
                    HeadGestureType.NOD -> {
                        if (action == ButtonAction.TELEPHONY_TAKE) {
                            viewModel.setState(
                                viewModel.currentState().copy(
                                    acceptEnabled = isEnabled,
                                ),
                            )
                        }
                    }

                    else -> {}
                }
            }
        } catch (ex: Exception) {
            // A failure partway through is logged, and toggles already set by earlier entries stay
            // in place.
            Logger2.instance.e(
                "BrameDorViewModel getSelectedGestures",
                ex,
            )
        }
    }
}
