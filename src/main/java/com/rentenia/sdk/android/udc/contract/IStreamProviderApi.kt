/*
 * Contract for providers that emit typed items for a StreamDescriptor and release that stream on
 * close.
 */
package com.rentenia.sdk.android.udc.contract

import com.rentenia.sdk.android.exceptions.MsdkException
import io.reactivex.rxjava3.core.Observable

interface IStreamProviderApi<T : Any> {

    fun close(descriptor: StreamDescriptor)

    @Throws(MsdkException::class)
    fun observe(descriptor: StreamDescriptor): Observable<T>
}
