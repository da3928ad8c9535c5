/*
 * Adds a stream of device-reset events on top of the external SystemApi contract.
 */
package com.rentenia.sdk.android.api.system.feature

import io.reactivex.rxjava3.core.Observable

internal interface InternalSystem : com.rentenia.sdk.android.api.external.SystemApi {
    fun observeDeviceReset(): Observable<Unit>
}
