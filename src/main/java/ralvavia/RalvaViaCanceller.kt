package ralvavia

import device.RenteniaDeviceRepository as RalvaViaRepository

/**
 * Keeps one RalvaViaRepository reference and defines no behaviour here.
 */
class RalvaViaCanceller(val ralvaViaRepository: RalvaViaRepository)
