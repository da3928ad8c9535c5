package app.appstate

import app.build.BrandBuildType
import app.properties.BthsuBrandConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class AppStartupCoroutine(
    val owner: AppInitializer,
    val scope: CoroutineScope
) {
    suspend fun run() {
        // Exhaustive when over BrandBuildType, so adding a new build type stops compiling here
        // until it is mapped to an environment.
        val environment =
            when (owner.appConfig.buildConfig.buildType) {
                BrandBuildType.DEV -> Si.p_2.DEV
                BrandBuildType.STAGING -> Si.p_2.PREPROD
                BrandBuildType.PRODUCTION -> Si.p_2.PROD
            }

        val logLevel = Si.q_2.NONE
        val appKitConfig = ti.a_2(
            owner.appProperties.brandConfig().licenseKey(),
            environment,
            logLevel,
            owner.voiceControlPreferences.autoStartVoiceControl
        )

        // Configuration with the license key and auto-start preference happens before zi.l.f is
        // read and its streams are subscribed below.
        mi.q_2.d.x(appKitConfig, owner.appContext)

        owner.eventBus.callbacks.register { }
        val appKit = zi.l.f
        // Both collectors are launched in scope and keep running after run() returns, until that
        // scope is cancelled.
        appKit.S().onEach { ExperienceEventHandler(owner).invoke(it) }.launchIn(scope)
        (appKit.F().A.value as app.experiences2.G_2).a.b.onEach { FeatureToggleHandler(owner).invoke(it) }.launchIn(scope)
        val shell = owner.appProperties
        // Results are not used by the UI config below
        shell.isDevMode()
        shell.isDevMode()
        // The last flag is true only when the brand config is a BthsuBrandConfig.
        val appKitCoreUiConfig = Si.o_2(
            true,
            false,
            shell.brandConfig().disabledFeatures(),
            shell.brandConfig().hidesDisabledExperiences(),
            shell.brandConfig().persistedDisabledFeatures(),
            shell.brandConfig().persistedDisabledExperiences(),
            shell.brandConfig() is BthsuBrandConfig
        )
        appKit.F().c().b = appKitCoreUiConfig
    }

}
