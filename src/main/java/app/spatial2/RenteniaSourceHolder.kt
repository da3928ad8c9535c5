package app.spatial2

import app.device.RenteniaDataSource

/**
 * Holds one RenteniaDataSource; not a data class, so equality is by reference.
 */
class RenteniaSourceHolder(val renteniaDataSource: RenteniaDataSource)
