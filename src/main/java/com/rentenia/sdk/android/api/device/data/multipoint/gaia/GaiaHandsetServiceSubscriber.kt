/*
 * Turns handset-service publications into a State stream. The subscriber wraps an
 * ObservableEmitter supplied by whoever creates it and reacts only to callbacks for the
 * MULTIPOINT_TYPE entry. Info callbacks become ON or OFF emissions, and error callbacks end the
 * stream with an ApiException. It subscribes to the HANDSET_SERVICE category and asks for
 * callbacks on the UI thread.
 */
package com.rentenia.sdk.android.api.device.data.multipoint.gaia

import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.HandsetServiceInfo as k
import com.qualcomm.qti.gaiaclient.core.data.Reason as o_2
import com.rentenia.sdk.android.api.device.domain.entity.State
import com.rentenia.sdk.android.exceptions.api.ApiException
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.MultipointType
import com.qualcomm.qti.gaiaclient.core.publications.qtil.QTILCategory
import io.reactivex.rxjava3.core.ObservableEmitter
import com.qualcomm.qti.gaiaclient.core.publications.core.ExecutionType as a_2
import com.qualcomm.qti.gaiaclient.core.publications.core.Subscription as d_2
import com.qualcomm.qti.gaiaclient.core.publications.qtil.subscribers.HandsetServiceSubscriber as f_2

class GaiaHandsetServiceSubscriber(
    private val emitter: ObservableEmitter<State>
) : f_2 {
    /**
     * Errors for other HandsetServiceInfo entries are ignored. A multipoint error terminates the
     * emitter, so no later state reaches downstream.
     */
    override fun onError(type: k?, errorCode: o_2?) {
        if (type == k.MULTIPOINT_TYPE) {
            emitter.onError(ApiException("Error response for $type, reason = $errorCode"))
        }
    }

    override fun onInfo(type: k?, info: Any?) {
        if (type == k.MULTIPOINT_TYPE) {
            // For multipoint info the payload is read as a MultipointType: MULTI_POINT maps to ON
            // and SINGLE_POINT maps to OFF.
            when (info as MultipointType) {
                MultipointType.MULTI_POINT -> emitter.onNext(State.ON)
                MultipointType.SINGLE_POINT -> emitter.onNext(State.OFF)
            }
        }
    }

    override fun getSubscription(): d_2 {
        return QTILCategory.HANDSET_SERVICE
    }

    override fun getExecutionType(): a_2 {
        return a_2.UI_THREAD
    }
}
