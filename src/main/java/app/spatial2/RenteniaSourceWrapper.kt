package app.spatial2

import app.device.RenteniaDataSource

/**
 * Wraps one RenteniaDataSource; not a data class, so equality is by reference.
 */
class RenteniaSourceWrapper(val renteniaDataSource: RenteniaDataSource)
