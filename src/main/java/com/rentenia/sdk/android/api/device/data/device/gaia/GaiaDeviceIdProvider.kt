/*
 * Builds the device ids of a connected earbud pair from GAIA replies. Each read is wrapped as a
 * lazy Single that issues one request with its own subscriber when subscribed. The agent id comes
 * from the serial number and is bounded by a 1500 ms timeout. The partner id and the earbud
 * position come from earbud-information requests wrapped with defaults of an empty string and
 * Gender.OTHER. getDeviceIDList waits for the agent id, then reads the partner id and position
 * together and turns the three into a list with the agent first.
 */
package com.rentenia.sdk.android.api.device.data.device.gaia

import com.rentenia.sdk.android.api.device.domain.dataProvider.deviceId.IDeviceIdDataProvider
import com.rentenia.sdk.android.api.device.domain.entity.DeviceID
import com.rentenia.sdk.android.api.device.domain.entity.DeviceInfo
import com.rentenia.sdk.android.api.device.domain.entity.Gender
import com.rentenia.sdk.android.logger.SdkLog
import com.rentenia.sdk.android.vendor.qcomm.QualcommManager
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.DeviceInfo as ConfigKey
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.EarbudInfo as ExtendedInfoKey
import io.reactivex.rxjava3.core.Single as DeferredResult
import io.reactivex.rxjava3.core.SingleEmitter as ResultEmitter
import rx.maybeTimeoutDefault
import rx.singleTimeout
import app.scheduling2.SchedulerProvider
import java.util.UUID
import javax.inject.Inject

internal class GaiaDeviceIdProvider
@Inject
constructor(
      private val qcommManager: QualcommManager,
      private val schedulerProvider: SchedulerProvider
) : IDeviceIdDataProvider {

   override fun getDeviceID(): DeferredResult<String> {
      return getAgentUuid()
   }

   // Because the Singles are lazy, the partner and position requests are only sent after the agent
   // id succeeds, and they run concurrently inside zip; a failure or timeout of the agent read
   // fails the whole list.
   override fun getDeviceIDList(): DeferredResult<out List<DeviceID>> {
      val agentUuid = getAgentUuid()
      val partnerUuid = getPartnerUuid()
      val gaiaGender = getGaiaGender()
      val zipper = { agent: String, partner: String, gender: Gender ->
         deviceIdList(this, agent, partner, gender)
      }
      // Combines the agent id with the partner id and the gender once all three have arrived
      return agentUuid.flatMap { agent ->
            DeferredResult.zip(partnerUuid, gaiaGender) { partner, gender -> zipper(agent, partner, gender) }
      }
   }

   override fun setDeviceInfo(info: DeviceInfo) {
      super.setDeviceInfo(info)
   }

   private fun getAgentUuid(): DeferredResult<String> {
      // Each subscription sends a fresh serial-number request, so subscribing twice queries the
      // device twice.
      return DeferredResult.create { emitter: ResultEmitter<String> -> agentUuidEmitter(this, emitter) }
            .singleTimeout(GET_AGENT_ID_TIMEOUT_MS, schedulerProvider, "Timeout during get Agent Uuid")
   }

   private fun getPartnerUuid(): DeferredResult<String> {
      // The empty-string default matches what createDeviceList treats as no partner.
      return DeferredResult.create { emitter: ResultEmitter<String> -> partnerUuidEmitter(this, emitter) }
            .maybeTimeoutDefault(
                  schedulerProvider,
                  ""
            )
   }

   private fun getGaiaGender(): DeferredResult<Gender> {
      return DeferredResult.create { emitter: ResultEmitter<Gender> -> genderEmitter(this, emitter) }
            .maybeTimeoutDefault(
                  schedulerProvider,
                  Gender.OTHER
            )
   }

   // The agent id always comes first, tagged with the reported position, and the partner gets the
   // opposite side. For example, LEFT with agent A and partner B gives [LEFT A, RIGHT B], and a
   // blank partner gives just [LEFT A]. OTHER drops the partner entirely. UUID.fromString throws
   // IllegalArgumentException for any string that is not a UUID, including an empty agent id.
   private fun createDeviceList(gender: Gender, agentUuid: String, partnerUuid: String): List<DeviceID> {
      return buildList {
         when (gender) {
            Gender.LEFT -> {
               add(
                     DeviceID(Gender.LEFT, UUID.fromString(agentUuid))
               )
               if (partnerUuid.isNotBlank()) {
                  add(
                        DeviceID(Gender.RIGHT, UUID.fromString(partnerUuid))
                  )
               }
            }
            Gender.RIGHT -> {
               add(
                     DeviceID(Gender.RIGHT, UUID.fromString(agentUuid))
               )
               if (partnerUuid.isNotBlank()) {
                  add(
                        DeviceID(Gender.LEFT, UUID.fromString(partnerUuid))
                  )
               }
            }
            Gender.OTHER -> {
               add(
                     DeviceID(gender, UUID.fromString(agentUuid))
               )
            }
         }
      }
   }

   companion object {
      private const val GET_AGENT_ID_TIMEOUT_MS = 1500L

      private fun deviceIdList(provider: GaiaDeviceIdProvider, agentUuid: String, partnerUuid: String, gender: Gender): List<DeviceID> {
         // Identical non-blank ids are only logged; the list is still built as usual.
         if (agentUuid.isNotBlank() && agentUuid == partnerUuid) {
            SdkLog.w("Agent and partner device IDs are identical - firmware may not support distinct serial numbers per earbud")
         }
         return provider.createDeviceList(gender, agentUuid, partnerUuid)
      }

      /**
       * Each emitter helper pairs a request and a subscriber for the same key and emitter, so the
       * subscriber recognises the matching reply.
       */
      private fun genderEmitter(provider: GaiaDeviceIdProvider, emitter: ResultEmitter<Gender>) {
         val earbudInfo = ExtendedInfoKey.EARBUD_POSITION
         val getEarbudInformationRequest = GaiaGetEarbudInformationRequest(earbudInfo)
         val gender = GaiaGenderSubscriber(earbudInfo, emitter, provider.qcommManager)
         provider.qcommManager.executeRequest(getEarbudInformationRequest, gender)
      }

      private fun partnerUuidEmitter(provider: GaiaDeviceIdProvider, emitter: ResultEmitter<String>) {
         val earbudInfo = ExtendedInfoKey.SECONDARY_SERIAL_NUMBER
         val getEarbudInformationRequest = GaiaGetEarbudInformationRequest(earbudInfo)
         val partnerUuid = GaiaPartnerUuidSubscriber(earbudInfo, emitter, provider.qcommManager)
         provider.qcommManager.executeRequest(getEarbudInformationRequest, partnerUuid)
      }

      private fun agentUuidEmitter(provider: GaiaDeviceIdProvider, emitter: ResultEmitter<String>) {
         val agentDeviceInfo = ConfigKey.SERIAL_NUMBER
         val getDeviceInformationRequest = GaiaGetDeviceInformationRequest(agentDeviceInfo)
         val agentUuid = GaiaAgentUuidSubscriber(agentDeviceInfo, emitter, provider.qcommManager)
         provider.qcommManager.executeRequest(getDeviceInformationRequest, agentUuid)
      }
   }
}
