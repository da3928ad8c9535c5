/*
 * Pairs a Brand with an Environment2 build type as one value.
 */
package app.build

data class BrandBuildType(
    val brandBuild: Brand,
    val buildType: Environment2
)
