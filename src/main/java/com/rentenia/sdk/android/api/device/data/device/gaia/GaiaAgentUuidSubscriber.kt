/*
 * Fetches one device-information value from the earbud link and delivers it once, as a name-based
 * UUID string, through a single-value emitter. Both callbacks ignore keys other than the one given
 * at construction. For that key the subscriber first unsubscribes itself from the manager and then
 * completes the emitter with the id or with an ApiException.
 */
package com.rentenia.sdk.android.api.device.data.device.gaia

import com.rentenia.sdk.android.exceptions.api.ApiException
import com.rentenia.sdk.android.utils.Uuid5
import com.rentenia.sdk.android.vendor.qcomm.QualcommManager
import com.qualcomm.qti.gaiaclient.core.publications.core.ExecutionType
import com.qualcomm.qti.gaiaclient.core.publications.core.Subscription as SubscriptionTopic
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.DeviceInfo as ConfigKey
import com.qualcomm.qti.gaiaclient.core.data.Reason as ErrorCode2
import io.reactivex.rxjava3.core.SingleEmitter as ResultEmitter
import com.qualcomm.qti.gaiaclient.core.publications.qtil.subscribers.DeviceInformationSubscriber as InfoSubscriber
import com.qualcomm.qti.gaiaclient.core.publications.qtil.QTILCategory as Category

internal class GaiaAgentUuidSubscriber(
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
      // Only the awaited key is handled, so error replies for other device-information keys leave
      // the emitter untouched.
      if (key == gaiaDeviceInfo) {
         qcommManager.unsubscribe(this)
         emitter.onError(
               ApiException("Error response for $key, reason = $error")
         )
      }
   }

   override fun onInfo(key: ConfigKey?, value: Any?) {
      // A null value for the awaited key leaves this empty, which later yields an empty id.
      var result = ""
      if (key == gaiaDeviceInfo && value != null) {
         // A value that is not a String makes this cast throw ClassCastException.
         result = value as String
      }

      if (key == gaiaDeviceInfo)
         unSubscribeAndSend(result)
   }

   // A blank serial number yields an empty id instead of a name-based UUID
   private fun unSubscribeAndSend(result: String) {
      val uuid = if (result.isNotBlank()) {
         Uuid5.getUuidAsString(Uuid5.NAMESPACE, result)
      } else {
         ""
      }
      qcommManager.unsubscribe(this)
      emitter.onSuccess(
            uuid
      )
   }
}
