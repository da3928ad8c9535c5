/*
 * Decides how a test is launched from the supported configurations. A selected test type launches
 * directly. Otherwise, the types in the configured order that have a configuration yield one
 * Launch or a ConfigurationList, and none yields NoLaunch.
 */
package app.headphone.volume

import app.launch.TestLaunch
import io.mimi.sdk.core.model.tests.MimiSupportedTestConfigurations
import io.mimi.sdk.core.model.tests.MimiTestConfiguration
import io.mimi.sdk.core.model.tests.MimiTestType
import io.mimi.sdk.core.model.tests.MimiTestTypeConfiguration
import io.mimi.sdk.core.util.Log

class TestConfigurationResolver : TestLaunchResolver {

    private val log by Log

    fun selectConfiguration(configs: MimiSupportedTestConfigurations, mimiTestType: MimiTestType): MimiTestConfiguration? {
        val config = when (mimiTestType) {
            MimiTestType.PTT -> configs.ptt
            MimiTestType.MT -> configs.mt
        }

        // A missing configuration is logged at level 5 and returned as null.
        if (config == null) {
            Log.n(
                log.a,
                5,
                "Inconsistent data: test type $mimiTestType has no associated supported configuration in $configs.",
                null
            )
        }

        return config
    }

    fun resolveLaunch(configuration: MimiTestTypeConfiguration): TestLaunch {
        if (configuration.supported.mt == null && configuration.supported.ptt == null) return NoLaunch

        return configuration.selected?.let {
            val selected = selectConfiguration(configuration.supported, it)

            // A selected type without a configuration gives NoLaunch; because NoLaunch is
            // non-null, the elvis branch and the order list are skipped.
            if (selected != null) Launch(selected) else NoLaunch
        } ?: run {
            // Order and repeats are kept: order [MT, PTT] with only ptt supported gives one
            // Launch, while [PTT, PTT] gives a two-item list.
            val configurations = configuration.order
                .mapNotNull { selectConfiguration(configuration.supported, it) }

            return when {
                configurations.size == 1 -> Launch(configurations.first())
                configurations.isNotEmpty() -> ConfigurationList(configurations)
                else -> NoLaunch
            }
        }
    }

}
