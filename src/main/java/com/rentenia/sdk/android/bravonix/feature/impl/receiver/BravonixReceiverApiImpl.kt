/*
 * Implements BravonixReceiverApi by handing every call, with its arguments unchanged, to the
 * injected IBravonixDataProvider and returning the provider's Observable or Completable as is,
 * adding no scheduling, logging or error handling of its own.
 */
package com.rentenia.sdk.android.bravonix.feature.impl.receiver

import com.rentenia.sdk.android.api.model.bravonix.BravonixSource
import com.rentenia.sdk.android.api.model.bravonix.BravonixSubgroup
import com.rentenia.sdk.android.bravonix.BravonixReceiverApi
import com.rentenia.sdk.android.bravonix.domain.IBravonixDataProvider
import io.reactivex.rxjava3.core.Completable as b_2
import io.reactivex.rxjava3.core.Observable as p_2

internal class BravonixReceiverApiImpl(private val dataProvider: IBravonixDataProvider) : BravonixReceiverApi {
    override fun scanForBroadcasts(): p_2<BravonixSource> {
        return dataProvider.scanForBroadcasts()
    }

    override fun scanForSubgroups(source: BravonixSource): p_2<List<BravonixSubgroup>> {
        return dataProvider.scanForSubgroups(source)
    }

    override fun observeActiveBroadcast(): p_2<BravonixSource> {
        return dataProvider.observeActiveBroadcast()
    }

    override fun startBroadcast(source: BravonixSource, prefCode: String?, encryptionCode: String?): b_2 {
        // encryptionCode is always passed explicitly, so the interface's null default never
        // applies on this path; null from the caller stays null.
        return dataProvider.startBroadcast(source, prefCode, encryptionCode)
    }

    override fun stopBroadcast(): b_2 {
        return dataProvider.stopBroadcast()
    }
}
