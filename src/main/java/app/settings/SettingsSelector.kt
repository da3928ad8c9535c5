package app.settings

import app.settings.data.SettingsRepository

/**
 * A selector over the feature's settings [repository]; RentaNexComponent builds two, told apart only
 * by [index] (0 and 1).
 */
class SettingsSelector(val repository: SettingsRepository, val index: Int)
