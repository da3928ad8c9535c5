/*
 * Each multipoint operation returns a Completable or Single that fails with
 * MsdkServiceUnavailableException on subscription. clear does nothing and never throws, so cleanup
 * cannot fail here.
 */
package com.rentenia.sdk.android.api.device.feature.dataSource.unavailable

import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import com.rentenia.sdk.android.api.device.domain.api.MultipointApi
import com.rentenia.sdk.android.api.model.common.State
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2

// Stand-in used when the device service is unavailable.
class MultipointApiUnavailable @Inject constructor() : MultipointApi {
    override fun enable(): b_2 = b_2.error(MsdkServiceUnavailableException())
    override fun disable(): b_2 = b_2.error(MsdkServiceUnavailableException())
    override fun getState(): C_2<State> = C_2.error(MsdkServiceUnavailableException())
    override fun clear() {}
}
