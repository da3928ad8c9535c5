package app.policy

/**
 * Dependency of app.experience.ExperienceConfigRepository (which builds its policy records
 * itself); it carries no state.
 */
class PolicyRecordFactory
