/*
 * Builds GalvozoDiscovery or OTA objects from other suppliers, and caseIndex picks which one an
 * instance builds. Each get() call asks its suppliers again and constructs a new product object.
 */
package app.galvozo

import android.bluetooth.BluetoothAdapter
import com.galvozo.fota.OtaManager
import di.core.Supplier
import ota.FirmwareUpdateBundle
import ota.OtaEventHandler
import ota.OtaRequestDelegate
import scan.FindContinuation
import app.bluetooth.scan.ScannerHolder

/**
 * One Supplier type for three products, picked by caseIndex: 0 builds GalvozoDiscovery, 1 builds
 * OtaManager, and any other value builds FirmwareUpdateBundle.
 */
class ServiceProvider(
    private val thirdProvider: Any,
    private val firstProvider: Supplier<*>,
    private val secondProvider: Supplier<*>,
    private val caseIndex: Int
) : Supplier<Any?> {

    /**
     * The argument order differs from the primary constructor: the third supplier becomes
     * thirdProvider and caseIndex is fixed at 0. So this form always builds GalvozoDiscovery.
     */
    constructor(
        firstProvider: Supplier<*>,
        secondProvider: Supplier<*>,
        thirdProvider: Supplier<*>
    ) : this(thirdProvider, firstProvider, secondProvider, 0)

    override fun get(): Any? = when (caseIndex) {
        0 -> {
            val bluetoothAdapter = firstProvider.get() as BluetoothAdapter
            val scannerHolder = secondProvider.get() as ScannerHolder
            val predicateProvider = (thirdProvider as Supplier<*>).get() as FindContinuation
            GalvozoDiscovery(bluetoothAdapter, scannerHolder, predicateProvider)
        }
        1 -> {
            // Case 1 takes the request delegate from firstProvider and the event handler from
            // secondProvider. The else branch takes them the other way round.
            val requestDelegate = firstProvider.get() as OtaRequestDelegate
            val eventHandler = secondProvider.get() as OtaEventHandler
            OtaManager(requestDelegate, eventHandler)
        }
        else -> {
            // Here thirdProvider must itself be a ServiceProvider whose get() returns an
            // OtaManager, that is, one built with caseIndex 1. Any other type fails a cast.
            val service = (thirdProvider as ServiceProvider).get() as OtaManager
            val handler = firstProvider.get() as OtaEventHandler
            val requestDelegate = secondProvider.get() as OtaRequestDelegate
            FirmwareUpdateBundle(service, handler, requestDelegate)
        }
    }

}
