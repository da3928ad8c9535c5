/*
 * Plays the assistant's audio through up to four ExoPlayer instances: a voice player for cloud
 * answers, a prompt player, a looping icon player and a sound player for error prompts. Players
 * are built lazily, and the suspend playback methods switch to the main dispatcher before touching
 * them. playbackState supplies the sound chosen for each event, prompt type or error, while
 * isMuted, isPaused, isForeground and narrationEnabled decide whether anything plays at all. Audio
 * focus is requested as exclusive or ducking and is given back after an error prompt, on
 * disconnect or on reset. pausePlayers and resumePlayers work as a pair: resume restarts only the
 * players that pause recorded.
 */
package app.audio8

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.net.Uri
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.common.AudioAttributes as PlayerAudioAttributes
import androidx.media3.common.MediaItem
import app.audio8.PlaybackFinishedCallback as ClickDispatcher
import app.coroutines.CoroutineDispatchers
import app.logging.Logger2
import app.luna.model.SoundEvent
import app.assistant3.AudioSound
import app.assistant3.AudioSounds
import app.assistant3.VoiceResult
import app.assistant3.CloudVoice
import androidx.media3.exoplayer.ExoPlayer as MediaPlayerHolder
import androidx.media3.exoplayer.ExoPlayer.Builder as PlayerBuilder
import com.google.common.collect.ImmutableList
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import androidx.media3.common.Player
import app.assistant3.ErrorCode2
import app.assistant3.LunaState
import com.rentenia.earbuds.R
import luna.config.PromptType

