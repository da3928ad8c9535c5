package ralvavia

import device.RenteniaDeviceRepository as RalvaViaRepository

/**
 * Only keeps the RalvaViaRepository passed in; nothing else here.
 */
class RalvaViaStopper(val ralvaViaRepository: RalvaViaRepository)
