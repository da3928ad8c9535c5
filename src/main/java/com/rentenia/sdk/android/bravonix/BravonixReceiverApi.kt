/*
 * Declares the broadcast receiver operations as RxJava streams, with b_2 aliasing Completable and
 * p_2 aliasing Observable. Starting and stopping a broadcast complete or fail, while scans and the
 * active-broadcast watch emit sources or subgroup lists.
 */
package com.rentenia.sdk.android.bravonix

import com.rentenia.sdk.android.api.model.bravonix.BravonixSource
import com.rentenia.sdk.android.api.model.bravonix.BravonixSubgroup
import io.reactivex.rxjava3.core.Completable as b_2
import io.reactivex.rxjava3.core.Observable as p_2

interface BravonixReceiverApi {
    fun startBroadcast(source: BravonixSource, name: String?, code: String? = null): b_2

    fun stopBroadcast(): b_2

    fun scanForSubgroups(source: BravonixSource): p_2<List<BravonixSubgroup>>

    fun scanForBroadcasts(): p_2<BravonixSource>

    fun observeActiveBroadcast(): p_2<BravonixSource>
}
