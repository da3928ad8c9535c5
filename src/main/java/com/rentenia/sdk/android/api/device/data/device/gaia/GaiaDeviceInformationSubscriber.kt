/*
 * Fetches one device-information value as text and delivers it once through a single-value
 * emitter. Replies for other keys are ignored. For the awaited key the subscriber unsubscribes
 * itself from the manager and then completes the emitter with the value or with an ApiException
 * built from the error reason.
 */
package com.rentenia.sdk.android.api.device.data.device.gaia

import com.rentenia.sdk.android.exceptions.api.ApiException
import com.rentenia.sdk.android.vendor.qcomm.QualcommManager
import com.qualcomm.qti.gaiaclient.core.publications.core.ExecutionType
import com.qualcomm.qti.gaiaclient.core.publications.core.Subscription as SubscriptionTopic
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.DeviceInfo as ConfigKey
import com.qualcomm.qti.gaiaclient.core.data.Reason as ErrorCode2
import io.reactivex.rxjava3.core.SingleEmitter as ResultEmitter
import com.qualcomm.qti.gaiaclient.core.publications.qtil.subscribers.DeviceInformationSubscriber as InfoSubscriber
import com.qualcomm.qti.gaiaclient.core.publications.qtil.QTILCategory as Category

internal class GaiaDeviceInformationSubscriber(
      private val gaiaDeviceInfo: ConfigKey,
      private val emitter: ResultEmitter<String>,
      private val qcommManager: QualcommManager
) : InfoSubscriber {

   override fun getExecutionType(): ExecutionType {
      return ExecutionType.UI_THREAD
   }

   override fun getSubscription(): SubscriptionTopic {
      return Category.DEVICE_INFORMATION
   }

   override fun onError(key: ConfigKey?, error: ErrorCode2?) {
      if (key == gaiaDeviceInfo) {
         qcommManager.unsubscribe(this)
         emitter.onError(
               ApiException("Error response for $key, reason = $error")
         )
      }
   }

   override fun onInfo(key: ConfigKey?, value: Any?) {
      // A null value for the awaited key is reported as "Unknown" rather than failing.
      var result = "Unknown"
      if (key == gaiaDeviceInfo && value != null) {
         // The GAIA version arrives as a number, every other value as text
         if (gaiaDeviceInfo == ConfigKey.GAIA_VERSION) {
            // These casts throw ClassCastException if the value has a different type than expected
            // for the key.
            result = (value as Int).toString()
         } else {
            result = value as String
         }
      }
      // A reply for another key leaves the subscription active and the emitter pending.
      if (key == gaiaDeviceInfo)
         unSubscribeAndSend(result)
   }

   private fun unSubscribeAndSend(result: String) {
      qcommManager.unsubscribe(this)
      emitter.onSuccess(result)
   }
}
