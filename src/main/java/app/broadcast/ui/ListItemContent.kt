/*
 * Supplies the per-index composable row for a lazy list in one of two modes, fixed when the object
 * is built. Both public constructors delegate to the private one, which stores a mode tag, the
 * item list and the callbacks. The onSaved slot holds a BroadcastSource in mode 0 and a two-string
 * callback otherwise. For each index, content reads the item, derives its flags from the
 * BravonixViewState and binds the callbacks to the item's broadcastAddress and streamId. It then
 * draws a RecordingCard followed by an 8 dp spacer.
 */
package app.broadcast.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.audio.shortcuts.BravonixViewState
import app.audio.shortcuts.FavoriteStreamUiModel
import bravonix.model.BravonixStream
import bravonix.model.BravonixBroadcast as BroadcastSource
import app.recording.RecordingCard
import app.spacing.VerticalSpacer
import androidx.compose.ui.unit.dp

// Row content of a lazy stream list: selectJobId 0 shows BravonixStream items, 1 shows FavoriteStreamUiModel items.
class ListItemContent private constructor(
    private val selectJobId: Int,
    private val savedCutsComparator: List<*>,
    private val saveOnClickListener: BravonixViewState,
    private val listDataSource: (String, String) -> Unit,
    private val addDeleteSortAddData: (String, String) -> Unit,
    private val onSaved: Any,
    private val inflateSharedElement: () -> Unit
) {
    /**
     * Favorites mode tags the object 1; taking an ArrayList here is what lets the else branch cast
     * the list back to ArrayList.
     */
    constructor(
        savedCutsComparator: ArrayList<FavoriteStreamUiModel>,
        saveOnClickListener: BravonixViewState,
        listDataSource: (String, String) -> Unit,
        addDeleteSortAddData: (String, String) -> Unit,
        onSaved: (String, String) -> Unit,
        inflateSharedElement: () -> Unit
    ) : this(1, savedCutsComparator, saveOnClickListener, listDataSource, addDeleteSortAddData, onSaved, inflateSharedElement)

    /**
     * Stream mode tags the object 0 and stores the source in the onSaved slot, where the 0 branch
     * reads its encrypted flag.
     */
    constructor(
        savedCutsComparator: List<BravonixStream>,
        saveOnClickListener: BravonixViewState,
        source: BroadcastSource,
        listDataSource: (String, String) -> Unit,
        addDeleteSortAddData: (String, String) -> Unit,
        inflateSharedElement: () -> Unit
    ) : this(0, savedCutsComparator, saveOnClickListener, listDataSource, addDeleteSortAddData, source, inflateSharedElement)

    /**
     * The index must be below the list size, or the list lookup throws; any tag other than 0 takes
     * the else branch.
     */
    val content: @Composable LazyItemScope.(Int) -> Unit = { index ->
        when (selectJobId) {
            0 -> {
                val stream = savedCutsComparator[index] as BravonixStream

                val name = stream.name
                val isActive = saveOnClickListener.isActiveStream(stream.broadcastAddress, stream.streamId)
                val isSelected = saveOnClickListener.isSelected(stream.broadcastAddress, stream.streamId)
                // The encrypted flag comes from the one source shared by every row, not from the
                // stream itself.
                val isEncrypted = (onSaved as BroadcastSource).encrypted
                // Keyed on both the callback and the item, so a row slot reused for another stream
                // gets a lambda bound to the new ids instead of the old ones.
                val primaryAction = remember(listDataSource, stream) {
                    { listDataSource(stream.broadcastAddress, stream.streamId) }
                }
                val secondaryAction = remember(addDeleteSortAddData, stream) {
                    { addDeleteSortAddData(stream.broadcastAddress, stream.streamId) }
                }
                // One no-op lambda kept across recompositions, so the third click slot is wired
                // but does nothing in this mode.
                val tertiaryAction: () -> Unit = remember { {} }

                // Positional arguments differ by mode: here the view state's active flag goes
                // third with a constant true fourth and null ninth, where the else branch passes
                // true, the item's availability and the broadcast status.
                RecordingCard(
                    Modifier.fillMaxWidth(),
                    name,
                    isActive,
                    true,
                    isSelected,
                    isEncrypted,
                    stream.subtitle,
                    stream.description,
                    null,
                    onSaveClick = primaryAction,
                    onListenClick = secondaryAction,
                    onViewClick = tertiaryAction,
                    onStreamClose = inflateSharedElement
                )
                VerticalSpacer(8.dp)
            }
            else -> {
                val streamItem = ((savedCutsComparator as ArrayList<*>)[index]) as FavoriteStreamUiModel

                val name = streamItem.streamName
                // Selected only when both address and stream id match; with no selected stream,
                // null is compared against the item's values, which fails for non-null values.
                val isSelected =
                    saveOnClickListener.selectedStream?.broadcastAddress == streamItem.broadcastAddress &&
                            saveOnClickListener.selectedStream?.streamId == streamItem.streamId

                val connectionStatus = saveOnClickListener.getBroadcastStatus(streamItem.broadcastAddress)

                val primaryAction = remember(listDataSource, streamItem) {
                    { listDataSource(streamItem.broadcastAddress, streamItem.streamId) }
                }
                val secondaryAction = remember(addDeleteSortAddData, streamItem) {
                    { addDeleteSortAddData(streamItem.broadcastAddress, streamItem.streamId) }
                }
                @Suppress("UNCHECKED_CAST")
                val savedAction = onSaved as (String, String) -> Unit
                val tertiaryAction = remember(savedAction, streamItem) {
                    { savedAction(streamItem.broadcastAddress, streamItem.streamId) }
                }

                RecordingCard(
                    Modifier.fillMaxWidth(),
                    name,
                    true,
                    streamItem.isAvailable,
                    isSelected,
                    streamItem.isEncrypted,
                    streamItem.description,
                    streamItem.language,
                    connectionStatus,
                    onSaveClick = primaryAction,
                    onListenClick = secondaryAction,
                    onViewClick = tertiaryAction,
                    onStreamClose = inflateSharedElement
                )
                VerticalSpacer(8.dp)
            }
        }
    }
}
