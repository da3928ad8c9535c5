/*
 * Shows store stories as a full-screen horizontal pager, where each page owns its own ExoPlayer.
 * StoreVideoPager holds the pager state, reports every current page to its caller and picks which
 * page plays: the page in view, and only while isPlaying is true. StoryVideo builds a muted,
 * looping player for each URL, reports playback errors and releases the player when it leaves
 * composition. It draws the video in a TextureView stacked over the thumbnail. Video and thumbnail
 * URLs go through resolveUrl against baseUrl.
 */
package storecomponents

import android.view.TextureView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import coil.compose.rememberAsyncImagePainter
import ui2.BundleUi

/** One page of the store's video pager: a [bundle] with its story video and the video's still. */
data class VideoPagerItem(val bundle: BundleUi, val videoUrl: String, val thumbnailUrl: String)

/**
 * The store's stories: one full-screen page per [videos] item, opened at [currentPage]. The page
 * in view plays its video (muted loop) while [isPlaying]; a tap on the video pauses or plays it
 * ([onUserPaused] / [onUserPlayed]), a failing video reports [onPlayerError], and the bundle
 * button opens the bundle ([onCardClicked]). Each page change is reported to [onPageChanged].
 */
@Composable
fun StoreVideoPager(
    videos: List<VideoPagerItem>,
    baseUrl: String?,
    isPlaying: Boolean,
    currentPage: Int,
    onPageChanged: (Int) -> Unit,
    onPlayerError: () -> Unit,
    onCardClicked: (BundleUi) -> Unit,
    onUserPaused: () -> Unit,
    onUserPlayed: () -> Unit,
) {
    /**
     * Returning on an empty list keeps coerceIn below from getting the range 0 to -1, which would
     * throw.
     */
    if (videos.isEmpty()) return
    /**
     * coerceIn clamps the opening page: with 3 videos, currentPage 5 opens page 2 and -1 opens
     * page 0. The count lambda supplies the page count from the current list.
     */
    val pagerState = rememberPagerState(initialPage = currentPage.coerceIn(0, videos.size - 1)) { videos.size }
    /**
     * The collector below runs for the pager's lifetime; rememberUpdatedState lets it call the
     * newest callback without restarting.
     */
    val pageChanged by rememberUpdatedState(onPageChanged)
    LaunchedEffect(pagerState) {
        // snapshotFlow emits the page it reads at start and then each distinct change, so the
        // caller also hears the opening page.
        snapshotFlow { pagerState.currentPage }.collect { pageChanged(it) }
    }
    HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
        val item = videos[page]
        Box(modifier = Modifier.fillMaxSize().background(Color.Black)) {
            // Pages the pager composes beside the visible one get play false. The tap toggles by
            // the shared isPlaying flag, not by this page's player.
            StoryVideo(
                url = resolveUrl(item.videoUrl, baseUrl),
                thumbnailUrl = resolveUrl(item.thumbnailUrl, baseUrl),
                play = isPlaying && page == pagerState.currentPage,
                onPlayerError = onPlayerError,
                onTap = { if (isPlaying) onUserPaused() else onUserPlayed() },
            )
            Column(modifier = Modifier.align(Alignment.BottomStart).padding(24.dp)) {
                Text(text = item.bundle.title, color = Color.White)
                Button(onClick = { onCardClicked(item.bundle) }, modifier = Modifier.padding(top = 8.dp)) {
                    // The button falls back to the title when the bundle has no price.
                    Text(text = item.bundle.price ?: item.bundle.title)
                }
            }
        }
    }
}

/** The still of the story with its video drawn over it by one player, released when the page goes. */
@Composable
private fun StoryVideo(url: String, thumbnailUrl: String, play: Boolean, onPlayerError: () -> Unit, onTap: () -> Unit) {
    val context = LocalContext.current
    // Keyed on url: a new URL builds a new player, and the old one is released by the
    // DisposableEffect keyed on it.
    val player = remember(url) {
        ExoPlayer.Builder(context).build().apply {
            setMediaItem(MediaItem.fromUri(url))
            repeatMode = Player.REPEAT_MODE_ONE
            // Volume 0 mutes the video; REPEAT_MODE_ONE loops the single media item.
            volume = 0f
            prepare()
        }
    }
    // The listener reads errorCallback, so a new onPlayerError lambda is used without re-adding
    // the listener.
    val errorCallback by rememberUpdatedState(onPlayerError)
    DisposableEffect(player) {
        val listener = object : Player.Listener {
            override fun onPlayerError(error: PlaybackException) = errorCallback()
        }
        player.addListener(listener)
        // The listener is removed before release, when the page leaves composition or the player
        // is replaced.
        onDispose {
            player.removeListener(listener)
            player.release()
        }
    }
    // playWhenReady starts the prepared video or pauses it, and this effect runs again each time
    // play changes.
    LaunchedEffect(player, play) { player.playWhenReady = play }
    Box(modifier = Modifier.fillMaxSize().clickable(onClick = onTap)) {
        Image(
            painter = rememberAsyncImagePainter(thumbnailUrl),
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxSize(),
        )
        // The factory binds the player to the TextureView once, when the view is created.
        AndroidView(
            factory = { TextureView(it).also { view -> player.setVideoTextureView(view) } },
            modifier = Modifier.fillMaxSize(),
        )
    }
}
