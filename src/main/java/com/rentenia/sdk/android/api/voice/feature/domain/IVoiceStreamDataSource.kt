package com.rentenia.sdk.android.api.voice.feature.domain

import com.rentenia.sdk.android.exceptions.MsdkException
import io.reactivex.rxjava3.core.Observable

interface IVoiceStreamDataSource {

    fun prepare(): Observable<Unit>

    @Throws(MsdkException::class)
    fun observeOpus(): Observable<*>

    @Throws(MsdkException::class)
    fun observePCM(): Observable<*>
}
