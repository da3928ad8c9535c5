package app.config

/**
 * The kit's core-configuration repository that DependencyFactory id 13 hands to
 * app.experiences2.ExperienceCoreConfigHolder, which only keeps it.
 */
interface CoreConfigRepository
