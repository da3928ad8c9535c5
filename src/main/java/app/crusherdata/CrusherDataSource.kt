package app.crusherdata

import com.rentenia.feature.crusher.domain.CrusherCapability
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * The crusher screen's data source (CrusherComponent.crusherDataLazy): its [store] gives the
 * crusher state of the connected device ([Store.flow], the capability's state), or a flow that
 * ends at once when the device has no crusher capability.
 */
class CrusherDataSource(capability: CrusherCapability?) {
    @JvmField
    val store: Store = Store(capability?.state ?: emptyFlow<Any?>())

    class Store(@JvmField val flow: Flow<*>)
}
