package util

import androidx.lifecycle.LiveData
import app.build.Brand
import app.build.BrandBuildType

/** App-wide helpers: LiveData access and the brand flavours' system-bar looks. */
object AppUtils {

    /** The current value of [liveData]; fails when it holds none yet. */
    @JvmStatic
    fun <T> requireValue(liveData: LiveData<T>): T =
        liveData.value ?: throw IllegalStateException("LiveData has no value yet")

    // Brands whose screens use a light background and so need dark status/navigation bar icons.
    private val lightStatusBarBrands = setOf(Brand.NOISE)
    private val alternateLightStatusBarBrands = setOf(Brand.EARMICRO)
    private val lightBarsBrands = setOf(Brand.NOISE)
    private val alternateLightBarsBrands = setOf(Brand.EARMICRO)
    private val extraLightBarsBrands = setOf(Brand.ALTEC_LANSING)

    @JvmStatic
    fun isLightStatusBarFlavor(flavor: BrandBuildType): Boolean = flavor.brandBuild in lightStatusBarBrands

    @JvmStatic
    fun isAlternateLightStatusBarFlavor(flavor: BrandBuildType): Boolean = flavor.brandBuild in alternateLightStatusBarBrands

    @JvmStatic
    fun isLightBarsFlavor(flavor: BrandBuildType): Boolean = flavor.brandBuild in lightBarsBrands

    @JvmStatic
    fun isAlternateLightBarsFlavor(flavor: BrandBuildType): Boolean = flavor.brandBuild in alternateLightBarsBrands

    @JvmStatic
    fun isExtraLightBarsFlavor(flavor: BrandBuildType): Boolean = flavor.brandBuild in extraLightBarsBrands
}
