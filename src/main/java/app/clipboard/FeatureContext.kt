/*
 * Pairs an Android Context with a feature id string, with no behaviour.
 */
package app.clipboard

import android.content.Context

class FeatureContext(
    val context: Context,
    val featureId: String
)
