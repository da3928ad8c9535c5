package modelkitactions

import app.setup.FeatureInitializer

/** The process-wide holder of one feature's set-up state ([kind] tells which feature); the audio model holds two. */
fun DraneRixAction(kind: Int): FeatureInitializer = FeatureInitializer(kind)
