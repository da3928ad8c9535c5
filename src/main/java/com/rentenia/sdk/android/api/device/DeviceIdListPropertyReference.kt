/*
 * Binds a mutable property reference to the deviceIds list of a DeviceApiFacade receiver, with get
 * and set casting the receiver.
 */
package com.rentenia.sdk.android.api.device

import com.rentenia.sdk.android.api.model.feature.DeviceID
import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class DeviceIdListPropertyReference(receiver: Any?) : MutablePropertyReference0Impl(
        receiver,
        DeviceApiFacade::class.java,
        "deviceIds",
        "getDeviceIds()Ljava/util/List;",
        0
) {
    override fun get(): Any? {
        return (receiver as DeviceApiFacade).deviceIds
    }

    /**
     * Only the List type is checked, not its elements.
     */
    @Suppress("UNCHECKED_CAST")
    override fun set(value: Any?) {
        (receiver as DeviceApiFacade).deviceIds = value as List<DeviceID>?
    }
}
