/*
 * Declares one call that returns an RxJava Single emitting AncTransparencyInfo.
 */
package com.rentenia.sdk.android.api.audio.data.common

import com.rentenia.sdk.android.api.audio.domain.entity.AncTransparencyInfo
import io.reactivex.rxjava3.core.Single as C_2

interface IHearingInfoDataProvider {
    fun getHearingInfo(): C_2<AncTransparencyInfo>

}
