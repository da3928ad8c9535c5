/*
 * Reports whether the earbuds work as a pair or as a single unit by asking the QCOMM manager for
 * the secondary earbud's serial number. Each subscription builds a GaiaTwsStateSubscriber around
 * its own emitter and hands it to executeRequest with the request, and that subscriber emits the
 * TwsMode. The caller gets a timeout error if no answer comes within 1500 ms.
 */
package com.rentenia.sdk.android.api.device.data.device.gaia

import app.scheduling2.AppSchedulers
import app.scheduling2.SchedulerProvider
import com.rentenia.sdk.android.api.device.domain.dataProvider.tws.ITwsDataProvider
import com.rentenia.sdk.android.api.device.domain.entity.TwsMode
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.vendor.di.VendorComponent
import com.rentenia.sdk.android.vendor.qcomm.QualcommManager
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.EarbudInfo as ExtendedInfoKey
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single

internal class GaiaTwsProvider @Inject constructor(
    vendorComponent: VendorComponent,
    private val schedulers: SchedulerProvider
) : ITwsDataProvider {

    private val manager: QualcommManager? = vendorComponent.qcommManager

    override fun getTwsState(): Single<TwsMode>
        {
            // Each request keeps its own subscriber so it can be unsubscribed on dispose
            var subscriber: GaiaTwsStateSubscriber? = null
            // Single.create turns a throw inside this block, such as the missing-manager
            // exception, into an error signal for the subscriber.
            return Single.create<TwsMode> { emitter ->

                val stateSubscriber = GaiaTwsStateSubscriber(emitter)
                // If no answer arrives in time, timeout disposes the upstream, which triggers
                // doOnDispose and releases this subscriber from the manager.
                subscriber = stateSubscriber

                val request = GaiaGetEarbudInformationRequest(ExtendedInfoKey.SECONDARY_SERIAL_NUMBER)

                (manager ?: throw MsdkException("QCOMM manager unavailable"))
                    .executeRequest(request, stateSubscriber)
            }.doOnDispose { subscriber?.let { manager?.unsubscribe(it) } }
                .timeout(1500, TimeUnit.MILLISECONDS, (schedulers as AppSchedulers).ioScheduler)
        }
}
