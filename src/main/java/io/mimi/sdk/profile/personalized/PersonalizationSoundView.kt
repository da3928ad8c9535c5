package io.mimi.sdk.profile.personalized

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageButton
import audio.AudioPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import io.mimi.sdk.core.util.Log
import tuning.FineTuningUiState

/**
 * The sound sample of the sound-personalization card (its binding's soundView): a play/pause button
 * that plays the sample the profile's player plays ("example_audio.mp3" of the app's assets, on a
 * loop), so the user can hear the picked preset. [onPlaySelected] hears each start (true) and stop
 * (false) by the user or by a playback error; [stop] ends playback without telling it, as
 * [MimiPlayerView.stop] does. [render] takes the card's preset state: the sample can be played
 * while at least one preset can be picked.
 */
class PersonalizationSoundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** Told of every start (true) and stop (false) of the sample. */
    var onPlaySelected: (Boolean) -> Unit = {}

    private val log by Log

    private val playButton = ImageButton(context).apply {
        setImageResource(android.R.drawable.ic_media_play)
        contentDescription = "play"
    }

    private var playing = false

    /** Built on the first play, released when the view is detached. */
    private var audioPlayer: AudioPlayer? = null

    init {
        addView(playButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        playButton.setOnClickListener {
            playing = !playing
            updateIcon()
            onPlaySelected(playing)
            if (playing) player().play() else audioPlayer?.pause()
        }
    }

    /** Enables the sample while a preset can be picked; stops it when none can. */
    fun render(state: FineTuningUiState) {
        val available = state.presetAvailability.let { it.first || it.second || it.third }
        playButton.isEnabled = available
        if (!available && playing) stop()
    }

    /** Stops the sample; [onPlaySelected] is not told. */
    fun stop() {
        playing = false
        audioPlayer?.player?.stop()
        updateIcon()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        audioPlayer?.player?.release()
        audioPlayer = null
        playing = false
        updateIcon()
    }

    private fun player(): AudioPlayer = audioPlayer ?: AudioPlayer(context.applicationContext).apply {
        player.repeatMode = Player.REPEAT_MODE_ONE
        player.setMediaItem(MediaItem.fromUri("asset:///example_audio.mp3"))
        player.prepare()
        onStop = {
            playing = false
            updateIcon()
        }
        onPlayerError = {
            log.e("Playback error. ", it)
            playing = false
            updateIcon()
            onPlaySelected(false)
        }
        audioPlayer = this
    }

    private fun updateIcon() {
        playButton.setImageResource(if (playing) android.R.drawable.ic_media_pause else android.R.drawable.ic_media_play)
        playButton.contentDescription = if (playing) "pause" else "play"
    }
}
