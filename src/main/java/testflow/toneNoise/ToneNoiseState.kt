package testflow.toneNoise

/**
 * The playback states of the tone-noise adjust step: nothing, the tone, the noise, both, or an
 * interruption dialog. ToneNoiseAdjustStep registers the moves between them.
 */
enum class ToneNoiseState {
    PLAY_NONE,
    PLAY_TONE,
    PLAY_NOISE,
    PLAY_BOTH,
    INTERRUPTION
}
