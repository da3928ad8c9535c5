package app.headphone.volume

import app.launch.TestLaunch
import io.mimi.sdk.core.model.tests.MimiTestConfiguration

/** Several launchable configurations, offered for selection in the given order. */
data class ConfigurationList(
    val configurations: List<MimiTestConfiguration>,
) : TestLaunch()
