/*
 * Round-trips a Mimi Preset with an id and a short byte value through PresetSerializer and
 * PresetDeserializer, passing null for the type and context arguments, and expects an equal
 * message back.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.json

import com.google.protobuf.ByteString
import com.rentenia.sdk.android.protobuf.BosMimiRpc
import org.junit.Assert.assertEquals
import org.junit.Test

class PresetSerializerTest {

    @Test
    fun serializedPresetReadsBackWithTheDeserializer() {
        val preset = BosMimiRpc.Preset.newBuilder()
            .setId("p1")
            .setValue(ByteString.copyFrom(byteArrayOf(0x0A, -1, 0x10)))
            .build()

        val json = PresetSerializer().serialize(preset, null, null)
        val back = PresetDeserializer().deserialize(json, null, null)

        assertEquals(preset, back)
    }
}
