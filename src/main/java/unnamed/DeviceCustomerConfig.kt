/*
 * Describes one over-ear headphone model for the customer-config base class: a single manufacturer
 * name, model code and chipset, fixed UUIDs, equalizer preset names and button identifiers. The
 * device config is built lazily on first use.
 */
package unnamed

import app.injection.CustomerDeviceConfigFactory
import com.rentenia.sdk.android.api.model.config.ChipsetType
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.model.config.DeviceModel
import com.rentenia.sdk.android.api.model.config.DeviceType
import com.rentenia.sdk.android.api.model.config.Manufacturer
import com.rentenia.sdk.android.devices.config.CustomerConfig
import java.util.UUID

object DeviceCustomerConfig : CustomerConfig() {

    override val manufacturer = Manufacturer(listOf("HAMA"))

    @JvmField
    val deviceUuid: UUID = UUID.fromString("B59CA1B4-626A-4176-A0E0-49B8E9D69D25")
    @JvmField
    val serviceUuid: UUID = UUID.fromString("676E9224-E0DB-42F5-B5C2-573531F52803")

    /**
     * Preset names are keyed by index 0 to 9.
     */
    @JvmField
    val equalizerPresets = mapOf(
        Pair(0, "Flat"),
        Pair(1, "Rock"),
        Pair(2, "Pop"),
        Pair(3, "Classical"),
        Pair(4, "Techno"),
        Pair(5, "R&B"),
        Pair(6, "Ambient"),
        Pair(7, "Metal"),
        Pair(8, "Funk"),
        Pair(9, "Speech")
    )

    @JvmField
    val buttonMappings = mapOf(
        Pair("POWER", "button0"),
        Pair("CONTROL", "button1"),
        Pair("CENTR", "button2"),
        Pair("ROCKR", "button3")
    )

    @JvmField
    val deviceModel = DeviceModel(
        listOf("BN982"),
        manufacturer,
        DeviceType.OVER_EAR_HEADPHONES,
        ChipsetType.QCC3095
    )

    /**
     * The factory runs once, on the first configs read, and later reads reuse and recast that
     * value.
     */
    @JvmField
    val configsLazy = lazy(CustomerDeviceConfigFactory())

    override val deviceModels = listOf(deviceModel)

    /**
     * The UUID is parsed again on every access, yielding an equal UUID each time.
     */
    override val configGroupId: UUID get() = UUID.fromString("C75B0A90-9CB8-4AF3-A9DA-D2051F22FC96")

    override val configs: List<DeviceConfig> get() = listOf(configsLazy.value as DeviceConfig)

}