class NarrationAudioPlayer(
    val dispatchers: CoroutineDispatchers,
    private val context: Context,
    private val audioManager: AudioManager,
) {
    /**
     * Sound player, built by playErrorMessage on its first call; its listener receives
     * isForeground.
     */
    private var soundPlayer2: MediaPlayerHolder? = null
    /**
     * Icon player, built by the prompt-type playWhenBackgrounded; it repeats its single item, so a
     * THINKING icon loops until it is stopped.
     */
    private var iconPlayer2: MediaPlayerHolder? = null
    /**
     * Prompt player, built together with the icon player; it plays intro, outro, onboarding and ad
     * prompts once.
     */
    private var promptPlayer2: MediaPlayerHolder? = null
    /**
     * Voice player for cloud answers, created by playCloudVoice on first use or assigned through
     * voicePlayer.
     */
    private var voicePlayer2: ExoPlayer? = null
    /**
     * Assigned at the start of every playCloudVoice call, before the narration check, so the skip
     * path can invoke it; reading it before the first call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var notifyWhenCloudVoicePlayerFinishedPlaying: ClickDispatcher
    var voicePlayer: ExoPlayer?
        get() = voicePlayer2
        set(value) { voicePlayer2 = value }
    val promptPlayer: ExoPlayer? get() = promptPlayer2
    val iconPlayer: ExoPlayer? get() = iconPlayer2
    /** One past the index of the answer's last part in the voice player, once it is queued. */
    var lastItemIndex: Int? = null
    /** Files of the on-client parts queued in the voice player, deleted once the answer is played. */
    val queue: MutableList<File> = ArrayList()
    private val queue2: MutableList<AudioSound> = ArrayList()
    private var cachedVolume: Int? = null
    /**
     * Exposed read-only through isVoiceChannelActive and observePlayback; resetStatesAndAbandon
     * sets it back to false.
     */
    val isVoicePlaying: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Passed to the prompt player's SoundPlayingListener when that player is built.
     */
    private val isSoundPlaying: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Passed to the sound player's IconsPlayingListener; while it is true, the event overload of
     * playWhenBackgrounded plays nothing.
     */
    private val isForeground: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Passed to the icon player's SoundPlayingListener, so it follows the looping icon sound.
     */
    private val isNarrating: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Set by playErrorMessage so that event sounds stay silent after an error prompt; only
     * resetStatesAndAbandon clears it.
     */
    @JvmField var isPaused = false
    /**
     * Checked only in playSoundIconOrPrompt, so muting silences prompts, icons and error sounds
     * but not the cloud voice.
     */
    var isMuted = false
    val isPlayersMuted: Boolean get() = isMuted
    val isNarrationEnabled: Boolean get() = narrationEnabled
    /** Luna.setShouldNarrate's switch: with it off, cloud voice answers are skipped. */
    var shouldNarrate: Boolean get() = narrationEnabled
        set(value) { narrationEnabled = value }
    var isStopped = false
    private var playbackState: AudioSounds = AudioSounds(
        null, emptyList(), null, emptyList(), null, emptyList(),
        null, null, null, null, null, null, null, null, null
    )
    val defaultVolume = 1.0f
    /**
     * Read once, when the icon player is built; changing it later does not reach an existing icon
     * player.
     */
    var currentVolume: Float = 1.0f
    /**
     * The last focus request made. Abandoning focus does not clear it, so a later abandon call
     * repeats the same request.
     */
    private var currentFocusRequest: AudioFocusRequest? = null
    private var narrationEnabled = true
    private val exclusiveFocusRequest: AudioFocusRequest
    private val duckFocusRequest: AudioFocusRequest
    private val focusLock: Any

    init {
        // Both focus requests share these voice-communication speech attributes and differ only in
        // the kind of gain.
        val playbackAttributes: AudioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
            .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
            .build()
        // Chosen when a popup is shown, so other audio pauses for the whole exchange.
        this.exclusiveFocusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE)
            .setAudioAttributes(playbackAttributes)
            .build()
        // Chosen when music is playing and no popup is shown, so the music only ducks.
        this.duckFocusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK)
            .setAudioAttributes(playbackAttributes)
            .build()
        this.focusLock = Any()
    }

    /**
     * Example: with showPopup false and music active, the duck request is made; with showPopup
     * false and no music, no request is made and currentFocusRequest keeps its old value.
     */
    fun requestAudioFocus(showPopup: Boolean) {
        if (showPopup || audioManager.isMusicActive) {
            Logger2.instance.warn("LNA | MediaPlayerDataSource | requestAudioFocus")
            currentFocusRequest = if (showPopup) exclusiveFocusRequest else duckFocusRequest
            val nn: AudioFocusRequest = currentFocusRequest!!
            // A refused request is only logged; callers play their audio whether or not focus was
            // granted.
            val result = audioManager.requestAudioFocus(nn)
            synchronized(focusLock) {
                if (result == AudioManager.AUDIOFOCUS_REQUEST_FAILED || result != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                    Logger2.instance.warn("LNA | MediaPlayerDataSource | requestFocusAndPlay failed but will play either way")
                }
            }
            return
        }
        Logger2.instance.warn("LNA | MediaPlayerDataSource | non exclusive AudioFocus but no music playing - skip")
    }

    /**
     * Does nothing when focus was never requested, because currentFocusRequest is still null.
     */
    fun abandonAudioFocus2() {
        Logger2.instance.debug("LNA | MediaPlayerDataSource | abandonAudioFocus")
        val request = currentFocusRequest
        if (request != null) {
            Logger2.instance.debug(
                "LNA | MediaPlayerDataSource | Abandon focus returned: ${
                    audioManager.abandonAudioFocusRequest(request)
                }"
            )
        }
    }

    suspend fun initializePlayer2(): ExoPlayer {
        // The player is built on the main dispatcher because ExoPlayer must be used from the
        // thread it was created on. Its listener signals when a cloud voice answer has finished.
        return withContext(dispatchers.main) {
            return@withContext createPlayerBuilder2().build().also { it.addListener(MediaPlayerDataSource(this@NarrationAudioPlayer)) }
        }
    }

    /**
     * Example: with narration on and a localFilePath of /data/a.mp3, any earlier answer is stopped
     * and that file plays; with narration off, nothing plays and the dispatcher is invoked at
     * once.
     */
    suspend fun playCloudVoice(voiceResult: CloudVoice, dispatcher: ClickDispatcher) {
        this.notifyWhenCloudVoicePlayerFinishedPlaying = dispatcher
        if (narrationEnabled) {
            if (voicePlayer2 == null) {
                voicePlayer2 = initializePlayer2()
            }
            withContext(dispatchers.main) {
                val timestamp = voiceResult.timestamp.epochSecond
                Logger2.instance.debug("LNA | MediaPlayerDataSource | Setting new mediaItem to voicePlayer: (ts: ${timestamp}ms, filePath: ${voiceResult.voice.localFilePath}")
                // Stopping first clears the previous answer's items, so the new file replaces them
                // instead of queueing behind them.
                stopPlayer(voicePlayer2)
                // With a null path the player is left stopped and empty, and the finished callback
                // is not invoked here.
                voiceResult.voice.localFilePath?.let { path ->
                    voicePlayer2?.setMediaItem(MediaItem.fromUri(Uri.fromFile(File(path))))
                    voicePlayer2?.prepare()
                    voicePlayer2?.play()
                }
            }
            return
        }
        // Reporting completion straight away lets whoever waits on the callback go on as if the
        // answer had played.
        Logger2.instance.debug("LNA | MediaPlayerDataSource | Narration disabled -> skipping -> voicePlayer finished playing")
        this.notifyWhenCloudVoicePlayerFinishedPlaying.invoke()
    }

    /**
     * Every player comes from this builder. Passing false means ExoPlayer does not manage audio
     * focus itself; focus is handled only through requestAudioFocus and abandonAudioFocus2.
     */
    fun createPlayerBuilder2(): PlayerBuilder {
        val builder = PlayerBuilder(context)
        val audioAttributes = PlayerAudioAttributes.Builder().setContentType(1).setUsage(16).build()
        builder.setAudioAttributes(audioAttributes, false)
        return builder
    }

    /**
     * This overload never builds players. If the prompt-type overload or playErrorMessage has not
     * created the needed player yet, playSoundIconOrPrompt skips the sound because the player is
     * null.
     */
    suspend fun playWhenBackgrounded(event: SoundEvent) {
        val foreground = isForeground.value
        if (foreground || isPaused) {
            return
        }
        Logger2.instance.info("LNA | MediaPlayerDataSource | playSoundIconOrPromptIfNeeded --->>> $event foreground: $foreground")
        withContext(dispatchers.main) {
            when (event) {
                is SoundEvent.AdReceived -> playSoundIconOrPrompt(promptPlayer2, playbackState.sounds.adReceivedPrompt)
                is SoundEvent.AdDetected -> playSoundIconOrPrompt(soundPlayer2, playbackState.sounds.adDetected)
                is SoundEvent.TrackReceivedSuccess -> playSoundIconOrPrompt(iconPlayer2, playbackState.soundIcon)
                is SoundEvent.TrackReceivedFailure -> playSoundIconOrPrompt(iconPlayer2, playbackState.doesNotRecognizePrompt)
                is SoundEvent.CurrentTrackVoice -> {
                }
                is SoundEvent.LocationUpdates -> {
                }
                else -> {
                }
            }
        }
    }

    /**
     * Used before new media is set, so old items do not linger, and to silence the prompt and icon
     * players before an error prompt plays.
     */
    fun stopPlayer(player: ExoPlayer?) {
        Logger2.instance.debug("LNA | MediaPlayerDataSource | stopPlayer: $player")
        // A null player is a no-op. A non-null player must be a MediaPlayerHolder, or the cast
        // throws. Clearing the items removes every queued source.
        player?.let { activePlayer ->
            (activePlayer as MediaPlayerHolder).stop()
            activePlayer.clearMediaItems()
        }
    }

    /**
     * The checks run in a fixed order: missing sound, missing player, unresolvable path, then
     * mute. Each one returns before the running playback is touched, so a skipped sound leaves the
     * current one playing.
     */
    private fun playSoundIconOrPrompt(player: ExoPlayer?, audioSound: AudioSound?) {
        if (audioSound == null) {
            Logger2.instance.debug("LNA | MediaPlayerDataSource | playSoundIconOrPromptIfNeeded - skipping: prompt/icon not set")
            return
        }
        if (player == null) {
            Logger2.instance.debug("LNA | MediaPlayerDataSource | playSoundIconOrPromptIfNeeded - skipping: player not initialized")
            return
        }
        Logger2.instance.info("LNA | MediaPlayerDataSource | playAudioSound - sound: $audioSound, player: $player")

        // Prefer an existing local file, otherwise fall back to the bundled resource
        val filePath: String? = when {
            audioSound.localFilePath != null && File(audioSound.localFilePath).exists() -> audioSound.localFilePath
            audioSound.fileResource != null -> "android.resource://${context.packageName}/${audioSound.fileResource}"
            else -> null
        }

        val soundPath = filePath

        if (soundPath != null) {
            Logger2.instance.debug("LNA | MediaPlayerDataSource | playAudioSound - using sound file path: $soundPath")
            val uri = Uri.parse(soundPath)
            val mediaItem = MediaItem.Builder().setMediaId("").setUri(uri).build()
            // A muted player returns here without stopping the sound it is already playing.
            if (isMuted) {
                Logger2.instance.debug("LNA | MediaPlayerDataSource | playMediaItemOnPlayer - skipping - muted state")
                return
            }
            val holder = player as MediaPlayerHolder
            // The player is stopped and given a single item with its position reset, so each call
            // replaces what was playing rather than appending to it.
            holder.stop()
            player.clearMediaItems()
            val mediaItems = ImmutableList.of(mediaItem)
            holder.clearMediaItems()
            holder.setMediaItems(mediaItems, true)
            holder.prepare()
            holder.play()
        } else {
            Logger2.instance.error("LNA | MediaPlayerDataSource | playAudioSound - no valid sound file path found")
        }
    }

    /**
     * Same player as initializePlayer2 builds; it is not stored in voicePlayer.
     */
    suspend fun initializePlayer(): ExoPlayer = initializePlayer2()

    fun abandonAudioFocus() = abandonAudioFocus2()

    /** Releases the focus requested for the session; called once Luna is disconnected. */
    fun clearAudioFocus() = abandonAudioFocus2()

    /** Plays the audio feedback of a Luna state change (PlayerEventHandler), on the players' thread (main). */
    suspend fun playSounds(state: LunaState) = withContext(dispatchers.main) { PlayerEventHandler(this@NarrationAudioPlayer, state).run() }

    /**
     * Plays the sound of one prompt type. The prompt and icon players are built on first use;
     * only THINKING plays on the icon player, which loops.
     */
    suspend fun playWhenBackgrounded(type: PromptType) = withContext(dispatchers.main) {
        // Both the prompt and icon players are built before the type is checked, so the first call
        // of any type creates both.
        val prompt = promptPlayer2 ?: createPlayerBuilder2().build().also {
            it.repeatMode = Player.REPEAT_MODE_OFF
            it.volume = 1.0f
            it.addListener(SoundPlayingListener(isSoundPlaying, 0))
            promptPlayer2 = it
        }
        val icon = iconPlayer2 ?: createPlayerBuilder2().build().also {
            it.repeatMode = Player.REPEAT_MODE_ONE
            it.volume = currentVolume
            it.addListener(SoundPlayingListener(isNarrating, 1))
            iconPlayer2 = it
        }
        val sounds = playbackState
        when (type) {
            // Example: with three intro prompts, one of them is chosen at random; with an empty
            // list, introIcon plays instead.
            PromptType.INTRO -> playSoundIconOrPrompt(prompt, pickRandomSound(sounds.introPrompts) ?: sounds.introIcon)
            PromptType.THINKING -> playSoundIconOrPrompt(icon, sounds.thinkingIcon)
            PromptType.OUTRO -> playSoundIconOrPrompt(prompt, pickRandomSound(sounds.outroPrompts) ?: sounds.outroIcon)
            PromptType.ONBOARDING -> playSoundIconOrPrompt(prompt, sounds.onboardingIcon)
        }
    }

    /**
     * Pauses the state sounds and plays the prompt of [error] on the sound player (the configured
     * prompt, or the bundled one), then releases audio focus. [error] is the ErrorCode2 that a
     * VoiceError carries (typed Any there).
     */
    suspend fun playErrorMessage(error: Any) = withContext(dispatchers.main) {
        // Built on the first error with no repeat and at full volume, independent of
        // currentVolume.
        val player = soundPlayer2 ?: createPlayerBuilder2().build().also {
            it.repeatMode = Player.REPEAT_MODE_OFF
            it.volume = 1.0f
            it.addListener(IconsPlayingListener(isForeground, this@NarrationAudioPlayer))
            soundPlayer2 = it
        }
        Logger2.instance.error("LNA | MediaPlayerDataSource | playErrorMessage --->>> $error")
        val s = playbackState
        // The cast throws ClassCastException when error is not an ErrorCode2, before any player is
        // stopped.
        val prompt = when (error as ErrorCode2) {
            ErrorCode2.InternetDropped -> s.internetDroppedErrorPrompt ?: bundled(R.raw.internet_dropped_error_prompt, "internetDroppedErrorPrompt")
            ErrorCode2.NoInternet -> s.noInternetErrorPrompt ?: bundled(R.raw.no_internet_error_prompt, "noInternetErrorPrompt")
            ErrorCode2.ServiceUnavailable -> s.serviceUnavailableErrorPrompt ?: bundled(R.raw.service_unavailable_error_prompt, "serviceUnavailableErrorPrompt")
            ErrorCode2.OutOfCredits -> s.outOfCreditsErrorPrompt ?: bundled(R.raw.out_of_credits_error_prompt, "outOfCreditsErrorPrompt")
            ErrorCode2.NoVoiceControl -> s.noVoiceControlErrorPrompt ?: bundled(R.raw.no_voice_control_error_prompt, "noVoiceControlErrorPrompt")
            ErrorCode2.SubscriptionRequired -> s.subscriptionRequiredErrorPrompt ?: bundled(R.raw.subscription_required_error_prompt, "subscriptionRequiredErrorPrompt")
            // MissingAuthentication and InvalidToken reuse the technical issue prompt.
            ErrorCode2.TechnicalIssue, ErrorCode2.MissingAuthentication, ErrorCode2.InvalidToken ->
                s.technicalIssueErrorPrompt ?: bundled(R.raw.technical_issue_error_prompt, "technicalIssueErrorPrompt")
        }
        isPaused = true
        // Stopping the prompt and icon players keeps a looping thinking icon from playing over the
        // error prompt.
        stopPlayer(promptPlayer2)
        stopPlayer(iconPlayer2)
        playSoundIconOrPrompt(player, prompt)
        // Focus is given back as soon as the prompt starts, not when it finishes.
        abandonAudioFocus2()
    }

    private fun bundled(resource: Int, key: String) = AudioSound(key, "default-en", null, resource, null, null)

    /**
     * An empty list yields null, so callers fall back to the icon sound; otherwise each element is
     * equally likely.
     */
    private fun pickRandomSound(sounds: List<AudioSound>): AudioSound? {
        if (sounds.isEmpty()) {
            return null
        }
        return sounds.random()
    }

    /** True while pausePlayers holds the players paused (LunaAudioSessionManager waits for it before a session). */
    val playersPaused: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /** The players that pausePlayers paused, resumed by resumePlayers. */
    private val pausedPlayers = ArrayList<ExoPlayer>()

    /** Pauses whichever of the voice, prompt, icon and sound players is playing, before a voice session records. */
    fun pausePlayers() {
        // Only players that are currently playing are paused and recorded. A second call before
        // resumePlayers adds nothing, because the already paused players are no longer playing.
        listOfNotNull(voicePlayer2, promptPlayer2, iconPlayer2, soundPlayer2)
            .filter { it.isPlaying }
            .forEach {
                it.pause()
                pausedPlayers.add(it)
            }
        playersPaused.value = true
    }

    /** Resumes the players that pausePlayers paused. */
    fun resumePlayers() {
        // The record is cleared after resuming, so a second resumePlayers call restarts nothing.
        pausedPlayers.forEach { it.play() }
        pausedPlayers.clear()
        playersPaused.value = false
    }

    /** The voice, sound and foreground playing flags, as the Luna audio model combines them. */
    val isVoiceChannelActive: kotlinx.coroutines.flow.StateFlow<Boolean> get() = isVoicePlaying
    val isSoundChannelActive: kotlinx.coroutines.flow.StateFlow<Boolean> get() = isSoundPlaying
    val isForegroundActive: kotlinx.coroutines.flow.StateFlow<Boolean> get() = isForeground

    /** Whether the cloud voice (the narration) is playing; false once a reply finished. */
    fun observePlayback(): kotlinx.coroutines.flow.Flow<Boolean> = isVoicePlaying

    /**
     * Clears the playing flags when a session's jobs are cleared and, when [abandonFocus], gives
     * the audio focus back.
     */
    fun resetStatesAndAbandon(abandonFocus: Boolean) {
        // Only the flags are reset; the players are not stopped. Clearing isPaused lets event
        // sounds play again.
        isVoicePlaying.value = false
        isSoundPlaying.value = false
        isNarrating.value = false
        isPaused = false
        if (abandonFocus) abandonAudioFocus2()
    }
}
