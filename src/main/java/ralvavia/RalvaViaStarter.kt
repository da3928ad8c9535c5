package ralvavia

import device.RenteniaDeviceRepository as RalvaViaRepository

/**
 * Wraps a RalvaViaRepository reference and declares no operations of its own.
 */
class RalvaViaStarter(val ralvaViaRepository: RalvaViaRepository)
