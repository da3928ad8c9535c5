/*
 * Shows a play/pause button that drives a looping audio player for this view. The init block
 * creates the player only outside edit mode, and its stop and error callbacks reset the shared
 * playing flag and redraw the icon. Each tap toggles that flag, redraws the icon, tells the
 * listener and then plays or pauses. Detaching stops, releases and drops the player. After that,
 * every player call becomes a no-op, since the player is only built once, in init.
 */
package io.mimi.sdk.profile.personalized

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBindings
import audio.AudioPlayer
import com.google.android.exoplayer2.Player
import databinding.MimiPlayerViewBinding
import io.mimi.sdk.core.util.Log
import kotlin.jvm.JvmOverloads
import app.experience5.RippleHelper

public class MimiPlayerView @JvmOverloads public constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs, 0, 0) {

    // Inflates the layout and binds it, failing on the first required child view that is missing
    private val binding: MimiPlayerViewBinding = run {
        // attachToRoot is false so inflate returns the layout's own root, which is added by hand
        // and later cast to ConstraintLayout.
        val view = LayoutInflater.from(context).inflate(2131559203, this, false)
        addView(view)
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val playButton = ViewBindings.findChildViewById<ImageView>(view, 2131362996) ?: missingView(2131362996)
        val label = ViewBindings.findChildViewById<TextView>(view, 2131362997) ?: missingView(2131362997)
        // These two views are only checked for presence; the binding keeps just the play button
        // and label.
        ViewBindings.findChildViewById<Group>(view, 2131363009) ?: missingView(2131363009)
        ViewBindings.findChildViewById<TextView>(view, 2131362998) ?: missingView(2131362998)
        MimiPlayerViewBinding(view as ConstraintLayout, playButton, label)
    }

    private var playing: Boolean = false
    private val sampleAudioPath = "example_audio.mp3"
    private var exoPlayer: AudioPlayer? = null

    private val log by Log

    init {
        // In the layout editor no player is built, and every later call reaches it through ?. so
        // nothing plays there.
        exoPlayer = if (!isInEditMode) {
            AudioPlayer(context.applicationContext).apply {
                // REPEAT_MODE_ONE loops the current item.
                player.repeatMode = Player.REPEAT_MODE_ONE
                player.playWhenReady = true
                onStop = {
                    playing = false
                    updateIcon()
                }
                // Unlike onStop, an error also reports false to the play listener so outside state
                // follows the reset icon.
                onPlayerError = {
                    log.e("Playback error. ", it)
                    playing = false
                    updateIcon()
                    playSelectedListener(false)
                }
            }
        } else {
            null
        }
    }

    private fun updateIcon() {
        binding.playButton.setImageResource(
            if(playing) {
                2131232577
            } else {
                2131232578
            }
        )
    }

    /**
     * The flag and icon are reset through onStop, and the listener is not told. With no player,
     * only the flag changes and the icon keeps its old image.
     */
    public fun stop() {
        playing = false
        exoPlayer?.let {
            it.player.stop()
            it.onStop?.invoke()
        }
    }

    /** Pauses playback keeping its position (unlike [stop]); like [stop], the play listener is not told. */
    public fun pause() {
        playing = false
        exoPlayer?.pause()
        updateIcon()
    }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateIcon()
        RippleHelper.addRipple(binding.playButton) {
            // The flag flips first so the icon and the listener both see the new state before play
            // or pause is called.
            playing = !playing
            updateIcon()
            playSelectedListener(playing)
            if(playing) {
                exoPlayer?.play()
            } else {
                exoPlayer?.pause()
            }
        }
    }

    /**
     * exoPlayer is set to null after release so later taps or stop calls skip the released player.
     */
    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        exoPlayer?.let {
            it.player.stop()
            it.player.release()
        }
        exoPlayer = null
    }

    /**
     * Defaults to a no-op until setOnPlaySelected replaces it.
     */
    private var playSelectedListener: (Boolean) -> Unit = {}
    public fun setOnPlaySelected(onPlaySelected: (Boolean) -> Unit) {
        playSelectedListener = onPlaySelected
    }
}
