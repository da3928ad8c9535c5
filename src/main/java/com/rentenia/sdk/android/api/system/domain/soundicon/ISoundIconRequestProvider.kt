package com.rentenia.sdk.android.api.system.domain.soundicon

import com.rentenia.sdk.android.api.system.domain.entity.SoundIconMode
import com.rentenia.sdk.android.transport.IRequest

/** Builds the sound-icon (prompt set) requests for one transport and parses their replies. */
interface ISoundIconRequestProvider<T> {
    fun provideGetSoundIconModeRequest(): IRequest<T>
    fun provideSetSoundIconModeRequest(mode: SoundIconMode): IRequest<T>
    fun parseGetSoundIconModeResponse(bytes: ByteArray): SoundIconMode
    fun parseSetSoundIconModeResponse(bytes: ByteArray): Boolean
}
