package app.dialog

import app.listening.ListeningMode

/**
 * The spatial-audio sheet's state, as SpatialAudioViewModel and its observer lambdas
 * (ModeLoader, PhoneAudioSupportLoader, ModeChangeLambda, UpdateStateLambda, BooleanStateLambda)
 * copy it. [bridaNixItem] is the promoted item the sheet shows, or null.
 */
data class SheetState(
    val isLoading: Boolean,
    val bridaNixItem: Any?,
    val isPhoneAudioProcessingSupported: Boolean,
    val spatialMode: ListeningMode,
    val isSpatialAvailable: Boolean,
    val showBridaNix: Boolean,
    val supportedStates: List<ListeningMode>,
) {
    /** Whether the phone processes spatial audio itself (client HRTF): [isPhoneAudioProcessingSupported]. */
    val dolbySpatialAvailable: Boolean
        get() = isPhoneAudioProcessingSupported

    companion object {
        /**
         * The Java callers' copy: each set bit of [mask] (bit 0 = isLoading … bit 6 =
         * supportedStates) keeps the field of [state]; a clear bit takes the given value.
         */
        @JvmStatic
        fun copy(
            state: SheetState, isLoading: Boolean, bridaNixItem: Any?, isPhoneAudioProcessingSupported: Boolean,
            spatialMode: ListeningMode?, isSpatialAvailable: Boolean, showBridaNix: Boolean,
            supportedStates: List<ListeningMode>?, mask: Int,
        ): SheetState = SheetState(
            if (mask and 1 != 0) state.isLoading else isLoading,
            if (mask and 2 != 0) state.bridaNixItem else bridaNixItem,
            if (mask and 4 != 0) state.isPhoneAudioProcessingSupported else isPhoneAudioProcessingSupported,
            if (mask and 8 != 0) state.spatialMode else spatialMode!!,
            if (mask and 16 != 0) state.isSpatialAvailable else isSpatialAvailable,
            if (mask and 32 != 0) state.showBridaNix else showBridaNix,
            if (mask and 64 != 0) state.supportedStates else supportedStates!!,
        )
    }
}
