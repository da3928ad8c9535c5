package app.levels

import kotlinx.parcelize.Parcelize

/** The feature that started a flow (e.g. a firmware update), identified by its feature id. */
@Parcelize
data class ParcelableLevelId(val id: String) : ParcelableLevel
