package app.experience4

import app.bundles.ExperienceBundle

/**
 * The experience kit's controller as the screens reach it (app.di12.ExperienceKit.controller;
 * ExperienceController's kind 0 in the merged file): the head-gesture (calibration) model that
 * the kit keeps once hearing modes start, which the head-gesture screens read.
 */
class ExperienceKitController {

    /** The head-gesture model; null until hearing modes start. */
    @Volatile
    var calibrationModel: ExperienceBundle? = null

    fun requireCalibrationModel(): ExperienceBundle =
        calibrationModel ?: throw IllegalStateException("Not initialized! Call initialize() first")

    /** The kit's settings: the app start stores the kit's UI config in [configHolder]. */
    class ConfigSettings {
        val configHolder = app.auth.ConfigHolder()
    }

    private val configSettings = ConfigSettings()

    /** The kit's settings (AppStartupCoroutine stores the UI config; the store catalog reads it). */
    fun getConfigSettings(): ConfigSettings = configSettings
}
