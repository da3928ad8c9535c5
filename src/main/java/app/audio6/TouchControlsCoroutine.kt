/*
 * Handles a touch-controls event. When the Luna client is ready, audio is disabled. Otherwise the
 * invocation source is marked TOUCH_CONTROLS and a Luna session is started.
 */
package app.audio6

import agent.state.AnalyticsSource

internal class TouchControlsCoroutine(
    private val manager: AudioModel,
) {
    suspend operator fun invoke(pair: Pair<*, *>) {
        val luna = manager.lunaClient
        when {
            luna.isReady() -> {
                luna.setAudioEnabled(false)
            }

            else -> {
                manager.invocationStore.featureState.source = AnalyticsSource.TOUCH_CONTROLS

                manager.startLunaSessionUseCase.execute()
            }
        }
    }
}
