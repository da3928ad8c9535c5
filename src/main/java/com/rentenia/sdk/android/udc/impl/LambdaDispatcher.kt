/*
 * Runs one of many small conversions selected by the integer kind each time the function is
 * called. Each branch casts its argument to the type it expects, then calls a stream, connection,
 * JSON, preference, logging or BLE helper and returns that result as Any?. An instance keeps its
 * kind for life, so the caller must know what that kind consumes and produces. An argument of the
 * wrong type makes the cast fail with an exception.
 */
package com.rentenia.sdk.android.udc.impl

import android.content.Context
import android.os.ParcelUuid
import app.store3.ByteUtils
import chunk.ByteChunk
import com.rentenia.sdk.android.api.model.device.CallState
import com.rentenia.sdk.android.api.model.device.DeviceName
import com.rentenia.sdk.android.transport.Transport
import com.rentenia.sdk.android.transport.ble.callbacks.BleCallbackListenerInternal
import com.rentenia.sdk.android.transport.ble.characteristics.NotifiableCharacteristicInternal
import com.rentenia.sdk.android.transport.ble.gatt.callback.GattCallbackSwitchProvider
import com.rentenia.sdk.android.utils.DeviceConfigUtil
import com.rentenia.sdk.android.vendor.qcomm.QcommConnectionManager
import com.dorririx.data.Api
import com.dorririx.data.FileHelper
import config.ConfigRegistry
import connection.ConnectionState2
import descriptors.SerialDescriptorBuilder
import deviceinfo.DeviceInfoContinuation
import json.JsonElement
import json.JsonSettings
import json.LazyDescriptor
import jsontext.EmitContinuation
import app.logging.Logger2
import app.util4.Utils
import headphone.playback.AppStateSnapshot
import playback.DefaultState
import prefs.PreferenceKey
import settings.ConfigSource
import shared.Holder
import state.StateRegistry

// Single function object for several lambdas; [kind] selects the one that runs.
class LambdaDispatcher(@JvmField val kind: Int) : Function1<Any?, Any?> {

    /**
     * Ignores source and fixes kind 18, so invoking such an instance always throws whatever
     * Utils.toThrowable builds from its argument.
     */
    constructor(source: ConfigSource) : this(18)

