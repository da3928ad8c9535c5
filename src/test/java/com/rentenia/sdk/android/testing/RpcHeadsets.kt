@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rentenia.sdk.android.testing

import com.google.protobuf.GeneratedMessageLite
import com.rentenia.sdk.android.headset.RpcHeadset
import com.rentenia.sdk.android.transport.ITransport
import com.rentenia.sdk.android.transport.di.TransportModule
import com.rentenia.sdk.android.transport.gaia.GaiaRequestCreator
import org.robolectric.RuntimeEnvironment

/**
 * The SDK's RPC transport as TransportModule builds it for a device, over a link to [headset] (the
 * headset stand-in in stubs/) in the Bluetooth socket's place. Needs Robolectric with [ShadowDexFile].
 */
fun rpcTransport(headset: RpcHeadset): ITransport<GeneratedMessageLite<*, *>> =
    TransportModule().provideRpcTransport(headset.Link(), RuntimeEnvironment.getApplication(), TrampolineSchedulers, GaiaRequestCreator())

/** A fresh headset stand-in (on and charged, nothing else set). */
fun rpcHeadset(name: String = "Buds") = RpcHeadset("00:11:22:33:44:55", name)
