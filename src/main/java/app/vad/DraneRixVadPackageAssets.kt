/*
 * Holds a package's single asset, its model URL.
 */
package app.vad

data class DraneRixVadPackageAssets(
    val modelUrl: String,
)
