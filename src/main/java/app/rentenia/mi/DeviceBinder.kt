/*
 * Binds a device session and starts the app session, turning any failure into an SDK exception
 * after shutting the controller down. It first requires an app config, then binds and starts a
 * manifest refresh in the background. Next it runs a firmware check, which is skipped when
 * `singleton.expanded` is set. A required update dispatches `FirmwareInfo` and aborts, while an
 * available update only dispatches an event. The repository is then initialized, `initialize3` is
 * called with the application context, and `initAppSession` is launched.
 */
package app.rentenia.mi

import app.SwitchableModuleAccess as ThemeInitializer
import app.appkit2.ConnectionFailed
import app.appkit2.BinaryChoice.DISABLED
import app.appkit2.FirmwareInfo
import app.appkit2.FirmwareUpdateAvailable
import app.appkit2.FotaAvailable
import app.appkit2.FotaRequired
import app.capability.CapabilityFallback
import app.di12.AppContainer
import app.logging.Logger2
import app.rentenia.mi.KitBind as GainCoroutine
import com.rentenia.sdk.appkit.domain.exceptions.DeviceBindException
import com.rentenia.sdk.appkit.domain.exceptions.NoInternetConnectionException
import com.rentenia.sdk.appkit.domain.exceptions.NotSupportedException
import com.rentenia.sdk.appkitcore.domain.exceptions.ConnectionException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.deviceBinder(session: CapabilityFallback) {
    val controller = GainCoroutine.controller

    try {
        Logger2.warn("RenteniaAppKit | bindDevice: $session")

        // With no app config this throws `IllegalStateException` before any binding, which the
        // generic handler turns into `DeviceBindException`.
        checkNotNull(controller.module().config.value.appConfig) { "Config not set." }

        AppContainer.rentaNex.bindDeviceOnly(session)

        // The refresh runs concurrently and logs its own errors, so a failed refresh never aborts
        // binding.
        controller.module().scope().launch(controller.state().coroutineContext) {
            refreshManifestOnBind()
        }

        val choice = with(AppContainer.rentaNex) {
            if (singleton.expanded) {
                DISABLED
            } else {
                componentHolder.updateChecker.value.checkFirmwareUpdate()
            }
        }

        // `DISABLED` and any other result fall to the empty branch and binding continues.
        when (choice) {
            is FotaRequired -> {
                AppContainer.rentaNex.dispatchEvent(FirmwareInfo(choice.url, choice.version))
                // Thrown inside the try, so the `NotSupportedException` handler shuts the
                // controller down and rethrows it unchanged.
                throw NotSupportedException(choice.url, choice.version)
            }

            is FotaAvailable -> {
                AppContainer.rentaNex.dispatchEvent(FirmwareUpdateAvailable(choice.url, choice.version))
            }

            else -> {}
        }

        controller.module().repository().initialize()

        ThemeInitializer.initialize3(controller.module().contextHolder.value.applicationContext())

        // The job is kept in controller state, and this function returns without waiting for
        // `initAppSession`.
        controller.state().job = controller.module().scope().launch(controller.state().coroutineContext) {
            initAppSession()
        }
    } catch (e: ConnectionException) {
        Logger2.error("Error binding device", e)

        controller.shutdown()
        AppContainer.rentaNex.dispatchEvent(ConnectionFailed)
        throw NoInternetConnectionException()
    } catch (e: NotSupportedException) {
        controller.shutdown()

        throw e
    } catch (e: Exception) {
        Logger2.error("Error binding device", e)

        controller.shutdown()
        throw DeviceBindException(e)
    }
}
