package modules

/**
 * The kind-selected experiences that ExperiencesInitializer registers by number (0 spatial audio,
 * 2 game mode, 3 low latency, 4 speech): the same role and kind numbering as
 * app.spatial.ExperienceFeature, which carries their logic.
 */
typealias ModuleExperience = app.spatial.ExperienceFeature
