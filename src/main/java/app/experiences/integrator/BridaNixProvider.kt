package app.experiences.integrator

/**
 * The cross-selling (BridaNix) provider handed to ExperienceEventsHandler. The handler itself
 * builds the cross-selling fragment from the experience's bridaNixIds; no member is read from
 * this object.
 */
class BridaNixProvider
