package app.playback.session

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.SystemClock
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.rentenia.feature.quaridex.webmodels.QuaridexNotify
import com.rentenia.feature.quaridex.webmodels.QuaridexShared
import app.logging.Logger2
import kotlinx.coroutines.CoroutineExceptionHandler
import app.evrenor.QuaridexNotifier
import app.streaming2.PlaybackController
import android.graphics.drawable.BitmapDrawable as BitmapImage
import coil.ImageLoader
import coil.request.ImageRequest
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * Media session callback that sends each transport command to local streaming playback or to
 * Quaridex, depending on sessionActive.
 */
public class MediaSessionRepository(
    appContext: Context,
    private val audioManager: AudioManager,
    private val notificationManager: NotificationManager,
    private val featureId: String,
    private val notifier: QuaridexNotifier,
    private val playbackManager: PlaybackController,
    private val imageLoader: ImageLoader
) : MediaSessionCompat.Callback(), CoroutineScope {

    companion object {
        /**
         * A single notification id, so each notify call replaces the shown media notification
         * instead of adding a new one.
         */
        private const val NOTIF_ID: Int = 0
    }

    private val context: Context = appContext
    /**
     * Prefix for every log line from this class; it embeds featureId so logs from several
     * instances can be told apart.
     */
    val logTag: String = "PLK | $featureId | MediaSessionRepository |"
    /**
     * A SupervisorJob lets one failed command coroutine end without cancelling the others launched
     * from the transport callbacks.
     */
    private val job = SupervisorJob()

    /**
     * Uncaught failures in launched commands reach this handler and are logged with their cause;
     * t.message may be null, in which case "null" is logged.
     */
    override val coroutineContext: CoroutineContext =
        job + CoroutineExceptionHandler { _, t -> Logger2.shared.errorWithCause("$logTag Exception: ${t.message}", t) }

    /**
     * Built once in init and reused for every post; updateSessionState later attaches the
     * MediaStyle that links it to the session token.
     */
    private val notificationBuilder: NotificationCompat.Builder
    /**
     * Created lazily by the first updateSessionState call and kept for all later calls.
     */
    private var mediaSession: MediaSessionCompat? = null

    // When true, transport controls drive the local streaming playback; otherwise they are forwarded to Quaridex.
    public var sessionActive: Boolean = false
    /**
     * A media-usage focus request, built in init and passed to requestAudioFocus when the session
     * is first created.
     */
    private val audioFocusRequest: AudioFocusRequest

    init {
        // The channel id "Play" must match the NotificationChannel created in updateSessionState,
        // because on Android versions with channels a notification is posted only to an existing
        // channel.
        val notificationBuilder = NotificationCompat.Builder(appContext, "Play")
        notificationBuilder.apply {
            setOnlyAlertOnce(true)
            setSmallIcon(android.R.drawable.ic_media_play)
            setPriority(NotificationCompat.PRIORITY_DEFAULT)
        }
        // The builder is set up in a local first, then assigned once to the val property, as init
        // requires.
        this.notificationBuilder = notificationBuilder

        audioFocusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()
            )
            .build()
    }

    override fun onPause() {
        Logger2.debug("$logTag onPause() callback invoked")
        if (sessionActive) {
            // The pause runs on the player repository's io dispatcher, so the callback returns at
            // once while the pause finishes in the background.
            launch {
                val playerRepository = playbackManager.playerRepository
                withContext(playerRepository.dispatchers.io) {
                    playerRepository.pause()
                }
            }
        } else {
            // With no local session, the command is only forwarded, with no payload.
            notifier.notifyQuaridex(QuaridexNotify.Type.ON_PAUSE, null)
        }
    }

    override fun onPlay() {
        Logger2.debug("$logTag onPlay() callback invoked")
        if (sessionActive) {
            // If the state snapshot is still null, nothing is launched, so play does nothing
            // before the player has any state.
            val playbackState = playbackManager.playerRepository.state.value
            if (playbackState != null) {
                // The playlist id is read before launching, so the coroutine plays the playlist
                // seen when the callback fired.
                val playlistId = playbackState.currentPlaylistId
                launch {
                    playbackManager.play(playlistId)
                }
            }
        } else {
            notifier.notifyQuaridex(QuaridexNotify.Type.ON_PLAY, null)
        }
    }

    /**
     * For Quaridex, position is narrowed to Int, so values above Int.MAX_VALUE (about 24.8 days in
     * ms) wrap.
     */
    override fun onSeekTo(position: Long) {
        Logger2.debug("$logTag onSeekTo($position) callback invoked")
        if (sessionActive) {
            launch {
                playbackManager.seekTo(position)
            }
        } else {
            // Only this branch narrows the position; for example, 3_000_000_000 ms becomes
            // -1_294_967_296 after toInt, while local seeks keep the full Long.
            notifier.notifyQuaridex(
                QuaridexNotify.Type.ON_SEEK,
                QuaridexNotify.SeekCommandPayload.newBuilder().setMs(position.toInt()).build()
            )
        }
    }

    override fun onSkipToNext() {
        Logger2.debug("$logTag onSkipToNext() callback invoked")
        if (sessionActive) {
            launch {
                playbackManager.skipNext()
            }
        } else {
            notifier.notifyQuaridex(QuaridexNotify.Type.ON_NEXT, null)
        }
    }

    override fun onSkipToPrevious() {
        Logger2.debug("$logTag onSkipToPrevious() callback invoked")
        if (sessionActive) {
            launch {
                playbackManager.skipPrevious()
            }
        } else {
            notifier.notifyQuaridex(QuaridexNotify.Type.ON_PREV, null)
        }
    }

    /**
     * Suspends until Coil finishes the image request, then builds metadata from the track's title,
     * artist and duration plus the artwork, which is null when no drawable comes back.
     */
    public suspend fun loadMetadata(
        state: QuaridexShared.PlaybackStatePush,
        imageUrl: String
    ): MediaMetadataCompat {
        val builder = MediaMetadataCompat.Builder()
        Logger2.debug("$logTag starting to fetch image: $imageUrl")

        // Hardware bitmaps are turned off so the result can be drawn onto the software Canvas
        // below; the URL is also the memory cache key, so repeated updates with the same art can
        // be served from cache.
        val request = ImageRequest.Builder(context)
            .data(imageUrl)
            .allowHardware(false)
            .memoryCacheKey(imageUrl)
            .build()

        val drawableBitmap = imageLoader.execute(request).drawable?.let { image ->
            val width = image.intrinsicWidth
            val height = image.intrinsicHeight
            val config = Bitmap.Config.ARGB_8888
            // Reuse the decoded bitmap when it already has the wanted size and config
            if (image is BitmapImage && image.bitmap.width == width && image.bitmap.height == height &&
                image.bitmap.config == config
            ) {
                image.bitmap
            } else {
                // Otherwise the drawable is rendered into a new ARGB_8888 bitmap of its intrinsic
                // size; for example, a 512x512 drawable gives a 512x512 bitmap.
                Bitmap.createBitmap(width, height, config).also { bitmap ->
                    val canvas = Canvas(bitmap)
                    image.setBounds(0, 0, width, height)
                    image.draw(canvas)
                }
            }
        }

        // drawableBitmap may be null here, and it is stored as the art entry unchanged.
        builder.putBitmap(MediaMetadataCompat.METADATA_KEY_ART, drawableBitmap)
        builder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, state.track.title)
        builder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, state.track.artist)
        builder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, state.track.title)
        builder.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, state.track.artist)
        builder.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, state.track.durationMs)

        return builder.build()
    }

    /**
     * The first call creates the channel, session and notification style; each call then
     * deactivates the session on a null state, or else pushes playback state, metadata and the
     * notification.
     */
    public suspend fun updateSessionState(state: QuaridexShared.PlaybackStatePush?, imageUrl: String) {
        var mediaSession = this.mediaSession

        if (mediaSession == null) {
            // The fixed suffix is stripped and the first letter capitalised; for example,
            // "radio.play.sw.feature.vendor.example" becomes "Radio", and an id without the suffix
            // is only capitalised.
            val prettyName = featureId
                .removeSuffix(".play.sw.feature.vendor.example")
                .replaceFirstChar { char -> if (char.isLowerCase()) char.titlecase(Locale.getDefault()) else char.toString() }
            val notificationDescription = "MediaPlayer Notification for $prettyName"

            val channel = NotificationChannel(
                "Play",
                prettyName,
                NotificationManager.IMPORTANCE_DEFAULT
            ).apply {
                description = notificationDescription
            }
            notificationManager.createNotificationChannel(channel)

            // The session sends its transport commands back to this object's callbacks, and audio
            // focus is requested once, when the session is created.
            mediaSession = MediaSessionCompat(context, featureId).apply {
                setCallback(this@MediaSessionRepository)
                setActive(true)
                audioManager.requestAudioFocus(audioFocusRequest)
            }

            notificationBuilder.setStyle(
                androidx.media.app.NotificationCompat.MediaStyle()
                    .setMediaSession(mediaSession.sessionToken)
            )

            // The session is stored only after setup, so later calls skip this creation block.
            this.mediaSession = mediaSession
            Logger2.debug("$logTag created mediaSession: $mediaSession")
        }

        // A null state deactivates the session but keeps it, so a later non-null state makes it
        // active again.
        if (state == null) {
            mediaSession?.isActive = false
            return
        }

        mediaSession?.isActive = true

        // Playing and paused states get different state codes and action masks; the position is
        // stamped with the elapsed-realtime clock at speed 1.0, so controllers can advance
        // progress between updates.
        val playbackState = if (state.isPlaying) 3 else 2
        val actions = if (state.isPlaying) 818L else 820L

        mediaSession?.setPlaybackState(
            PlaybackStateCompat.Builder()
                .setState(playbackState, state.progressMs, 1.0f, SystemClock.elapsedRealtime())
                .setActions(actions)
                .build()
        )

        // This call suspends on the artwork fetch, so the metadata changes only after the image
        // request ends.
        mediaSession?.setMetadata(loadMetadata(state, imageUrl))

        // The notification is posted only when the POST_NOTIFICATIONS check returns 0; otherwise
        // the session and metadata still update, but no notification is shown.
        if (ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == 0 &&
            mediaSession != null
        ) {
            val notification = notificationBuilder.build()
            // Reusing NOTIF_ID updates the single media notification in place.
            NotificationManagerCompat.from(context).notify(NOTIF_ID, notification)
        }

        Logger2.debug("$logTag updated mediaSessionState (isActive: ${mediaSession?.isActive ?: "null"})")
    }
}
