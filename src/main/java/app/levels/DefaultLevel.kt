package app.levels

import kotlinx.parcelize.Parcelize

/** A flow started from the app itself rather than from a feature. */
@Parcelize
object DefaultLevel : ParcelableLevel
