package app.appstate

import app.textselection.DefaultLanguagePack
import devices.DeviceProfile

/**
 * Adds no members, so IxmeLinInitializer must give defaults for everything.
 */
class IxmeLinDefaults(
    private val getDefaultIxmeLinManager: DefaultLanguagePack,
    private val appProperties: DeviceProfile
) : IxmeLinInitializer {
}
