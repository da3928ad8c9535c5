/*
 * Runs a JieLi firmware update end to end: JieLiFotaProvider drives a JieLiOtaManager for a
 * Robolectric Bluetooth device, sends its bytes over an in-test link that records them, and reads
 * the connection state from a subject the test controls. The test polls the main looper until the
 * provider reports DeviceRebooting, then drops and restores the link. It then checks the order of
 * statuses: Started first, four non-decreasing progress values ending at 100, DeviceRebooting,
 * Completed. It also checks that the data packets carried all 2000 image bytes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rentenia.sdk.android.api.fota.data.jieli

import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.Looper
import app.scheduling2.SchedulerProvider
import com.rentenia.sdk.android.api.fota.domain.entity.ConnectionState
import com.rentenia.sdk.android.api.fota.domain.entity.FotaMode
import com.rentenia.sdk.android.api.fota.domain.entity.FotaSettings
import com.rentenia.sdk.android.api.fota.domain.entity.FotaStatus
import com.rentenia.sdk.android.api.fota.domain.entity.FotaTarget
import com.rentenia.sdk.android.api.fota.domain.entity.FotaType
import com.rentenia.sdk.android.api.fota.domain.entity.SourceType
import com.rentenia.sdk.android.transport.IRequest
import com.rentenia.sdk.android.transport.ITransport
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * K4 on a JieLi headset: the update that the SDK's JieLi provider runs through the OTA library's
 * stand-in reaches its subscriber from the start: started, the transfer's progress up to 100 %,
 * the restart, and completion once the headset's link is back.
 */
@RunWith(RobolectricTestRunner::class)
class JieLiFotaProviderTest {

    /** The host's link to the headset: it takes the bytes sent; its state is the host's to report. */
    private val sent = mutableListOf<ByteArray>()
    /**
     * sendData appends under a lock on `sent`, which the assertion reads under the same lock;
     * reads never emit, and makeAlive always reports true.
     */
    private val link = object : ITransport<ByteArray> {
        override fun changeResponseTimeoutTo(time: Long) = Unit
        override fun sendData(data: ByteArray): Completable = Completable.fromAction { synchronized(sent) { sent += data } }
        override fun getDataFromTheDevice(data: ByteArray): Single<ByteArray> = Single.never()
        override fun observeIncomingData(request: IRequest<ByteArray>?): Observable<ByteArray> = Observable.never()
        override fun getDataFromTheDevice(request: IRequest<ByteArray>): Single<ByteArray> = Single.never()
        override fun makeAlive(): Single<Boolean> = Single.just(true)
        override fun clear() = Unit
    }

    @Test
    fun updateProgressReachesTheSubscriberAndCompletes() {
        val context = RuntimeEnvironment.getApplication()
        val headset = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter.getRemoteDevice("00:11:22:33:44:66")
        // A 2000-byte image whose bytes count 0, 1, 2 … and wrap past 127 through toByte.
        val image = File.createTempFile("firmware", ".ufw").apply { writeBytes(ByteArray(2000) { it.toByte() }) }
        // A BehaviorSubject gives the provider CONNECTED on subscribe; the test later pushes the
        // reboot's disconnect and reconnect.
        val linkState = BehaviorSubject.createDefault(ConnectionState.CONNECTED)
        // Trampoline schedulers run each Rx step on the thread that triggers it.
        val schedulers = object : SchedulerProvider {
            override val ioScheduler = Schedulers.trampoline()
            override val singleScheduler = Schedulers.trampoline()
            override val newThreadScheduler = Schedulers.trampoline()
        }
        val provider = JieLiFotaProvider(link, linkState, JieLiOtaManager(context, headset), headset, schedulers)

        val seen = mutableListOf<FotaStatus>()
        provider.startUpdate(FotaSettings(SourceType.Single(image.path), FotaType.TYPICAL, FotaTarget.SINGLE, 20, FotaMode.ACTIVE))
            .subscribe { seen += it }
        val end = System.currentTimeMillis() + 5000
        // Idles the main looper so posted callbacks run, until DeviceRebooting appears or 5 s
        // pass.
        while (FotaStatus.DeviceRebooting !in seen && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // A drop followed by a return of the link is what must turn DeviceRebooting into
        // Completed.
        linkState.onNext(ConnectionState.DISCONNECTED)
        linkState.onNext(ConnectionState.CONNECTED)

        assertEquals(FotaStatus.Started, seen.first())
        val progress = seen.filterIsInstance<FotaStatus.Progress>().map { it.percent }
        // Exactly four progress values, already sorted, with 100 last.
        assertTrue("progress $progress", progress.size == 4 && progress == progress.sorted() && progress.last() == 100f)
        assertEquals(listOf(FotaStatus.DeviceRebooting, FotaStatus.Completed), seen.takeLast(2))
        // the whole image went out in the data packets
        assertEquals(2000, synchronized(sent) { sent.filter { it[1] == 0x02.toByte() }.sumOf { it.size - 6 } })
    }
}
