/*
 * Room row for one saved playlist shortcut, keyed by playlistId, holding the category, title, icon
 * URL, chosen equalizer, hearing mode and the shuffle and repeat flags.
 */
package com.rentenia.feature.quaridex.data.database

import anc.AncMode
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "savedShortcuts")
data class SavedShortcutEntity (
    @PrimaryKey
    val playlistId: String,
    val categoryId: String,
    val playlistTitle: String,
    val playlistIconUrl: String,
    val selectedEq: String,
    val selectedHearingMode: AncMode,
    val shuffleEnabled: Boolean,
    val repeatEnabled: Boolean
) {
    /**
     * An identity match returns true at once; otherwise all eight properties are compared, the
     * same ones the generated data-class hashCode uses, so equal entities still hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SavedShortcutEntity) return false
        return playlistId == other.playlistId && categoryId == other.categoryId &&
            playlistTitle == other.playlistTitle && playlistIconUrl == other.playlistIconUrl &&
            selectedEq == other.selectedEq && selectedHearingMode == other.selectedHearingMode &&
            shuffleEnabled == other.shuffleEnabled && repeatEnabled == other.repeatEnabled
    }
}
