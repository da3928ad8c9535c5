package com.rentenia.sdk.android.api.external

import com.rentenia.sdk.android.exceptions.MsdkException
import io.reactivex.Observable
import kotlin.jvm.Throws

interface VoiceStreamApi {
    fun prepare(): Observable<VoiceStreamInfo>

    @Throws(MsdkException::class)
    fun observeOpus(): Observable<ArrayList<ByteArray>>

    fun observePCM(): Observable<ArrayList<ByteArray>>
}
