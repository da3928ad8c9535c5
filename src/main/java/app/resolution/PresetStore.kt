package app.resolution

/** The di4 factories name the preset store from this package. */
typealias PresetStore = app.presets.PresetStore
