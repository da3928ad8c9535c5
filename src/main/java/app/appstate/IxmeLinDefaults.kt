package app.appstate

import app.textselection.DefaultLanguagePack
import devices.DeviceProfile

/**
 * Adds no members, so IxmeLinInitializer must give defaults for everything.
 */
class IxmeLinDefaults(
    val defaultLanguagePack: DefaultLanguagePack,
    val flavor: DeviceProfile
) : IxmeLinInitializer {
}
