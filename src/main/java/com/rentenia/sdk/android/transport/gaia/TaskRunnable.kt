/*
 * Packs a cleanup call into an RxJava Action. The opcode picks which receiver method run calls
 * with payload. Receiver and payload must have the types that the opcode's branch casts to, or run
 * throws ClassCastException.
 */
package com.rentenia.sdk.android.transport.gaia

import com.rentenia.sdk.android.transport.rpc.RpcRequest
import com.rentenia.sdk.android.transport.rpc.RpcTransport
import com.rentenia.sdk.android.udc.contract.StreamDescriptor
import com.rentenia.sdk.android.udc.data.pcm.PcmStreamProviderApi
import com.rentenia.sdk.android.udc.impl.DataChainApiImpl
import kotlin.jvm.internal.Ref

class TaskRunnable(
    @JvmField val opcode: Int,
    @JvmField val receiver: Any,
    @JvmField val payload: Any
): io.reactivex.rxjava3.functions.Action {
    override fun run() {
        // Opcodes 0 to 2 are fixed; any other value closes a PcmStreamProviderApi stream.
        when(opcode) {
            0 -> (receiver as GaiaRpcTransport).removeAvailableSubscription(payload as RpcRequest)
            1 -> (receiver as RpcTransport).releaseMethodInUse(payload as Ref.ObjectRef<*>)
            2 -> (receiver as DataChainApiImpl).closeStreamProviders(payload as StreamDescriptor)
            else -> (receiver as PcmStreamProviderApi).close(payload as StreamDescriptor)
        }
    }
}
