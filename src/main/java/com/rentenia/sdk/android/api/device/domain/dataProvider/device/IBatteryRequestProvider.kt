package com.rentenia.sdk.android.api.device.domain.dataProvider.device

import com.rentenia.sdk.android.transport.IRequest

/**
 * Battery requests for devices that report the partner earbud through a relayed request.
 */
interface IBatteryRequestProvider<T> {

    fun getBatteryPartnerStatusRequest(): IRequest<T>

    /**
     * True when the frame is the battery notification of the earbud asked for: the agent when
     * agentBatteryStatus is true, the partner otherwise.
     */
    fun isAgentPartnerBatteryNotification(data: ByteArray, agentBatteryStatus: Boolean): Boolean
}
