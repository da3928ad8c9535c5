package refs

import app.auth.ConfigHolder

/**
 * The kit container's settings holder (app.provider3.DefaultFactory kind 2): the config the kit's
 * ExperienceController is built with (ServiceFactory kind 6); its config and UI settings are set
 * when the kit is initialized.
 */
class SettingsRef {

    @JvmField
    val holder: ConfigHolder = ConfigHolder()
}
