/*
 * Reads the battery levels of the earbuds in two steps and hands them over once as a
 * BatteryStatus. onSupportedBatteries receives the battery locations the device reports and sends
 * a level request for them, with this same object as listener. onBatteryLevels then picks out the
 * left, right and single levels, unsubscribes and completes the emitter. When the set of levels is
 * null it fails the emitter instead.
 */
package com.rentenia.sdk.android.api.device.data.device.gaia

import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.battery.BatteryLevel
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.battery.Battery as BatteryLocation
import com.rentenia.sdk.android.api.device.domain.entity.BatteryStatus
import com.rentenia.sdk.android.exceptions.api.ApiException
import com.rentenia.sdk.android.vendor.qcomm.QualcommManager
import com.qualcomm.qti.gaiaclient.core.publications.core.ExecutionType
import com.qualcomm.qti.gaiaclient.core.publications.qtil.subscribers.BatterySubscriber as Subscriber
import com.qualcomm.qti.gaiaclient.core.publications.core.Subscription as SubscriptionTopic
import io.reactivex.rxjava3.core.SingleEmitter as ResultEmitter
import com.qualcomm.qti.gaiaclient.core.requests.qtil.GetBatteryLevelsRequest as SupportedBatteriesRequest
import com.qualcomm.qti.gaiaclient.core.publications.qtil.QTILCategory as Category

internal class GaiaBatterySubscriber(
      private val emitter: ResultEmitter<BatteryStatus>,
      private val qcommManager: QualcommManager
) : Subscriber {

   override fun getExecutionType(): ExecutionType {
      return ExecutionType.UI_THREAD
   }

   override fun getSubscription(): SubscriptionTopic {
      return Category.BATTERY
   }

   override fun onBatteryLevels(batteryLevels: Set<BatteryLevel>?) {
      if (batteryLevels != null) {
         // -1 stays in place for any location missing from the reply; for example a reply holding
         // only the left earbud at 80 gives BatteryStatus(80, -1, -1).
         var leftLevel = DISCHARGING_LEVEL
         var rightLevel = DISCHARGING_LEVEL
         var singleLevel = DISCHARGING_LEVEL

         // If a location appears more than once, the last entry iterated wins.
         for (battery in batteryLevels) {
            val location = battery.location
            val leftDevice = BatteryLocation.LEFT_DEVICE
            val level = battery.level
            if (location == leftDevice) {
               leftLevel = level
            }
            if (location == BatteryLocation.RIGHT_DEVICE) {
               rightLevel = level
            }
            if (location == BatteryLocation.SINGLE_DEVICE) {
               singleLevel = level
            }
         }
         qcommManager.unsubscribe(this)
         emitter.onSuccess(
               BatteryStatus(leftLevel, rightLevel, singleLevel)
         )
      } else {
         qcommManager.unsubscribe(this)
         emitter.onError(
               ApiException("Failed to receive valid response for Battery Levels")
         )
      }
   }

   override fun onSupportedBatteries(batteries: Set<BatteryLocation>?) {
      // A null set sends no request, so the emitter is left waiting and the subscriber stays
      // registered.
      if (batteries != null) {
         qcommManager.executeRequest(
               SupportedBatteriesRequest(batteries, 0), this@GaiaBatterySubscriber
         )
      }
   }

   companion object {
      private const val DISCHARGING_LEVEL = -1
   }
}
