/*
 * Reports whether the device is in TWS PAIR or SINGLE mode. It reads this from the vendor
 * LorvevelManager's device control and wraps the vendor's listener callback in a Single.
 * getTwsState captures the device control, and each subscription issues one getTwsConnectStatus
 * call. The listener's onRead turns a success status into PAIR or SINGLE and any other status into
 * an ApiException. The companion object repeats that listener logic as a static method, so any
 * change to the status mapping has to be made in both places.
 */
package com.rentenia.sdk.android.api.device.data.device.lorvevel

import io.reactivex.rxjava3.schedulers.Schedulers
import com.lorvevel.sdk.api.message.LorvevelBaseMsg
import com.lorvevel.sdk.api.utils.LorvevelStatusCode
import com.rentenia.sdk.android.api.device.domain.dataProvider.tws.ITwsDataProvider
import com.rentenia.sdk.android.api.device.domain.entity.TwsMode
import com.rentenia.sdk.android.exceptions.api.ApiException
import com.rentenia.sdk.android.vendor.lorvevel.LorvevelManager
import com.rentenia.sdk.android.vendor.lorvevel.callbacks.CustomLorvevelDeviceListener
import com.rentenia.sdk.android.vendor.di.VendorComponent
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.SingleEmitter
import com.lorvevel.sdk.api.control.LorvevelDeviceControl

/**
 * TWS state is read through the vendor Lorvevel manager rather than through a transport.
 */
class LorvevelTwsDataProvider @Inject constructor(vendorComponent: VendorComponent) : ITwsDataProvider {

    /**
     * Read once from the vendor component at construction and kept for the provider's lifetime.
     */
    private val lorvevelManager: LorvevelManager = vendorComponent.lorvevelManager

    /**
     * If onRead does not fire within 10000 ms, the timeout operator, running on the computation
     * scheduler, ends the Single with a TimeoutException.
     */
    override fun getTwsState(): C_2<TwsMode> {
        // Single.just evaluates deviceControl when getTwsState is called, not when the Single is
        // subscribed.
        return C_2.just(lorvevelManager.deviceControl)
                .flatMap {
                    // The create block runs once per subscriber, so subscribing twice sends two
                    // status requests.
                    C_2.create<TwsMode> { emitter ->
                        it.getTwsConnectStatus(object : CustomLorvevelDeviceListener() {

                            override fun onRead(statusCode: LorvevelStatusCode?, message: LorvevelBaseMsg?) {
                                // The base listener's onRead runs before the result is handled, so
                                // its own handling is kept.
                                super.onRead(statusCode, message)
                                if (statusCode == LorvevelStatusCode.STATUS_SUCCESS) {
                                    // A true msgContent means PAIR and false means SINGLE.
                                    val twsMode = if (message?.msgContent as Boolean) {
                                        TwsMode.PAIR
                                    } else {
                                        TwsMode.SINGLE
                                    }

                                    // A Single delivers one result. Any later onSuccess calls on
                                    // this emitter after a terminal signal are ignored.
                                    emitter.onSuccess(twsMode)
                                } else {
                                    // Every status other than STATUS_SUCCESS, including a null
                                    // status, becomes this error.
                                    emitter.onError(ApiException("Cannot get TWS state"))
                                }
                            }
                        })
                    }
                }
                .timeout(10000, TimeUnit.MILLISECONDS, Schedulers.computation())
    }

    /**
     * The instance methods do not call these static helpers, so each can change without affecting
     * the other.
     */
    companion object {
        /** The Rx adapter DelegatingCallback (lorvevel) hands its value to the wrapped step. */
        @JvmStatic
        fun mapToTwsState(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        /**
         * The body of [getTwsState]'s Single.create, as a static call for the merged holder
         * DelegatingCallback (its subscribe): asks [deviceControl] for the TWS state once; a success
         * status emits PAIR when msgContent is true, SINGLE when false, any other an ApiException.
         */
        @JvmStatic
        fun requestTwsConnectStatus(deviceControl: LorvevelDeviceControl, emitter: SingleEmitter<TwsMode>) {
            // Unlike getTwsState, this adds no timeout, so the caller's Single must apply its own
            // time limit.
            deviceControl.getTwsConnectStatus(object : CustomLorvevelDeviceListener() {

                override fun onRead(statusCode: LorvevelStatusCode?, message: LorvevelBaseMsg?) {
                    super.onRead(statusCode, message)
                    if (statusCode == LorvevelStatusCode.STATUS_SUCCESS) {
                        val twsMode = if (message?.msgContent as Boolean) {
                            TwsMode.PAIR
                        } else {
                            TwsMode.SINGLE
                        }

                        emitter.onSuccess(twsMode)
                    } else {
                        emitter.onError(ApiException("Cannot get TWS state"))
                    }
                }
            })
        }
    }
}
