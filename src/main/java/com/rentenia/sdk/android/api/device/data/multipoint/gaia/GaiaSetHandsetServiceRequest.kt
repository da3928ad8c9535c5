/*
 * Extends SetHandsetServiceRequest for the MULTIPOINT_TYPE entry with a chosen MultipointType. It
 * bridges that request to RxJava by completing the given CompletableEmitter once the parent's run
 * returns. The emitter and type are kept as properties so tests can read them.
 */
package com.rentenia.sdk.android.api.device.data.multipoint.gaia

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.HandsetServiceInfo
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.MultipointType
import io.reactivex.rxjava3.core.CompletableEmitter
import com.qualcomm.qti.gaiaclient.core.requests.qtil.SetHandsetServiceRequest as k

class GaiaSetHandsetServiceRequest constructor(
    emitter: CompletableEmitter,
    multipointType: MultipointType
) : k(HandsetServiceInfo.MULTIPOINT_TYPE, multipointType) {

    @get:VisibleForTesting
    val emitter: CompletableEmitter = emitter
    @get:VisibleForTesting
    val multipointType: MultipointType = multipointType

    override fun run(context: Context?) {
        // The parent runs first, so onComplete fires only after super.run returns without
        // throwing.
        super.run(context)
        emitter.onComplete()
    }
}
