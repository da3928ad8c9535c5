package app.feature.experience

import app.bridanix.BridaNixFlows
import app.crusher2.CrusherComponent
import app.crusher2.CrusherHolder
import app.crusherdata.CrusherDataSource
import app.di12.AppContainer
import com.rentenia.feature.crusher.domain.CrusherCapability

/**
 * The crusher role (index 4) of the R8-merged [FeatureExperience]: creating the crusher feature's
 * component once and raising its initialized flag ([CrusherHolder.enabled]), and the teardown that
 * lowers the flag and drops component and holder. The crusher screens read the component through
 * FeatureHost.requireSettings() (CrusherHolder.session), which throws until [init] has run.
 */
object CrusherExperience {

    /** The crusher init: component once, capability reread on every call, then the flag. */
    @JvmStatic
    fun init() {
        val holder = CrusherHolder.instance()
        if (holder.session == null) {
            // Both lazies read the holder when first used, so nothing behind them is built here.
            holder.session = CrusherComponent(
                lazy { BridaNixFlows() },
                lazy { CrusherDataSource(holder.capability) }
            )
        }
        // A missing crusher capability is stored as null rather than thrown, so init completes
        // on any device.
        holder.capability = AppContainer.client.currentDevice().capabilities[CrusherCapability::class.java] as? CrusherCapability
        CrusherHolder.enabled.value = true
    }

    /** Lowers the flag, then drops the component and the holder instance (once). */
    @JvmStatic
    fun release() {
        CrusherHolder.enabled.value = false
        if (CrusherHolder.instance != null) {
            CrusherHolder.instance?.session = null
            CrusherHolder.instance = null
        }
    }

    /** The same flag that init sets and release clears. */
    @JvmStatic
    val isInitialized: Boolean
        get() = CrusherHolder.enabled.value == true
}
