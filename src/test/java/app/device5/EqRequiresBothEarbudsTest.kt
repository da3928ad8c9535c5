/*
 * Checks that the custom-transfer capability provider answers the "eq.require.both.earbuds"
 * command from the feature list it is built with.
 */
package app.device5

import com.rentenia.sdk.android.api.external.Api
import com.rentenia.sdk.android.api.model.config.ExtendedFeatureType
import com.rentenia.sdk.android.api.model.config.FeatureType
import com.rentenia.sdk.android.api.model.config.attribute.EqRequiresTwsConnectedAttribute
import com.rentenia.sdk.android.api.model.device.DeviceInfo
import com.rentenia.sdk.android.testing.fakeOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * B10: whether EQ needs both earbuds, as the panel asks the device's custom-transfer service
 * ("eq.require.both.earbuds") before it shows the single-earbud warning instead of opening EQ.
 */
@RunWith(RobolectricTestRunner::class)
class EqRequiresBothEarbudsTest {
    @Test
    fun eqNeedsBothEarbudsOnlyWhenTheDeviceConfigSaysSo() = runBlocking {
        // This EQ feature carries EqRequiresTwsConnectedAttribute, so the command should answer
        // true.
        val twsEq = ExtendedFeatureType(FeatureType.EQ.name, FeatureType.EQ.name, attributes = listOf(EqRequiresTwsConnectedAttribute))
        // Each call builds a new provider with a fake Api, a single feature, a default DeviceInfo
        // and the runBlocking scope, then sends the command with no arguments.
        suspend fun asked(eq: ExtendedFeatureType) = EnabledDeviceCustomTransferCapabilityProvider(fakeOf(Api::class.java), listOf(eq), DeviceInfo(), this)
            .sendCommand("eq.require.both.earbuds", emptyArray())
        assertEquals(true, asked(twsEq))
        // The stock EQ feature, built without that attribute here, must answer false.
        assertEquals(false, asked(ExtendedFeatureType.EQ))
    }
}
