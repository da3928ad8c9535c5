package app.constants

/**
 * The GATT characteristics of the device's service (ServiceUuid) that LowEnergyDevice uses: it
 * writes to [WriteCharacteristicUuid], gets packets on [NotifyCharacteristicUuid] and raw data on
 * [DataCharacteristicUuid]. The tree holds no value for them; they take the service's own base
 * (the part after the first eight digits) with the numbers that follow each other in that family
 * (write 1101, notify 1102, data 1103).
 */
class CharacteristicUuid(prefix: String, rest: String) : UuidBase(prefix, rest)

object WriteCharacteristicUuid {
    @JvmField
    val spec = CharacteristicUuid("00001101", "-d102-11e1-9b23-00025b00a5a5")
}

object NotifyCharacteristicUuid {
    @JvmField
    val spec = CharacteristicUuid("00001102", "-d102-11e1-9b23-00025b00a5a5")
}

object DataCharacteristicUuid {
    @JvmField
    val spec = CharacteristicUuid("00001103", "-d102-11e1-9b23-00025b00a5a5")
}
