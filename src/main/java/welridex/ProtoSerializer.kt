/*
 * Reads and writes SheetViewModel protobuf messages for a DataStore Serializer. getDefaultValue
 * returns one shared default instance. readFrom parses the whole stream and turns a parse failure
 * into CorruptionException, while writeTo encodes through an m_2 wrapper sized from t.b(null).
 */
package welridex

import androidx.datastore.core.CorruptionException
import androidx.glance.appwidget.protobuf.InvalidProtocolBufferException
import androidx.glance.appwidget.protobuf.m_2
import app.datastore.Serializer
import app.dispatch7.WrappedOutputStream
import java.io.FileInputStream

class ProtoSerializer : Serializer<SheetViewModel> {

    companion object {
        val instance: ProtoSerializer = ProtoSerializer()
        val defaultInstance: SheetViewModel = SheetViewModel.getDefaultInstance()
    }

    override fun getDefaultValue(): SheetViewModel = defaultInstance

    override fun readFrom(input: FileInputStream): SheetViewModel {
        try {
            val proto = SheetViewModel.parseFrom(input)
            return proto
        } catch (error: InvalidProtocolBufferException) {
            throw CorruptionException("Cannot read proto.", error)
        }
    }

    override fun writeTo(t: SheetViewModel, output: WrappedOutputStream) {
        // The value from t.b(null) is capped before it reaches m_2: for example, 10000 becomes
        // 4096 and 300 stays 300.
        val i = t.b(null)
        // The encoder buffer never grows beyond 4096 bytes.
        val m10 = if (i > 4096) 4096 else i
        val output2 = m_2(output, m10)
        t.o(output2)
        if (output2.f > 0) {
            output2.X0()
        }
    }
}
