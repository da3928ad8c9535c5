package app.personalization

import app.dispatch.ExperienceConfigApi

/**
 * The personalization part of a processing configuration: the source of the preset that a new
 * processing session starts from.
 */
data class PersonalizationSettings(
    val state: ExperienceConfigApi
)

/** The processing configuration that a processing session is started with. */
typealias ProcessingConfiguration = MimiProcessingConfiguration
