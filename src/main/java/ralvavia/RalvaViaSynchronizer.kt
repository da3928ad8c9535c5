package ralvavia

import device.RalvaViaRepository

/**
 * Holds a RalvaViaRepository; the class body adds no logic.
 */
class RalvaViaSynchronizer(val ralvaViaRepository: RalvaViaRepository)
