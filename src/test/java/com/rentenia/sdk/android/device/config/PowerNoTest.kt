/*
 * Checks that PowerNo's soulmate model has a config and that every configured model appears in its
 * deviceModels.
 */
package com.rentenia.sdk.android.device.config

import org.junit.Assert.assertTrue
import org.junit.Test

class PowerNoTest {

    @Test
    fun soulmateIsAmongTheDeviceModels() {
        assertTrue(PowerNo.configs.any { it.model == PowerNo.soulmateModel })
        assertTrue(PowerNo.soulmateModel in PowerNo.deviceModels)
    }

    @Test
    fun everyConfiguredModelIsAmongTheDeviceModels() {
        assertTrue(PowerNo.configs.all { it.model in PowerNo.deviceModels })
    }
}