    override fun invoke(o: Any?): Any? {
        return when (kind) {
            0 -> DataChainApiImpl.emptyObserveNotification(o as Unit)
            1 -> DataChainApiImpl.toStreamData(o as ByteArray)
            2 -> DataChainApiImpl.emptyRtpNotification(o as Unit)
            3 -> DeviceConfigUtil.toUuidList(o as Array<ParcelUuid>)
            4 -> QcommConnectionManager.isDisconnectedState(o as ConnectionState2)
            5 -> QcommConnectionManager.isReconnectableState(o as ConnectionState2)
            6 -> Api.configureJson(o as JsonSettings)
            7 -> FileHelper.configureJson(o as JsonSettings)
            8 -> {
                // The cast only checks that the argument is a Context; the result is always an
                // empty list.
                o as Context
                emptyList<Any?>()
            }
            9 -> {
                val api = o as com.rentenia.sdk.android.api.external.Api
                api.device.observeEarbudsStatus()
            }
            10 -> {
                val api = o as com.rentenia.sdk.android.api.external.Api
                api.equalizer.observeTrackInfo()
            }
            // Returns a copy of the snapshot whose state is replaced by DefaultState, leaving all
            // other fields unchanged; kind 12 does the same.
            11 -> (o as AppStateSnapshot).copy(state = DefaultState)
            12 -> (o as AppStateSnapshot).copy(state = DefaultState)
            13 -> {
                val api = o as com.rentenia.sdk.android.api.external.Api
                api.system.factoryReset()
            }
            14 -> {
                val api = o as com.rentenia.sdk.android.api.external.Api
                api.device.getDeviceID()
            }
            15 -> {
                val api = o as com.rentenia.sdk.android.api.external.Api
                api.device.getDeviceIDList()
            }
            16 -> (o as DeviceName).name
            17 -> Transport.isConnected(o as Boolean)
            18 -> throw Utils.toThrowable(o)
            19 -> {
                val entry = o as Map.Entry<*, *>
                val value = entry.value
                // Byte arrays are printed element by element, for example [1, 2], because toString
                // on a ByteArray does not show its contents.
                val text = if (value is ByteArray) value.joinToString(", ", "[", "]") else entry.value.toString()
                "  ${(entry.key as PreferenceKey).key} = $text"
            }
            20 -> {
                // The parameter type has no instances, so every argument fails.
                if (o == null) {
                    val holder: Holder = StateRegistry.holder
                    throw NullPointerException("it")
                }
                throw ClassCastException()
            }
            21 -> {
                // Registers five named elements, each with a lazily built descriptor whose
                // provider is chosen by kinds 21 to 25; the branch itself returns Unit.
                val builder = o as SerialDescriptorBuilder
                SerialDescriptorBuilder.addElement(builder, "JsonPrimitive", LazyDescriptor(GattCallbackSwitchProvider(21)))
                SerialDescriptorBuilder.addElement(builder, "JsonNull", LazyDescriptor(GattCallbackSwitchProvider(22)))
                SerialDescriptorBuilder.addElement(builder, "JsonLiteral", LazyDescriptor(GattCallbackSwitchProvider(23)))
                SerialDescriptorBuilder.addElement(builder, "JsonObject", LazyDescriptor(GattCallbackSwitchProvider(24)))
                SerialDescriptorBuilder.addElement(builder, "JsonArray", LazyDescriptor(GattCallbackSwitchProvider(25)))
                Unit
            }
            22 -> {
                val entry = o as Map.Entry<*, *>
                val key = entry.key as String
                val value = entry.value as JsonElement
                val builder = StringBuilder()
                // appendQuoted writes the key first; a colon and the value's string form follow,
                // giving one member of a JSON object.
                EmitContinuation.appendQuoted(builder, key)
                builder.append(':').append(value).toString()
            }
            23 -> {
                val data = o as ByteArray
                // Returns true only for non-empty arrays. Empty arrays are logged and rejected, so
                // this branch works as a filter predicate.
                val empty = data.isEmpty()
                if (empty) {
                    Logger2.warn("VoiceControl | Filtered out empty audio data")
                }
                !empty
            }
            24 -> {
                val state = o as CallState
                // Logs every change before mapping it to a Boolean with isInCallState.
                Logger2.debug("VoiceControl | Is in call changed to: $state")
                CallState.isInCallState(state)
            }
            25 -> NotifiableCharacteristicInternal.isListeningNotify(o as BleCallbackListenerInternal)
            26 -> NotifiableCharacteristicInternal.isListeningIndicate(o as BleCallbackListenerInternal)
            27 -> ByteChunk(o as ByteArray)
            28 -> {
                // Records of one type byte, one length byte and the payload.
                val source = o as ByteArray
                val list = ArrayList<DeviceInfoContinuation>()
                var offset = 0
                while (offset < source.size) {
                    // Fewer than two bytes cannot hold a type byte and a length byte, so a
                    // trailing partial header ends parsing.
                    if (source.size - offset < 2) {
                        break
                    }
                    val type = ByteUtils.readByte(offset, 0, source)
                    var length = ByteUtils.readByte(offset + 1, 0, source)
                    // Parsing also stops on a negative length or on one that runs past the end of
                    // the array; records read so far are kept.
                    if (length < 0 || length > source.size - offset - 2) {
                        break
                    }
                    val payload = ByteUtils.subArray(offset + 2, length, source)
                    val item: DeviceInfoContinuation
                    if (type == 0) {
                        item = DeviceInfoContinuation()
                        ByteUtils.decode(payload)
                    } else {
                        item = DeviceInfoContinuation()
                    }
                    list.add(item)
                    // Moves past the two header bytes and the payload. For example, in [0, 2, a,
                    // b, 5, 0] the first record takes 4 bytes, the second starts at offset 4 and
                    // has length 0, and the loop ends at offset 6 with two items.
                    length += 2
                    offset += length
                }
                list
            }
            else -> {
                // The parameter type has no instances, so every argument fails.
                if (o == null) {
                    val holder: Holder = ConfigRegistry.holder
                    throw NullPointerException("it")
                }
                throw ClassCastException()
            }
        }
    }
}
