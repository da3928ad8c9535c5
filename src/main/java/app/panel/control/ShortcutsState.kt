package app.panel.control

import app.bridanix.secondary.BridaNixKeyState

/**
 * What the shortcuts panel shows. [isVoiceControlSupported] is fixed when the panel opens (app
 * kit 6.0 or newer); the other values follow the flows that PanelViewModel collects.
 */
data class ShortcutsState(
    val isVoiceControlSupported: Boolean,
    val isVoiceControlEnabled: Boolean,
    val bridaNixKey: BridaNixKeyState?,
    val showVoiceControlDisabledWarning: Boolean,
    val isLoading: Boolean,
    val commands: List<Any?>,
) {
    companion object {
        /**
         * Copy for the collectors: [isVoiceControlSupported] always stays, and each set bit of
         * [keep] (bit 1 = isVoiceControlEnabled ... bit 5 = commands) keeps the current value
         * instead of the one given.
         */
        @JvmStatic
        fun copy(
            state: ShortcutsState,
            isVoiceControlEnabled: Boolean,
            bridaNixKey: BridaNixKeyState?,
            showVoiceControlDisabledWarning: Boolean,
            isLoading: Boolean,
            commands: List<Any?>?,
            keep: Int,
        ): ShortcutsState = ShortcutsState(
            state.isVoiceControlSupported,
            if (keep and 2 != 0) state.isVoiceControlEnabled else isVoiceControlEnabled,
            if (keep and 4 != 0) state.bridaNixKey else bridaNixKey,
            if (keep and 8 != 0) state.showVoiceControlDisabledWarning else showVoiceControlDisabledWarning,
            if (keep and 16 != 0) state.isLoading else isLoading,
            if (keep and 32 != 0 || commands == null) state.commands else commands,
        )
    }
}
