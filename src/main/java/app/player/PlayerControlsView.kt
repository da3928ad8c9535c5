package app.player

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import headphone.playback.PlaybackStatus2
import headphone.playback.PlayerTheme

/**
 * The mini player of the dashboard: the headset's current track and its previous, play/pause and
 * next buttons. Play shows while the track is not playing, pause while it is. Each button calls
 * the action set for it (nothing until one is set).
 */
class PlayerControlsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private var onNext: () -> Unit = {}
    private var onPause: () -> Unit = {}
    private var onPlay: () -> Unit = {}
    private var onPrevious: () -> Unit = {}

    private val trackView = TextView(context).apply {
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
    }
    private val previousButton = button(android.R.drawable.ic_media_previous) { onPrevious() }
    private val playButton = button(android.R.drawable.ic_media_play) { onPlay() }
    private val pauseButton = button(android.R.drawable.ic_media_pause) { onPause() }
    private val nextButton = button(android.R.drawable.ic_media_next) { onNext() }

    /** The view with its four actions given at once (in the order next, pause, play, previous). */
    constructor(
        context: Context,
        onNext: () -> Unit,
        onPause: () -> Unit,
        onPlay: () -> Unit,
        onPrevious: () -> Unit,
    ) : this(context) {
        this.onNext = onNext
        this.onPause = onPause
        this.onPlay = onPlay
        this.onPrevious = onPrevious
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(trackView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(previousButton)
        addView(playButton)
        addView(pauseButton)
        addView(nextButton)
        update(null, null)
    }

    fun setOnNextClicked(action: () -> Unit) {
        onNext = action
    }

    fun setOnPauseClicked(action: () -> Unit) {
        onPause = action
    }

    fun setOnPlayClicked(action: () -> Unit) {
        onPlay = action
    }

    fun setOnPreviousClicked(action: () -> Unit) {
        onPrevious = action
    }

    /**
     * Shows [state]'s title and artist and the play or pause button for its status; [enabled]
     * false disables the buttons (null leaves them enabled).
     */
    fun update(state: PlayerTheme?, enabled: Boolean?) {
        trackView.text = listOfNotNull(state?.title, state?.artist)
            .filter { it.isNotBlank() }
            .joinToString(" - ")
        val isPlaying = state?.status == PlaybackStatus2.PLAYING
        playButton.visibility = if (isPlaying) GONE else VISIBLE
        pauseButton.visibility = if (isPlaying) VISIBLE else GONE
        val isEnabled = enabled != false
        listOf(previousButton, playButton, pauseButton, nextButton).forEach { it.isEnabled = isEnabled }
    }

    private fun button(icon: Int, action: () -> Unit): ImageButton =
        ImageButton(context).apply {
            setImageResource(icon)
            background = null
            setOnClickListener { action() }
        }
}
