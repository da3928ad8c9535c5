package app.dispatch3

/**
 * Identifies one generation of the work with the given id.
 */
data class WorkGenerationalId(val workSpecId: String, val generation: Int)
