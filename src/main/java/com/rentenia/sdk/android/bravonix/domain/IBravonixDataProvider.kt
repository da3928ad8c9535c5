/*
 * Supplies the receiver data behind BravonixReceiverApiImpl: streams of broadcast sources,
 * subgroup lists per source and the active broadcast, plus Completables that start or stop a
 * broadcast.
 */
package com.rentenia.sdk.android.bravonix.domain

import com.rentenia.sdk.android.api.model.bravonix.BravonixSource
import com.rentenia.sdk.android.api.model.bravonix.BravonixSubgroup
import io.reactivex.rxjava3.core.Completable as b_2
import io.reactivex.rxjava3.core.Observable as p_2

internal interface IBravonixDataProvider {
    fun scanForBroadcasts(): p_2<BravonixSource>
    fun scanForSubgroups(source: BravonixSource): p_2<List<BravonixSubgroup>>
    fun observeActiveBroadcast(): p_2<BravonixSource>
    fun startBroadcast(source: BravonixSource, prefCode: String?, encryptionCode: String? = null): b_2
    fun stopBroadcast(): b_2
}
