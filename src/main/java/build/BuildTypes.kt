package build

import app.build.Brand
import app.build.BrandBuildType

/** What a build's [BrandBuildType] says about it. */
object BuildTypes {
    /** The app's own brands; every other brand is a partner ("brand") build. */
    private val ownBrands = setOf(Brand.RENTENIA, Brand.RENTENIA_AI)

    /** Whether [type] is a partner brand's build rather than one of the app's own. */
    fun isBrand(type: BrandBuildType): Boolean = type.brandBuild !in ownBrands
}
