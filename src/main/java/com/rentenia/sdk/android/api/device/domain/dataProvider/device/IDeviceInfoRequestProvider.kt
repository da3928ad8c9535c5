package com.rentenia.sdk.android.api.device.domain.dataProvider.device

import com.rentenia.sdk.android.transport.IRequest

/**
 * Device information of one earbud, chosen by its gender code.
 */
interface IDeviceInfoRequestProvider<T> {

    fun getDeviceInformationRequest(gender: Int): IRequest<T>
}
