package presets

/** The preset store under the name app/partner/DeferredProvider imports it. */
typealias PresetStore = app.presets.PresetStore
