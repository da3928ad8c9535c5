package app.constants

/**
 * The GATT status numbers of BluetoothGattCallback as the shared code objects that the GATT
 * client's events carry (Code0.INSTANCE is success, as GattConnection and its handlers test).
 */
object GattStatusCodes {
    private val codes: List<BaseCode> = listOf(
        Code0.INSTANCE, Code1.INSTANCE, Code4.INSTANCE, Code6.INSTANCE, Code7.INSTANCE, Code10.INSTANCE, Code11.INSTANCE, Code19.INSTANCE, Code20.INSTANCE, Code21.INSTANCE, Code23.INSTANCE, Code24.INSTANCE, Code30.INSTANCE, Code33.INSTANCE, Code34.INSTANCE, Code35.INSTANCE, Code36.INSTANCE, Code38.INSTANCE, Code39.INSTANCE, Code41.INSTANCE, Code44.INSTANCE, Code45.INSTANCE, Code48.INSTANCE, Code52.INSTANCE, Code67.INSTANCE, Code68.INSTANCE, Code69.INSTANCE, Code127.INSTANCE, Code128.INSTANCE, Code129.INSTANCE, Code130.INSTANCE, Code131.INSTANCE, Code132.INSTANCE, Code133.INSTANCE, Code134.INSTANCE, Code135.INSTANCE, Code136.INSTANCE, Code137.INSTANCE, Code138.INSTANCE, Code139.INSTANCE, Code140.INSTANCE, Code141.INSTANCE, Code142.INSTANCE, Code143.INSTANCE, Code144.INSTANCE, Code145.INSTANCE, Code146.INSTANCE, Code257.INSTANCE,
    )

    /** The code object with this value; a status that has none is passed on as its number. */
    @JvmStatic
    fun fromGattStatus(status: Int): Any = codes.firstOrNull { it.value == status } ?: status
}
