package brands

import app.build.Brand
import app.build.BrandBuildType

/**
 * Groups of brand builds that share a look or a naming scheme. The service component picks the
 * theme set-up of a build with the theme groups; the device names shown in lists follow the naming
 * groups.
 */
object BrandChecks {

    // ── theme groups (ServiceComponent2.createDeviceFeatureHelper / createFeatureFlagProvider) ──

    @JvmStatic
    fun isThemeSetupBrand(build: BrandBuildType): Boolean = build.brandBuild == Brand.SKULLCANDY

    @JvmStatic
    fun isMapKeyBrand(build: BrandBuildType): Boolean = build.brandBuild == Brand.EARMICRO

    @JvmStatic
    fun isThemeInitializerBrand(build: BrandBuildType): Boolean = build.brandBuild == Brand.ALTEC_LANSING

    @JvmStatic
    fun isAlternateMapKeyBrand(build: BrandBuildType): Boolean = build.brandBuild == Brand.BOSE

    @JvmStatic
    fun isAlternateThemeSetupBrand(build: BrandBuildType): Boolean = build.brandBuild == Brand.LOEWE

    // ── naming groups (DeviceHolder.getDeviceDisplayName) ──

    /** The brand whose own models are named by their model number. */
    @JvmStatic
    fun isPrimaryBrand(build: BrandBuildType): Boolean = build.brandBuild == Brand.SKULLCANDY

    /** The brand that names only its own (Hydrabuds) models. */
    @JvmStatic
    fun isSecondaryBrand(build: BrandBuildType): Boolean = build.brandBuild == Brand.ALTEC_LANSING

    /** The white-label and reference builds, which name every known model. */
    @JvmStatic
    fun isPartnerBrand(build: BrandBuildType): Boolean =
        build.brandBuild == Brand.RENTENIA || build.brandBuild == Brand.RENTENIA_AI || build.brandBuild == Brand.QUALCOMM
}
