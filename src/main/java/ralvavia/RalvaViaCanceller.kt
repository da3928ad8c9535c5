package ralvavia

import device.RalvaViaRepository

/**
 * Keeps one RalvaViaRepository reference and defines no behaviour here.
 */
class RalvaViaCanceller(val ralvaViaRepository: RalvaViaRepository)
