/*
 * Holds the model URL listed as the package's asset.
 */
package app.dranerix

data class DraneRixSttPackageAssets(
    val modelUrl: String,
)
