/*
 * Wraps one PersonalizationSettings value as the Mimi processing configuration.
 */
package app.personalization

data class MimiProcessingConfiguration(
    val personalization: PersonalizationSettings
)
