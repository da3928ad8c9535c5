/*
 * Builds partner identifiers from an MD5 digest of the active Bluetooth device's address, encoded
 * with DatabaseTransactions.encodeBytes. Both branches set partnerId to "ph-" followed by that
 * hash. For any gender other than OTHER, partnerCohortId is also set, with a "-partner" suffix.
 * The updated DeviceInfo is returned inside a FlowWrapper with 5.
 */
package app.galvozo

import mimi.sdk.flow.FlowWrapper
import com.rentenia.sdk.android.api.model.device.DeviceInfo
import com.rentenia.sdk.android.api.model.feature.Gender
import data.DatabaseTransactions
import java.security.MessageDigest

class PartnerIdLambda(
    private val owner: DeviceInformationPlugin
) {

    suspend operator fun invoke(deviceInfo: DeviceInfo): FlowWrapper {
        val device = owner.connectionManager.activeBluetoothDevice
        val address = device.address

        val md5 = MessageDigest.getInstance("MD5").digest(address.toByteArray())
        val hash = DatabaseTransactions.encodeBytes(md5, false)

        val updatedIds = when (deviceInfo.genderEnum) {
            Gender.OTHER -> deviceInfo.copy(partnerId = "ph-$hash")
            else         -> {
                val partnerMd5 = MessageDigest.getInstance("MD5").digest(address.toByteArray())
                deviceInfo.copy(
                    partnerId = "ph-$hash",
                    partnerCohortId = "ph-${DatabaseTransactions.encodeBytes(partnerMd5, false)}-partner"
                )
            }
        }

        return FlowWrapper(updatedIds, 5)
    }
}
