/*
 * Builds one IFotaProvider per chipset vendor in ApiScope, told apart by the Named qualifiers
 * qcomm, lorvevel, wuqi and jieli. The Qualcomm and Lorvevel providers get their vendor managers
 * from VendorComponent. The WuQi and JieLi providers instead run over a byte-array transport and a
 * ConnectionState observable. That transport is requested as nullable, so both of these providers
 * throw MsdkException at provision time when it is absent. The JieLi provider also uses a
 * JieLiOtaManager that is provided here for the same Bluetooth device.
 */
package com.rentenia.sdk.android.api.fota.data.di

import android.bluetooth.BluetoothDevice
import android.content.Context
import app.scheduling2.SchedulerProvider
import com.rentenia.sdk.android.api.model.device.BatteryStatus
import com.rentenia.sdk.android.api.fota.data.lorvevel.LorvevelFotaProvider
import com.rentenia.sdk.android.api.fota.data.jieli.JieLiFotaProvider
import com.rentenia.sdk.android.api.fota.data.jieli.JieLiOtaManager
import com.rentenia.sdk.android.api.fota.data.qcomm.QcommFotaProvider
import com.rentenia.sdk.android.api.fota.data.qcomm.mapper.FotaStateMapper
import com.rentenia.sdk.android.api.fota.data.qcomm.request.FotaQcommRequestProvider
import com.rentenia.sdk.android.api.fota.data.wuqi.WuQiFotaProvider
import com.rentenia.sdk.android.api.fota.domain.entity.ConnectionState
import com.rentenia.sdk.android.api.fota.domain.entity.FotaSettings
import com.rentenia.sdk.android.api.fota.domain.repository.IFotaProvider
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.transport.ITransport
import com.rentenia.sdk.android.utils.mapper.Mapper
import com.rentenia.sdk.android.vendor.di.VendorComponent
import com.rentenia.sdk.di.scope.ApiScope
import dagger.Module
import dagger.Provides
import javax.inject.Named
import io.reactivex.rxjava3.core.Observable as p_2

@Module
internal class FotaDataModule {

    @[Provides ApiScope Named("qcomm")]
    /**
     * The battery status arrives as a function, so the provider chooses when to obtain the Single.
     * The argument order changes below: the state mapper goes first and the request provider
     * second.
     */
    fun provideQcommFotaProvider(
        requestProvider: FotaQcommRequestProvider,
        settingsMapper: FotaStateMapper,
        vendorComponent: VendorComponent,
        batteryStatusRef: () -> io.reactivex.rxjava3.core.Single<BatteryStatus>,
    ): IFotaProvider =
        QcommFotaProvider(
            settingsMapper,
            requestProvider,
            vendorComponent.qcommManager,
            batteryStatusRef
        )

    @[Provides ApiScope Named("lorvevel")]
    /**
     * Only the Context's ContentResolver is handed to the Lorvevel provider, not the Context
     * itself.
     */
    fun provideFotaProvider(
        vendorComponent: VendorComponent,
        settingsMapper: Mapper<FotaSettings, com.lorvevel.sdk.api.ota.FotaSettings>,
        schedulerProvider: SchedulerProvider,
        context: Context,
    ): IFotaProvider =
        LorvevelFotaProvider(vendorComponent.lorvevelManager, settingsMapper, schedulerProvider, context.contentResolver)

    @[Provides ApiScope Named("wuqi")]
    fun provideWuqiFotaProvider(
        transport: ITransport<ByteArray>?,
        connectionStateObservable: p_2<ConnectionState>,
    ): IFotaProvider = if (transport != null) {
        WuQiFotaProvider(transport, connectionStateObservable)
    } else {
        throw MsdkException("WuQi FOTA initialized without transport")
    }

    @[Provides ApiScope]
    /**
     * Built from the injected BluetoothDevice and Context. Being scoped, it is shared by every
     * JieLi provider made within the same ApiScope.
     */
    fun provideJieLiOtaManager(device: BluetoothDevice, context: Context): JieLiOtaManager =
        JieLiOtaManager(context, device)

    @[Provides ApiScope Named("jieli")]
    fun provideJieliFotaProvider(
        transport: ITransport<ByteArray>?,
        connectionStateObservable: p_2<ConnectionState>,
        device: BluetoothDevice,
        schedulerProvider: SchedulerProvider,
        otaManager: JieLiOtaManager,
    ): IFotaProvider {
        // Dagger resolves every argument before this body runs. So the JieLiOtaManager and device
        // are already created even when the transport is null and the exception follows.
        if (transport != null) {
            return JieLiFotaProvider(
                transport,
                connectionStateObservable,
                otaManager,
                device,
                schedulerProvider
            )
        }
        throw MsdkException("JieLi FOTA can't be initialized without transport")
    }
}
