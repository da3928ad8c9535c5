/*
 * Matches each BLE advertisement against every DeviceConfig. It sends a SupportedDevice into the
 * discovery flow for each config whose attributes all match the record's manufacturer-specific
 * data. The raw record is walked as length-type-value structures. A config matches only if its
 * pluginConfig has attributes and the company id, model id range and advertised address checks all
 * pass. A scan failure closes the flow with the platform error code.
 */
package app.device6

import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import com.rentenia.sdk.android.api.model.config.AdvertisementMacAddress
import com.rentenia.sdk.android.api.model.config.DataRange
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.model.config.scanAttribute.AdvertisementAddressScanAttribute
import com.rentenia.sdk.android.api.model.config.scanAttribute.ByteArrayScanAttribute
import com.rentenia.sdk.android.api.model.config.scanAttribute.CompanyIdScanAttribute
import com.rentenia.sdk.android.api.model.config.scanAttribute.IdScanAttribute
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.onFailure

internal class BleScanCallback(
    private val configs: List<DeviceConfig>,
    private val discovery: BleDiscoveryPlugin,
    private val producer: ProducerScope<com.rentenia.sdk.android.bluetooth.ScanResult.SupportedDevice>
) : ScanCallback() {
    public override fun onScanFailed(errorCode: Int) {
        val exception = Exception("BLE discovery failed with error code $errorCode")
        // Closing the producer ends the collector's flow with this exception.
        producer.close(exception)
    }

    public override fun onScanResult(callbackType: Int, scanResult: ScanResult?) {
        val scanData: ByteArray? = scanResult?.scanRecord?.bytes
        // A result without a scan record yields nothing for any config.
        if (scanData != null) {
            for (deviceConfig in configs) {
                // walk the advertisement structures up to the manufacturer specific data (type 0xFF)
                var manufacturerSpecificData: ByteArray? = null
                var index = 0
                // Each structure is a length byte followed by that many bytes, the first being the
                // type, so the next structure starts at typeIndex + length.
                while (index + 1 < scanData.size) {
                    val typeIndex = index + 1
                    // Masking reads the length as unsigned, so a byte 0x80 becomes 128 instead of
                    // -128.
                    val length = scanData[index].toInt() and 0xFF
                    val type = scanData[typeIndex]
                    if (type == 0.toByte()) {
                        break
                    }
                    // A zero length, or a structure running past the end, stops the walk with no
                    // data found. For example, length 10 at index 0 in a 6-byte record fails
                    // because 1 + 10 > 6.
                    if (length == 0 || typeIndex + length > scanData.size) {
                        break
                    }
                    if (type == (-1).toByte()) {
                        // The data skips the length and type bytes. For bytes 05 FF 4C 00 01 02 at
                        // index 0, the copy covers indices 2 to 5, giving 4C 00 01 02.
                        manufacturerSpecificData = scanData.copyOfRange(index + 2, typeIndex + length)
                        break
                    }
                    index = typeIndex + length
                }
                val attributes = deviceConfig.pluginConfig?.attributes
                if (manufacturerSpecificData != null && attributes != null) {
                    // Each cast throws if its attribute key is missing or holds another type.
                    var list: List<ByteArrayScanAttribute>? = listOf(
                        CompanyIdScanAttribute(attributes["id"] as ByteArray),
                        IdScanAttribute(
                            attributes["modelIdRange"] as DataRange,
                            attributes["modelId"] as ByteArray
                        ),
                        AdvertisementAddressScanAttribute(
                            attributes["addressRange"] as DataRange,
                            attributes["advertisementMacAddress"] as AdvertisementMacAddress
                        )
                    )
                    val additionalMatches = list
                    // The check stops at the first attribute that does not match, and setting list
                    // to null marks this config as unmatched.
                    if (additionalMatches != null && !additionalMatches.isEmpty()) {
                        val iterator = additionalMatches.iterator()
                        while (true) {
                            if (iterator.hasNext()) {
                                if (!iterator.next().match(manufacturerSpecificData)) {
                                    list = null
                                    break
                                }
                            } else {
                                break
                            }
                        }
                    }
                    if (list != null) {
                        val supportedDevice = com.rentenia.sdk.android.bluetooth.ScanResult.SupportedDevice(
                            scanResult!!.device, deviceConfig,
                            null
                        )
                        // If the channel refuses the device, the producer is closed with the
                        // failure's cause.
                        producer.trySend(supportedDevice).onFailure { producer.close(it) }
                    }
                }
            }
        }
    }
}
