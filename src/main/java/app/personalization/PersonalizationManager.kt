package app.personalization

/**
 * The hearing SDK's personalization controller, as the SDK's locator hands it on (app/di4
 * ServiceLocator type 1). No caller reads a member of it.
 */
class PersonalizationManager
