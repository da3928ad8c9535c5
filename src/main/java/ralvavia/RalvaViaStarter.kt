package ralvavia

import device.RalvaViaRepository

/**
 * Wraps a RalvaViaRepository reference and declares no operations of its own.
 */
class RalvaViaStarter(val ralvaViaRepository: RalvaViaRepository)
