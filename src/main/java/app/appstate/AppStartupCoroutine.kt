/*
 * Configures and starts the app kit for the current build, then connects its event and analytics
 * streams to handlers in the app. run maps the brand build type to a kit environment and
 * initializes ExperienceKit with the license key and the voice-control auto-start preference. It
 * then starts the experiences integrator and launches collectors in the given scope. Last, it
 * replaces the kit's UI config settings with values taken from the brand config.
 */
package app.appstate

import app.build.Environment2 as BrandBuildType
import app.properties.BthsuBrandConfig
import app.appkit2.AnalyticsEvent
import app.appkit2.AppKitCoreUiConfig
import app.appkit2.Environment2
import app.appkit2.LogLevel
import app.appkit2.PermissionState
import app.di12.AppContainer
import app.di12.ExperienceKit
import app.experiences.integrator.AppExperienceLauncher
import appkit.AppKitConfig
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class AppStartupCoroutine(
    val owner: AppInitializer,
    val scope: CoroutineScope
) {
    suspend fun run() {
        // STAGING maps to PREPROD. The when has no else branch, so adding a value to
        // BrandBuildType stops this from compiling until the value is mapped.
        val environment =
            when (owner.appConfig.brandBuildType.buildType) {
                BrandBuildType.DEV -> Environment2.DEV
                BrandBuildType.STAGING -> Environment2.PREPROD
                BrandBuildType.PRODUCTION -> Environment2.PROD
            }

        // Logging is NONE for every environment, DEV included.
        val logLevel = LogLevel.NONE
        val appKitConfig = AppKitConfig().apply {
            licenseKey = owner.appProperties.brandConfig().licenseKey()
            this.environment = environment
            this.logLevel = logLevel
            // The stored preference is read once here. Later toggles reach it through
            // FeatureToggleHandler.
            voiceControlAutoStart = owner.voiceControlPreferences.autoStartVoiceControl
        }

        // Configuration with the license key and auto-start preference happens before the app kit is
        // read and its streams are subscribed below.
        ExperienceKit.controller.initialize(appKitConfig, owner.appContext)
        AppExperienceLauncher.register()
        app.experiences.integrator.ExperiencesIntegratorStarter.start(owner.appContext, scope)

        owner.eventBus.setObserver { }
        val appKit = AppContainer.appKit
        // Both collectors run in the caller's scope and stop when it is cancelled. A new handler
        // object is built for each PermissionState and each AnalyticsEvent, so neither handler
        // keeps state between events.
        appKit.eventFlow.filterIsInstance<PermissionState>().onEach { ExperienceEventHandler(owner).invoke(it) }.launchIn(scope)
        appKit.analyticsFlow.filterIsInstance<AnalyticsEvent>().onEach { FeatureToggleHandler(owner).invoke(it) }.launchIn(scope)
        app.voicecontrol.experience.ConnectedHeadsetBinder(owner.experienceLibraryManager, owner.eventBus, owner.appContext).watch(owner.eventBus.repositoryState, scope)
        val shell = owner.appProperties
        // Results are not used by the UI config below
        shell.isDevMode()
        shell.isDevMode()
        // The first two arguments are fixed, and the last is true only when the brand config is a
        // BthsuBrandConfig.
        val appKitCoreUiConfig = AppKitCoreUiConfig(
            true,
            false,
            shell.brandConfig().disabledFeatures(),
            shell.brandConfig().hidesDisabledExperiences(),
            shell.brandConfig().persistedDisabledFeatures(),
            shell.brandConfig().persistedDisabledExperiences(),
            shell.brandConfig() is BthsuBrandConfig
        )
        ExperienceKit.controller.getConfigSettings().configHolder.settings = appKitCoreUiConfig
    }

}
