package com.rentenia.sdk.android.api.model.config

import java.io.Serializable

/**
 * A headset model: the names it advertises, its maker, its form factor and its chipset.
 *
 * [name] is a label set after construction (configs use `.apply { name = "..." }`); it takes no
 * part in equality. Two models are equal when names, maker, type and chipset are equal, so each
 * UNKNOWN_* model carries its own name to stay distinct.
 */
class DeviceModel(
    names: List<String>,
    val manufacturer: Manufacturer,
    deviceType: DeviceType,
    chipsetType: ChipsetType = ChipsetType.UNKNOWN
) : Serializable {

    val modelNames: List<String> = names
    val type: DeviceType = deviceType
    val chipset: ChipsetType = chipsetType

    var name: String = modelNames.firstOrNull().orEmpty()

    /**
     * True for the fallback models used when a device is not known from any configuration.
     */
    val isUnknown: Boolean
        get() = this == UNKNOWN || this == UNKNOWN_AT || this == UNKNOWN_RPC || this == UNKNOWN_GAIA ||
                this == UNKNOWN_LORVEVEL || this == UNKNOWN_LORVEVEL_RACE

    /**
     * True for the generic models of configs built from a service type alone (the fallback models
     * above): such a device must prove itself by answering a device-info request after connecting.
     */
    val isCustom: Boolean
        get() = isUnknown

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceModel) return false
        return modelNames == other.modelNames && manufacturer == other.manufacturer &&
                type == other.type && chipset == other.chipset
    }

    override fun hashCode(): Int {
        var result = modelNames.hashCode()
        result = 31 * result + manufacturer.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + chipset.hashCode()
        return result
    }

    override fun toString(): String =
        "DeviceModel(name=$name, modelNames=$modelNames, manufacturer=$manufacturer, type=$type, chipset=$chipset)"

    companion object {
        private fun unknown(label: String) =
            DeviceModel(listOf(label), Manufacturer.UNKNOWN, DeviceType.IN_EAR_HEADPHONES).apply { name = label }

        @JvmField
        val UNKNOWN = unknown("UNKNOWN")
        @JvmField
        val UNKNOWN_AT = unknown("UNKNOWN_AT")
        @JvmField
        val UNKNOWN_RPC = unknown("UNKNOWN_RPC")
        @JvmField
        val UNKNOWN_GAIA = unknown("UNKNOWN_GAIA")
        @JvmField
        val UNKNOWN_LORVEVEL = unknown("UNKNOWN_LORVEVEL")
        @JvmField
        val UNKNOWN_LORVEVEL_RACE = unknown("UNKNOWN_LORVEVEL_RACE")
    }
}
