package app.headphone.volume

import app.launch.TestLaunch
import io.mimi.sdk.core.model.tests.MimiTestConfiguration

/**
 * When triggering a test we first check if there is a launchable configuration.
 * If there exists only one launchable test or if a test is [MimiTestTypeConfiguration.selected] we can show the test directly.
 */
data class Launch(
    val testConfiguration: MimiTestConfiguration,
) : TestLaunch()
