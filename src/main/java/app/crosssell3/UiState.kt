package app.crosssell3

import app.crosssell2.BridaNixFragmentArgs

/**
 * The multipoint screen state that ScreenViewModel holds (same fields as [State]). The Java
 * actions change it with the static [copy]: each bit of keepMask that is set keeps that field's
 * current value (bit 0 isEnabled ... bit 4 bridaNixFragment), the others take the given value.
 */
data class UiState(
    val isEnabled: Boolean,
    val isLoading: Boolean,
    val showDialog: Boolean,
    val showBridaNix: Boolean,
    val bridaNixFragment: BridaNixFragmentArgs?
) {
    companion object {
        @JvmStatic
        fun copy(
            state: UiState,
            isEnabled: Boolean,
            isLoading: Boolean,
            showDialog: Boolean,
            showBridaNix: Boolean,
            bridaNixFragment: BridaNixFragmentArgs?,
            keepMask: Int
        ): UiState = UiState(
            if (keepMask and 1 != 0) state.isEnabled else isEnabled,
            if (keepMask and 2 != 0) state.isLoading else isLoading,
            if (keepMask and 4 != 0) state.showDialog else showDialog,
            if (keepMask and 8 != 0) state.showBridaNix else showBridaNix,
            if (keepMask and 16 != 0) state.bridaNixFragment else bridaNixFragment
        )
    }
}
