/*
 * Immutable snapshot of the head gesture screen: visibility flags, calibration mode, shown
 * bridaNix key, three action toggles and a loading flag.
 */
package app.bramedor

import app.bramedor.BrameDorViewModel.BelleVikMode
import crosssell2.BridaNixKey

data class BrameDorViewState(
    val showShortcuts: Boolean,
    val showBridaNix: Boolean,
    val belleVikMode: BelleVikMode,
    val bridaNixFragment: BridaNixKey?,
    val acceptEnabled: Boolean,
    val rejectEnabled: Boolean,
    val nextTrackEnabled: Boolean,
    val isLoading: Boolean,
)
