/*
 * Supplies the custom command data provider for the API scope. An RPC-backed provider is
 * registered under the RPC qualifier, and the unqualified provider hands it out only after
 * checking the selected feature. The companion constants are the qualifier names that the decoder
 * and encoder modules use to tell their bindings apart.
 */
package com.rentenia.sdk.android.api.customCommand.data.di

import dagger.Lazy as a_2
import com.rentenia.sdk.android.api.customCommand.data.RpcSendCommandRequestDataProvider
import com.rentenia.sdk.android.api.customCommand.domain.repository.ISendCommandDataProvider
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.transport.ITransport
import com.rentenia.sdk.android.transport.annotation.RPC
import com.rentenia.sdk.di.scope.ApiScope
import com.google.protobuf.GeneratedMessageLite
import dagger.Module
import dagger.Provides

@Module
internal class DataProviderModule {

    /*API ProviderS*/
    @[Provides ApiScope RPC]
    fun provideRpcSendCommandRequestDataProvider(
        transport: ITransport<GeneratedMessageLite<*, *>>
    ): ISendCommandDataProvider = RpcSendCommandRequestDataProvider(
        transport = transport
    )
    /*API ProviderS*/

    // Custom commands are only available when the selected feature uses the RPC protocol
    @[Provides ApiScope]
    /**
     * The RPC provider arrives wrapped in dagger.Lazy, so it is not built when the check below
     * fails. The MsdkException surfaces wherever this unqualified provider is injected.
     */
    fun provideSendCommandRequestDataProvider(
        feature: Feature?,
        @RPC rpc: a_2<ISendCommandDataProvider>,
    ): ISendCommandDataProvider {
        if (feature == null || !feature.isRpcFeature) {
            throw MsdkException("Custom command not supported for the selected protocol")
        }
        return rpc.get()
    }

    /**
     * Annotation arguments must be compile-time constants, hence const val. Changing a value
     * changes the Named key in both DecoderModule and EncoderModule.
     */
    companion object {
        const val ACTION_BUTTON = "Action_Button"
        const val BASS = "Bass"
        const val BLUETOOTH = "Bluetooth"
        const val CALIBRATION = "Calibration"
        const val DATA_CHAIN = "Data_Chain"
        const val DEVICE = "Device"
        const val DIAGNOSTICS = "Diagnostics"
        const val DOLBY_SPATIAL = "Dolby_Spatial"
        const val ECHO = "Echo"
        const val FEATURE = "Feature"
        const val HEARING = "Hearing"
        const val LANGUAGE = "Language"
        const val LOW_LATENCY = "Low_Latency"
        const val MEDIA_PLAYER = "Media_Player"
        const val MIMI = "Mimi"
        const val POWER_MANAGER = "Power_Manager"
        const val SPATIAL_AUDIO = "Spatial_Audio"
        const val VOICE_CONTROL = "Voice_Control"
    }
}
