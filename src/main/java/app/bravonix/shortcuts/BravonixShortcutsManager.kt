/*
 * Turns the last played stream and the favorite streams into shortcut models, and starts or
 * toggles a broadcast for a chosen shortcut key. refreshShortcuts reads both repositories, builds
 * one model per stream with an id from buildStreamKey, and replaces shortcuts.
 * startBroadcastCoroutineJob hands a key to StartBroadcastCoroutine, which reads and writes
 * currentStreamKey on this manager. refreshShortcuts must finish once before shortcuts is read.
 */
package app.bravonix.shortcuts

import app.di12.AppContainer
import app.shortcut.ActionButtonSubCategory
import app.shortcut.ResourceId
import app.shortcut.ShortcutActionConfig
import app.shortcut.ShortcutActionModel
import app.shortcut.ShortcutType
import app.shortcut.StringResLabel
import app.shortcut.StringTitle
import app.torrabex.BravonixThemes
import favorites.FavoriteStreamsRepository
import favorites.LastPlayedStreamRepository
import favorites.LoadLastPlayedStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import streams.FavoriteStream

/**
 * Builds the list of available Bravonix broadcast shortcuts from the user's last played stream and
 * favorite streams, then exposes them as [shortcuts].
 *
 * Stream key format: "broadcastAddress.streamId" or "broadcastAddress.streamId_last_played".
 */
class BravonixShortcutsManager(
    private val scope: CoroutineScope,
    private val favoriteStreamsRepository: FavoriteStreamsRepository,
    private val lastPlayedStreamRepository: LastPlayedStreamRepository,
) {

    /**
     * Key of the stream now broadcasting. StartBroadcastCoroutine sets it after a start and resets
     * it to null after a stop or a failure.
     */
    var currentStreamKey: String? = null
    var broadcastJob: Job? = null

    /**
     * Starts or stops the broadcast of [streamKey] (StartBroadcastCoroutine) in this manager's
     * scope; the shortcut trigger keeps the returned job in [broadcastJob].
     */
    fun startBroadcastCoroutineJob(streamKey: String): Job =
        scope.launch { StartBroadcastCoroutine(this@BravonixShortcutsManager, streamKey)() }

    /**
     * One category list, of type BRAVONIX, shared as the categories of every shortcut built below.
     */
    private val shortcutTemplates =
        listOf(ActionButtonSubCategory(ShortcutType.BRAVONIX))

    /**
     * For address "a" and stream id "7" this gives "a.7", or "a.7_last_played" for the last played
     * stream, so the same stream gets distinct ids in its two roles.
     */
    private fun buildStreamKey(broadcastAddress: String, streamId: String, isLastPlayed: Boolean): String =
        if (isLastPlayed) "$broadcastAddress.${streamId}_last_played"
        else "$broadcastAddress.$streamId"

    /**
     * Reading this before the first completed refresh throws UninitializedPropertyAccessException.
     */
    lateinit var shortcuts: List<ShortcutActionModel>

    /**
     * Recomputes [shortcuts] from the current last-played and favorite streams.
     */
    suspend fun refreshShortcuts() {
        // Returns before any repository read, so the previous list stays as it is, or stays unset.
        if (AppContainer.instance.config().isDisabled) {
            return
        }
        val lastPlayed = withContext(lastPlayedStreamRepository.dispatchers.io) {
            LoadLastPlayedStream(lastPlayedStreamRepository).invoke()
        }
        // Takes only the first emission as a snapshot. A null emission counts as no favorites.
        val favorites = favoriteStreamsRepository.observeFavoriteStreams().first()
            ?: emptyList<FavoriteStream>()

        val lastPlayedShortcut = lastPlayed?.let { stream ->
            ShortcutActionModel(
                shortcutActionId = buildStreamKey(stream.broadcastAddress, stream.streamId, true),
                config = ShortcutActionConfig(
                    icon = ResourceId(BravonixThemes.drawables.listenLeaveLastPlayedShortcutAction, null, null, 0),
                    title = StringResLabel(2132019174)
                ),
                categories = shortcutTemplates,
                smartChargerCaseImageIndex = 20,
                actionButtonCommand = null,
                order = 0
            )
        }

        // Order starts at 1, after the last played shortcut's 0, so three favorites get 1, 2 and
        // 3.
        val favoriteShortcuts = favorites.mapIndexed { index, stream ->
            ShortcutActionModel(
                shortcutActionId = buildStreamKey(stream.broadcastAddress, stream.streamId, false),
                config = ShortcutActionConfig(
                    icon = ResourceId(BravonixThemes.drawables.listenLeaveBroadcasterShortcutAction, null, null, 0),
                    title = StringTitle(stream.streamName ?: "")
                ),
                categories = shortcutTemplates,
                smartChargerCaseImageIndex = 20,
                actionButtonCommand = null,
                order = index + 1
            )
        }

        // The list puts favorites first and the last played shortcut at the end, even though that
        // shortcut has the lowest order.
        shortcuts = buildList {
            addAll(favoriteShortcuts)
            lastPlayedShortcut?.let { add(it) }
        }
    }
}
