/*
 * Implements the public BravonixApi as a thin layer over BravonixReceiverApi: each method calls
 * the receiver method of the same name with the same arguments and wraps the result with
 * observableLogged or completableLogged, passing the SchedulerProvider and the method's name as a
 * tag.
 */
package com.rentenia.sdk.android.bravonix.feature.impl

import app.rx.completableLogged
import app.rx.observableLogged
import app.scheduling2.SchedulerProvider
import com.rentenia.sdk.android.api.external.BravonixApi
import com.rentenia.sdk.android.api.model.bravonix.BravonixSource
import com.rentenia.sdk.android.api.model.bravonix.BravonixSubgroup
import com.rentenia.sdk.android.bravonix.BravonixReceiverApi
import io.reactivex.rxjava3.core.Completable as b_2
import io.reactivex.rxjava3.core.Observable as p_2

internal class BravonixApiImpl(
    private val bravonixReceiverApi: BravonixReceiverApi,
    private val schedulers: SchedulerProvider
) : BravonixApi {
    override fun scanForBroadcasts(): p_2<BravonixSource> {
        // The tag string matches the method name; keep the two in step when renaming.
        return bravonixReceiverApi.scanForBroadcasts().observableLogged(schedulers, "scanForBroadcasts")
    }

    override fun scanForSubgroups(source: BravonixSource): p_2<List<BravonixSubgroup>> {
        return bravonixReceiverApi.scanForSubgroups(source).observableLogged(schedulers, "scanForSubgroups")
    }

    override fun observeActiveBroadcast(): p_2<BravonixSource> {
        return bravonixReceiverApi.observeActiveBroadcast().observableLogged(schedulers, "observeActiveBroadcast")
    }

    override fun startBroadcast(source: BravonixSource, prefCode: String?, encryptionCode: String?): b_2 {
        // prefCode and encryptionCode go through unchanged, null included.
        return bravonixReceiverApi.startBroadcast(source, prefCode, encryptionCode).completableLogged(schedulers, "startBroadcast")
    }

    override fun stopBroadcast(): b_2 {
        return bravonixReceiverApi.stopBroadcast().completableLogged(schedulers, "stopBroadcast")
    }
}
