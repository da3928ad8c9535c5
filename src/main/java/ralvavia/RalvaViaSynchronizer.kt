package ralvavia

import device.RenteniaDeviceRepository as RalvaViaRepository

/**
 * Holds a RalvaViaRepository; the class body adds no logic.
 */
class RalvaViaSynchronizer(val ralvaViaRepository: RalvaViaRepository)
