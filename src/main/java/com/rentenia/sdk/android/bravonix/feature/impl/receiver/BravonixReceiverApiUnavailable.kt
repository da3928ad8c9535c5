/*
 * Implements BravonixReceiverApi without any receiver: every method ignores its arguments and
 * returns unavailableObservable() or unavailableCompletable(), so callers get the expected stream
 * type and see whatever those helpers emit.
 */
package com.rentenia.sdk.android.bravonix.feature.impl.receiver

import app.unavailableCompletable
import com.rentenia.sdk.android.utils.unavailableObservable
import com.rentenia.sdk.android.api.model.bravonix.BravonixSource
import com.rentenia.sdk.android.api.model.bravonix.BravonixSubgroup
import com.rentenia.sdk.android.bravonix.BravonixReceiverApi
import io.reactivex.rxjava3.core.Completable as b_2
import io.reactivex.rxjava3.core.Observable as p_2

internal class BravonixReceiverApiUnavailable : BravonixReceiverApi {
    override fun scanForBroadcasts(): p_2<BravonixSource> {
        return unavailableObservable()
    }

    override fun scanForSubgroups(source: BravonixSource): p_2<List<BravonixSubgroup>> {
        // The element type of unavailableObservable is inferred from each return type, so one
        // helper serves sources and subgroup lists alike.
        return unavailableObservable()
    }

    override fun observeActiveBroadcast(): p_2<BravonixSource> {
        return unavailableObservable()
    }

    override fun startBroadcast(
        source: BravonixSource,
        prefCode: String?,
        encryptionCode: String?
    ): b_2 {
        return unavailableCompletable()
    }

    override fun stopBroadcast(): b_2 {
        return unavailableCompletable()
    }
}
