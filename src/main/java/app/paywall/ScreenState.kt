package app.paywall

import app.crosssell.alt.BridaNixFragmentKey

/**
 * What the personal-sound dialog shows: the current page ([screen], null for the main page), the
 * enabled switch, the intensity slider (0..100), whether the feature may be switched at all and the
 * cross-selling fragment offered below it.
 */
data class ScreenState(
    val screen: GainCoroutine?,
    val isEnabled: Boolean,
    val intensity: Float,
    val isFeatureEnabled: Boolean,
    val bridaNixFragment: BridaNixFragmentKey?,
) {
    companion object {
        /**
         * Copy where each set bit of [keep] (bit 0 = screen ... bit 4 = bridaNixFragment) keeps the
         * current value instead of the one given.
         */
        @JvmStatic
        fun copy(
            state: ScreenState,
            screen: GainCoroutine?,
            isEnabled: Boolean,
            intensity: Float,
            isFeatureEnabled: Boolean,
            bridaNixFragment: BridaNixFragmentKey?,
            keep: Int,
        ): ScreenState = ScreenState(
            if (keep and 1 != 0) state.screen else screen,
            if (keep and 2 != 0) state.isEnabled else isEnabled,
            if (keep and 4 != 0) state.intensity else intensity,
            if (keep and 8 != 0) state.isFeatureEnabled else isFeatureEnabled,
            if (keep and 16 != 0) state.bridaNixFragment else bridaNixFragment,
        )

        /** The same copy under the name the Java collectors call. */
        @JvmStatic
        @JvmName("copy\$default")
        fun copyKeeping(
            state: ScreenState,
            screen: GainCoroutine?,
            isEnabled: Boolean,
            intensity: Float,
            isFeatureEnabled: Boolean,
            bridaNixFragment: BridaNixFragmentKey?,
            keep: Int,
        ): ScreenState = copy(state, screen, isEnabled, intensity, isFeatureEnabled, bridaNixFragment, keep)
    }
}
