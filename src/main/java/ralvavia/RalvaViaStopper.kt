package ralvavia

import device.RalvaViaRepository

/**
 * Only keeps the RalvaViaRepository passed in; nothing else here.
 */
class RalvaViaStopper(val ralvaViaRepository: RalvaViaRepository)
