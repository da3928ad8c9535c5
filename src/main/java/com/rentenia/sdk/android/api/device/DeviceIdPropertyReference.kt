/*
 * Binds a mutable property reference to a DeviceApiFacade receiver's deviceId string, with casting
 * get and set.
 */
package com.rentenia.sdk.android.api.device

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class DeviceIdPropertyReference(receiver: Any?) : MutablePropertyReference0Impl(
        receiver,
        DeviceApiFacade::class.java,
        "deviceId",
        "getDeviceId()Ljava/lang/String;",
        0
) {
    override fun get(): Any? {
        return (receiver as DeviceApiFacade).deviceId
    }

    /**
     * Null passes; a non-String value fails the cast.
     */
    override fun set(value: Any?) {
        (receiver as DeviceApiFacade).deviceId = value as String?
    }
}
