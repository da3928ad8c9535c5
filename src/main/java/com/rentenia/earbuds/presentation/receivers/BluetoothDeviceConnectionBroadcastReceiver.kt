/*
 * Reacts to Bluetooth connection broadcasts by watching the connected-device stream and telling
 * the use case once that stream completes. Each broadcast injects the fields, logs the intent
 * action and opens two subscriptions. Both subscriptions are added to the receiver's own
 * disposables and to the application's compositeDisposable, so they live past onReceive. One
 * clears the receiver's disposables as soon as app state reports anything other than
 * ConnectedState. The other calls onDeviceConnected on completion, then clears, and only logs
 * errors.
 */
package com.rentenia.earbuds.presentation.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import rentenia.device.EventBus
import com.rentenia.earbuds.WhiteLabelApp
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.internal.GeneratedComponentManager
import app.di3.ServiceComponent2
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import kotlinx.coroutines.rx2.asObservable
import app.logging.Logger2
import app.build.SchedulerProvider
import usecase.AudioStateHolder
import headphone.playback.ConnectedState
import io.reactivex.android.schedulers.AndroidSchedulers

@AndroidEntryPoint
class BluetoothDeviceConnectionBroadcastReceiver : BroadcastReceiver() {

    @Inject
    lateinit var onNewDeviceConnectedUseCase: AudioStateHolder

    @Inject
    lateinit var appStateRepository: EventBus

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    /**
     * Holds the subscriptions made in onReceive, so either stream can end both with a single
     * clear().
     */
    val disposables = CompositeDisposable()

    override fun onReceive(context: Context, intent: Intent) {
        // The fields are filled from the app's component on each broadcast, as Hilt's generated base
        // class would (ServiceComponent2.injectReceiver).
        ((context.applicationContext as GeneratedComponentManager<*>).generatedComponent() as ServiceComponent2).injectReceiver(this)
        Logger2.info("Reconnection | Bluetooth broadcast receiver: device ${intent.action}")

        val applicationForBluetoothBroadcast: WhiteLabelApp = context.applicationContext as WhiteLabelApp

        disposables += appStateRepository.store.state
            .asObservable()
            .map { state -> state.connectionState is ConnectedState }
            .filter { connected -> !connected }
            .subscribeBy(onNext = { disposables.clear() })
            .addTo(applicationForBluetoothBroadcast.compositeDisposable)

        disposables += onNewDeviceConnectedUseCase.deviceRepository
            .connectedDevice()
            .doOnComplete { onNewDeviceConnectedUseCase.onDeviceConnected() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { error -> Logger2.info(error.toString()) },
                onComplete = { disposables.clear() },
            )
            .addTo(applicationForBluetoothBroadcast.compositeDisposable)
    }
}
