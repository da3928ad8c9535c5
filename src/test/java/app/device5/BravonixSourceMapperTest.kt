/*
 * Feeds a scanned broadcast source and its subgroups through BravonixSourceMapper.toSourceInfo,
 * checking the copied fields, one stream per subgroup, and the RSSI-to-signal tiers.
 */
package app.device5

import bravonix.model.BravonixSignalStrength
import bravonix.model.BravonixStream
import com.rentenia.sdk.android.api.model.bravonix.BravonixSource
import com.rentenia.sdk.android.api.model.bravonix.BravonixSubgroup
import org.junit.Assert.assertEquals
import org.junit.Test

/** H2: a broadcast found by the headset's scan as the broadcast list shows it: signal bars from its RSSI, one stream per subgroup. */
class BravonixSourceMapperTest {

    /**
     * Only the RSSI varies here; there are no subgroups, and only the resulting signal tier is
     * returned.
     */
    private fun signalAt(rssi: Int) = BravonixSourceMapper.toSourceInfo(BravonixSource("Gate 4", "AA:BB", rssi, null, false), emptyList()).signal

    @Test
    fun scannedBroadcastKeepsItsStreamsAndGetsItsSignalTier() {
        val english = BravonixSubgroup("1", "eng", "English", null, mapOf("k" to 1))
        // The second subgroup has a null third field and a set fourth one, so the test checks that
        // both are carried over as given.
        val broadcast = BravonixSourceMapper.toSourceInfo(BravonixSource("Gate 4", "AA:BB", -55, "1", true), listOf(english, BravonixSubgroup("2", "deu", null, "Deutsch", emptyMap())))
        assertEquals("Gate 4", broadcast.name)
        assertEquals("AA:BB", broadcast.address)
        assertEquals("1", broadcast.activeStreamId)
        assertEquals(true, broadcast.encrypted)
        // Each stream takes the source's address, AA:BB, alongside its subgroup's fields.
        assertEquals(listOf(BravonixStream("1", "AA:BB", "eng", "English", null, mapOf("k" to 1)), BravonixStream("2", "AA:BB", "deu", null, "Deutsch", emptyMap())), broadcast.streams)

        // Each pair straddles a tier edge: -40 is EXCELLENT but -41 GOOD, -60 GOOD but -61 FAIR,
        // -100 POOR but -101 VERY_POOR, -120 VERY_POOR but -121 NO_SIGNAL.
        assertEquals(listOf(BravonixSignalStrength.EXCELLENT, BravonixSignalStrength.GOOD, BravonixSignalStrength.GOOD, BravonixSignalStrength.FAIR,
            BravonixSignalStrength.POOR, BravonixSignalStrength.VERY_POOR, BravonixSignalStrength.VERY_POOR, BravonixSignalStrength.NO_SIGNAL),
            listOf(-40, -41, -60, -61, -100, -101, -120, -121).map(::signalAt))
    }
}
