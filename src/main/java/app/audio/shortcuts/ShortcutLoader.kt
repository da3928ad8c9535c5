/*
 * Builds the screen state from the stored favorites and the current shortcut assignments. load
 * returns a copy of the given state with those two fields replaced and everything else unchanged.
 */
package app.audio.shortcuts

import app.shortcut.ActionButtonSubCategory
import app.shortcut.ShortcutType
import shortcuts.ExperienceHolder
import streams.FavoriteStream

object ShortcutLoader {
    suspend fun load(
        state: BravonixViewState,
        favoriteStreams: List<FavoriteStream>
    ): BravonixViewState {
        // A favorite is available only when some broadcast with its address lists a stream with
        // its id.
        val favoriteUiModels = favoriteStreams.map { fav ->
            val isAvailable = state.availableBroadcasts
                .filter { it.address == fav.broadcastAddress }
                .any { broadcast -> broadcast.streams.any { it.streamId == fav.streamId } }

            FavoriteStreamUiModel(
                streamId = fav.streamId,
                streamName = fav.streamName,
                description = fav.description,
                language = fav.language,
                metadata = fav.metadata as Map<String, String>,
                broadcastName = fav.broadcastName,
                broadcastAddress = fav.broadcastAddress,
                isEncrypted = fav.isEncrypted,
                isAvailable = isAvailable
            )
        }

        val currentShortcuts = ExperienceHolder.repository.updateShortcuts(listOf(ActionButtonSubCategory(ShortcutType.BRAVONIX)), null) as List<app.appkit2.FeatureDescriptor>
        val assignedShortcuts = currentShortcuts
            .filter { it.getDescription() == "shortcut.bravonix" }
            .associate {
                // Each name's part after the first dot maps to that same part without
                // _last_played, so bravonix.s1_last_played gives s1_last_played to s1. A name with
                // no dot maps whole, and a repeated key keeps its last entry.
                it.getName().substringAfter(".") to it.getName().substringAfter(".").removeSuffix("_last_played")
            }

        return state.copy(
            streamsAssignedInShortcuts = assignedShortcuts,
            favoriteStreams = favoriteUiModels
        )
    }
}
