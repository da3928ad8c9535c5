/*
 * Checks that building a DeviceConfig leaves the caller's DeviceModel named "Shared" while the
 * built config's model is named "Custom". The test also expects the two models to compare equal
 * despite the different names.
 */
package com.rentenia.sdk.android.api.model.config

import com.rentenia.sdk.android.api.model.config.service.ConnectionService
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.UUID

class DeviceConfigTest {

    @Test
    fun buildingLeavesTheSharedModelItsName() {
        val shared = DeviceModel(listOf("Shared"), Manufacturer(listOf("maker")), DeviceType.IN_EAR_HEADPHONES)
            .apply { name = "Shared" }

        val config = DeviceConfig.Builder()
            .setModel(shared)
            .addFeature(Feature(FeatureType.DEVICE_INFO, FeatureServiceType.PLUGIN))
            .setPrimaryDataService(ConnectionService.Spp(UUID.randomUUID()))
            .setClassicConfig(ClassicConfig("00:11:22:33:44:55", listOf("Shared")))
            .build()
            .blockingGet()

        assertEquals("Custom", config.model.name)
        assertEquals("Shared", shared.name)
        assertEquals(shared, config.model)
    }
}
