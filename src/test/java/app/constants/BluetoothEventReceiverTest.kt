/*
 * Exercises three uses of BluetoothEventReceiver, each built through a different constructor. One
 * watches a single device's bond state, one feeds ACL connections into an RxJava Observable, and
 * one hands UUID results to a waiting SDP fetch. Each test sends the receiver hand-built system
 * broadcasts for the watched headset and for an unrelated device, then checks which ones get
 * through.
 */
package app.constants

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.os.ParcelUuid
import fetcher.UuidFetcher
import org.robolectric.Shadows.shadowOf
import uuid.UuidCallback
import io.reactivex.rxjava3.core.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import receivers.AclConnectionSource

@RunWith(RobolectricTestRunner::class)
class BluetoothEventReceiverTest {

    private val app = RuntimeEnvironment.getApplication()
    private val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
    /**
     * The headset is the device every receiver watches; the other device is only there to check
     * filtering.
     */
    private val headset = adapter.getRemoteDevice("00:11:22:33:44:55")
    private val other = adapter.getRemoteDevice("66:77:88:99:AA:BB")

    /**
     * EXTRA_PREVIOUS_BOND_STATE is put only when previous is given, so the receiver also sees
     * broadcasts without it.
     */
    private fun bondChange(device: BluetoothDevice, state: Int, previous: Int? = null) =
        Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
            .putExtra(BluetoothDevice.EXTRA_DEVICE, device)
            .putExtra(BluetoothDevice.EXTRA_BOND_STATE, state)
            .apply { previous?.let { putExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, it) } }

    @Test
    fun bondChangesOfTheWatchedHeadsetReachTheCallback() {
        val seen = mutableListOf<Pair<BondState, BondState>>()
        val receiver = BluetoothEventReceiver(headset) { state, previous -> seen += state to previous }

        receiver.onReceive(app, bondChange(headset, BluetoothDevice.BOND_BONDED, BluetoothDevice.BOND_BONDING))
        receiver.onReceive(app, bondChange(other, BluetoothDevice.BOND_BONDED))           // other device
        receiver.onReceive(app, bondChange(headset, 99))                                   // unknown state
        receiver.onReceive(app, bondChange(headset, BluetoothDevice.BOND_NONE))           // no previous
        receiver.onReceive(app, Intent(BluetoothDevice.ACTION_PAIRING_REQUEST).putExtra(BluetoothDevice.EXTRA_DEVICE, headset))

        // Five broadcasts give three callbacks. The headset's BONDED after BONDING comes through
        // unchanged, and the other device's BONDED change adds no entry. The two later entries
        // each carry one state twice, and none of the remaining broadcasts supplies a previous
        // state.
        assertEquals(
            listOf(
                BondState.BONDED to BondState.BONDING,
                BondState.NONE to BondState.NONE,
                BondState.BONDING to BondState.BONDING,
            ),
            seen,
        )
    }

    @Test
    fun aclConnectionsAreEmittedUntilTheSubscriberLeaves() {
        var unregistered = 0
        val source = object : AclConnectionSource {
            override fun unregister() { unregistered++ }
        }
        lateinit var receiver: BluetoothEventReceiver
        // Observable.create runs its body when test() subscribes, so receiver is assigned, holding
        // the emitter, before it is used below.
        val devices = Observable.create<BluetoothDevice> { receiver = BluetoothEventReceiver(it, source) }.test()
        val connected = Intent(BluetoothDevice.ACTION_ACL_CONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, headset)

        receiver.onReceive(app, connected)
        // The disconnect broadcast, which is for the other device, adds no value; only the
        // headset's connect is emitted.
        receiver.onReceive(app, Intent(BluetoothDevice.ACTION_ACL_DISCONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, other))
        devices.assertValues(headset)

        // After dispose, the same connect emits nothing more, and the source's unregister has run
        // exactly once.
        devices.dispose()
        receiver.onReceive(app, connected)
        devices.assertValues(headset)
        assertTrue(unregistered == 1)
    }

    @Test
    fun servicesFoundOnTheHeadsetAreDeliveredOnceToTheWaitingFetch() {
        val delivered = mutableListOf<List<ParcelUuid>>()
        val fetcher = UuidFetcher { _, device, uuids -> if (device == headset) delivered += uuids.toList() }
        val receiver = BluetoothEventReceiver(UuidCallback(fetcher), headset)
        // The shadow makes fetchUuidsWithSdp report success, so fetcher.fetch returns true and
        // leaves a fetch waiting.
        shadowOf(headset).setFetchUuidsWithSdpResult(true)
        assertTrue(fetcher.fetch(headset))

        val a2dp = ParcelUuid.fromString("0000110b-0000-1000-8000-00805f9b34fb")
        val found = Intent(BluetoothDevice.ACTION_UUID)
            .putExtra(BluetoothDevice.EXTRA_DEVICE, headset)
            .putExtra(BluetoothDevice.EXTRA_UUID, arrayOf(a2dp))
        // A UUID broadcast for the other device, carrying no UUIDs, delivers nothing, so only the
        // headset's first found broadcast ends up in delivered.
        receiver.onReceive(app, Intent(BluetoothDevice.ACTION_UUID).putExtra(BluetoothDevice.EXTRA_DEVICE, other))
        receiver.onReceive(app, found)
        receiver.onReceive(app, found) // a repeat is not delivered again
        assertEquals(listOf(listOf(a2dp)), delivered)
    }
}
