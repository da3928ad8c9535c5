/*
 * Turns insertion mode and trigger operations into RPC requests and decodes their protobuf replies
 * into domain types. Every request uses the service string "bos.insertion.insertion" and differs
 * only in its command name. Get requests come from the base class's default request, while set
 * requests carry a message built here. Parse methods decode the reply bytes with the generated
 * parseFrom. They wrap any failure, including an unrecognised enum, in an MsdkException that lists
 * the raw bytes.
 */
package com.rentenia.sdk.android.wear.data.rpc

import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.protobuf.BosInsertion
import com.rentenia.sdk.android.transport.IRequest
import com.rentenia.sdk.android.transport.rpc.BaseRpcProvider
import com.rentenia.sdk.android.transport.rpc.RpcRequest
import com.rentenia.sdk.android.wear.domain.IWearDetectionRequestProvider
import com.rentenia.sdk.android.wear.domain.entity.InsertionMode
import com.rentenia.sdk.android.wear.domain.entity.InsertionState
import com.rentenia.sdk.android.wear.domain.entity.InsertionTrigger
import com.google.protobuf.GeneratedMessageLite

import java.util.Arrays

import javax.inject.Inject

class WearDetectionRpcRequestProvider @Inject constructor() : BaseRpcProvider(), IWearDetectionRequestProvider<GeneratedMessageLite<*, *>> {

    override fun provideModeGetRequest(): IRequest<GeneratedMessageLite<*, *>> {
        return RpcRequest(generateDefaultRequest("insertion", "mode_get"),
                              "bos.insertion.insertion",
                              "mode_get")
    }

    override fun provideModeSetRequest(mode: InsertionMode,
                                       state: InsertionState?): IRequest<GeneratedMessageLite<*, *>> {

        // Maps the domain enum to the protobuf enum by constant name, so both enums must keep
        // identical names; a name missing on the protobuf side makes valueOf throw
        // IllegalArgumentException here, before any request is built.
        val data = BosInsertion.ModeSet.newBuilder()
                                       .setMode(BosInsertion.Mode.valueOf(mode.name))
                                       .apply {
                                           // The state field is written only when a state is
                                           // given, so a null state leaves it unset in the sent
                                           // message.
                                           state?.let {
                                               setState(BosInsertion.State.valueOf(it.name))
                                           }
                                       }.build()

        return RpcRequest(data, "bos.insertion.insertion", "mode_set")
    }

    override fun provideTriggerGetRequest(): IRequest<GeneratedMessageLite<*, *>> {
        return RpcRequest(generateDefaultRequest("insertion", "trigger_get"),
                          "bos.insertion.insertion",
                          "trigger_get")
    }

    override fun provideTriggerSetRequest(playPause: Boolean?,
                                          transparency: Boolean?): IRequest<GeneratedMessageLite<*, *>> {
        // Each trigger is optional: a null argument leaves its field unset, so playPause = true
        // with transparency = null sends only the play-pause flag.
        val data = BosInsertion.InsertionTriggerSet.newBuilder()
                                                   .apply {
                                                       playPause?.let {
                                                           setPlayPause(it)
                                                       }
                                                       transparency?.let {
                                                           setTransparency(it)
                                                       }
                                                   }.build()

        return RpcRequest(data, "bos.insertion.insertion", "trigger_set")
}

    override fun parseModeGetInsertionModeResponse(bytes: ByteArray): InsertionMode {
        return try {
            val response = BosInsertion.ModeResponse.parseFrom(bytes)
            // Only the two auto modes are accepted; any other value throws, and the catch below
            // replaces that error with the generic response error.
            when (response.mode) {
                BosInsertion.Mode.INSERTION_MODE_AUTO -> InsertionMode.INSERTION_MODE_AUTO
                BosInsertion.Mode.INSERTION_MODE_AUTO_FAKE -> InsertionMode.INSERTION_MODE_AUTO_FAKE
                else -> throw MsdkException("insertion mode unknown")
            }
        } catch (ex: Exception) {
            throw MsdkException("Response unsuccessful, data=${Arrays.toString(bytes)}")
        }
    }

    override fun parseModeGetInsertionStateResponse(bytes: ByteArray): InsertionState {
        return try {
            // The same ModeResponse bytes also carry the state, so reading both values decodes the
            // reply twice, once per parse method.
            val response = BosInsertion.ModeResponse.parseFrom(bytes)
            when (response.state) {
                BosInsertion.State.INSERTION_STATE_INSERTED -> InsertionState.INSERTION_STATE_INSERTED
                BosInsertion.State.INSERTION_STATE_OUTSIDE -> InsertionState.INSERTION_STATE_OUTSIDE
                else -> throw MsdkException("insertion state unknown")
            }
        } catch (ex: Exception) {
            throw MsdkException("Response unsuccessful, data=${Arrays.toString(bytes)}")
        }
    }

    /**
     * Success means only that the bytes decode as a ModeResponse; the content is not checked, and
     * the method returns true or throws, never false.
     */
    override fun parseModeSetResponse(bytes: ByteArray): Boolean {
        return try {
            BosInsertion.ModeResponse.parseFrom(bytes)
            true
        } catch (ex: Exception) {
            throw MsdkException("Response unsuccessful, data=${Arrays.toString(bytes)}")
        }
    }

    override fun parseTriggerGetResponse(bytes: ByteArray): InsertionTrigger {
        return try {
            val response = BosInsertion.InsertionTriggerResponse.parseFrom(bytes)
            // Unset fields in the reply read as their protobuf defaults rather than causing an
            // error.
            InsertionTrigger(response.playPause, response.transparency)
        } catch (ex: Exception) {
            throw MsdkException("Response unsuccessful, data=${Arrays.toString(bytes)}")
        }
    }

    override fun parseTriggerSetResponse(bytes: ByteArray): Boolean {
        return try {
            BosInsertion.InsertionTriggerResponse.parseFrom(bytes)
            true
        } catch (ex: Exception) {
            throw MsdkException("Response unsuccessful, data=${Arrays.toString(bytes)}")
        }
}
}
