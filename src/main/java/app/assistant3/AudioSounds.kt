package app.assistant3

/**
 * Single icons and prompts are nullable, but prompt collections are non-null lists, empty when
 * absent. thinkingIconVolume has no enforced range.
 */
data class AudioSounds(
    val introIcon: AudioSound?,
    val introPrompts: List<AudioSound>,
    val outroIcon: AudioSound?,
    val outroPrompts: List<AudioSound>,
    val thinkingIcon: AudioSound?,
    val thinkingPrompts: List<AudioSound>,
    val onboardingIcon: AudioSound?,
    val noInternetErrorPrompt: AudioSound?,
    val internetDroppedErrorPrompt: AudioSound?,
    val technicalIssueErrorPrompt: AudioSound?,
    val serviceUnavailableErrorPrompt: AudioSound?,
    val noVoiceControlErrorPrompt: AudioSound?,
    val outOfCreditsErrorPrompt: AudioSound?,
    val subscriptionRequiredErrorPrompt: AudioSound?,
    val thinkingIconVolume: Int?,
    // Sounds of the background events (playWhenBackgrounded(SoundEvent)); none is configured yet.
    val sounds: AdSounds = AdSounds(null, null),
    val soundIcon: AudioSound? = null,
    val doesNotRecognizePrompt: AudioSound? = null
)

/** The prompts played when an ad is received or detected. */
data class AdSounds(val adReceivedPrompt: AudioSound?, val adDetected: AudioSound?)
