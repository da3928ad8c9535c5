package app.plugins

/**
 * The integrator config state once the config has been loaded (SwitchingCollector passes a
 * non-empty experience list on only while the config state is not this one).
 */
data object ConfigLoadedState
