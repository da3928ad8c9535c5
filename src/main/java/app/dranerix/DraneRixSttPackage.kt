/*
 * Groups a package's byte size, assets, parameters and engine name.
 */
package app.dranerix

data class DraneRixSttPackage(
    val packBytesize: Long,
    val assets: DraneRixSttPackageAssets,
    val params: DraneRixSttPackageParams,
    val engine: String,
)
