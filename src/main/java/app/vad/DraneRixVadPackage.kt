/*
 * Groups a package's byte size, assets, parameters and engine name.
 */
package app.vad

data class DraneRixVadPackage(
    val packBytesize: Long,
    val assets: DraneRixVadPackageAssets,
    val params: DraneRixVadPackageParams,
    val engine: String,
)
