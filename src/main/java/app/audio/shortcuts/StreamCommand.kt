/*
 * Turns two-argument events from the broadcast screen into view-model work for its owning
 * fragment, with kind selecting the action. Kind 2 hosts the screen itself: it collects the
 * broadcasts state inside a composable and passes the fragment's BroadcastContent a set of
 * callbacks. Three of those callbacks are StreamCommand instances with kinds 4, 0 and 1, and two
 * are ViewStateUpdater instances. The other kinds take a broadcast address and a stream id, in
 * that order, and either launch view-model calls or rewrite the selected stream in uiState.
 */
package app.audio.shortcuts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import bravonix.model.BravonixBroadcast
import bravonix.model.BravonixStream
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import theme.wrapContent

class StreamCommand(
    val owner: BroadcastFragment,
    val kind: Int
) : (Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {  // Stream click
                val broadcastAddress = p1 as String
                val streamId = p2 as String
                val vm = owner.viewModel

                vm.launch {
                    vm.handleStreamClick(broadcastAddress, streamId)
                }
            }

            1 -> {  // Select a favorite stream
                val broadcastAddress = p1 as String
                val streamId = p2 as String
                val vm = owner.viewModel

                // Both address and id must match, and with no match the selected stream stays as
                // it was.
                val fav = vm.broadcastsState.value.favoriteStreams
                    .find { it.broadcastAddress == broadcastAddress && it.streamId == streamId }

                if (fav != null) {
                    // The favorite is copied field by field into a fresh BravonixStream, so the
                    // selection holds a stream value rather than the favorite entry itself.
                    vm.uiState.update {
                        it.copy(
                            selectedStream = BravonixStream(
                                streamId = fav.streamId,
                                broadcastAddress = fav.broadcastAddress,
                                language = fav.language,
                                streamName = fav.streamName,
                                description = fav.description,
                                metadata = fav.metadata
                            )
                        )
                    }
                }
            }

            2 -> {  // Screen content: collects the view state and passes it to the content
                val content: @Composable () -> Unit = {
                    wrapContent {
                        // Collecting here recomposes this block whenever broadcastsState emits, so
                        // the newest state reaches BroadcastContent.
                        val state by owner.viewModel.broadcastsState.collectAsState()

                        // remember keyed on owner keeps each callback the same instance across
                        // recompositions, so BroadcastContent gets stable lambdas until the owner
                        // changes.
                        val onRefresh: () -> Unit = remember(owner) { {
                            owner.viewModel.loadBroadcasts()
                        } }
                        val onTabSelected: (BroadcastTab) -> Unit = remember(owner) {
                            // ViewStateUpdater kinds 1 and 2 set the selected tab and broadcast in
                            // uiState.
                            ViewStateUpdater(owner, 1)
                        }
                        val onBroadcastSelected: (BravonixBroadcast) -> Unit = remember(owner) {
                            ViewStateUpdater(owner, 2)
                        }
                        val onClearError: () -> Unit = remember(owner) { {
                            owner.viewModel.clearError()
                        } }
                        val onClearMessage: () -> Unit = remember(owner) { {
                            owner.viewModel.clearMessage()
                        } }
                        val onClearPending: () -> Unit = remember(owner) { {
                            owner.viewModel.clearPending()
                        } }
                        // Kind 4 is not listed in the when, so it lands in the else branch below,
                        // which toggles a favorite.
                        val onFavoriteClick: (String, String) -> Unit = remember(owner) {
                            StreamCommand(owner, 4)
                        }
                        val onStreamClick: (String, String) -> Unit = remember(owner) {
                            StreamCommand(owner, 0)
                        }
                        val onFavoriteSelected: (String, String) -> Unit = remember(owner) {
                            StreamCommand(owner, 1)
                        }
                        val onClearStreamError: () -> Unit = remember(owner) { {
                            owner.viewModel.clearStreamError()
                        } }
                        owner.BroadcastContent(
                            state,
                            onRefresh,
                            onTabSelected,
                            onBroadcastSelected,
                            onClearError,
                            onClearMessage,
                            onClearPending,
                            onFavoriteClick,
                            onStreamClick,
                            onFavoriteSelected,
                            onClearStreamError
                        )
                    }
                }
                // Runs the composable content with the composer and change flags received here
                @Suppress("UNCHECKED_CAST")
                val screen = content as (Any?, Any?) -> Any?
                screen(p1, p2)
            }

            else -> {  // Toggle favorite
                val broadcastAddress = p1 as String
                val streamId = p2 as String
                val vm = owner.viewModel

                val currentState = vm.broadcastsState.value

                // Whether the pair is already a favorite decides the branch: adding needs the full
                // stream and broadcast objects, while the favorited path passes only the two
                // strings.
                val isFavorite = currentState.isFavoriteStream(broadcastAddress, streamId)
                if (!isFavorite) {
                    // The stream is looked up in the currently available broadcasts, and if either
                    // lookup fails nothing is offered, but messages are still cleared.
                    val broadcast = currentState.availableBroadcasts.find {
                        it.address == broadcastAddress
                    }
                    val stream = broadcast?.streams?.find { it.streamId == streamId }

                    if (broadcast != null && stream != null) {
                        vm.launch {
                            vm.offerEntry(stream, broadcast)
                        }
                    }

                    vm.launch {
                        vm.clearMessages()
                    }
                } else {
                    vm.launch {
                        // The argument order here is id then address, the reverse of this
                        // command's inputs.
                        vm.favoriteStream(streamId, broadcastAddress)
                    }
                }
            }
        }
    }
}
