/*
 * Scans for broadcast sources and for each source's subgroup lists, observes the active broadcast,
 * and starts or stops one. When starting, the subgroup and pllSource are optional, and pllSource
 * defaults to null.
 */
package com.rentenia.sdk.android.api.external

import com.rentenia.sdk.android.api.model.bravonix.BravonixSource
import com.rentenia.sdk.android.api.model.bravonix.BravonixSubgroup
import io.reactivex.rxjava3.core.Completable as b_2
import io.reactivex.rxjava3.core.Observable as p_2

interface BravonixApi {
    fun observeActiveBroadcast(): p_2<BravonixSource>
    fun scanForBroadcasts(): p_2<BravonixSource>
    fun scanForSubgroups(broadcast: BravonixSource): p_2<List<BravonixSubgroup>>
    fun stopBroadcast(): b_2
    fun startBroadcast(
        broadcast: BravonixSource,
        subgroup: String?,
        pllSource: String? = null
    ): b_2
}
