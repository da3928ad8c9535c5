package app.device6

import app.bravetra.CommandMapper2
import app.bravetra.KeywordMapper2
import app.telvavio.RcspCommandManager
import com.jieli.bluetooth.impl.rcsp.RCSPController
import di.core.Supplier

/**
 * Builds a new [HeadsetButtonPlugin] on every get(), for the device model [deviceModel] (1 in-ear,
 * 0 the others), from the controller, keyword mapper, command mapper and command manager that the
 * suppliers give.
 */
class DeviceButton_Factory(
    private val controllerProvider: Supplier<*>,
    private val keywordMapperProvider: Supplier<*>,
    private val commandMapperProvider: Supplier<*>,
    private val commandManagerProvider: Supplier<*>,
    private val deviceModel: Int
) : Supplier<Any?> {

    override fun get(): Any = HeadsetButtonPlugin(
        controllerProvider.get() as RCSPController,
        keywordMapperProvider.get() as KeywordMapper2,
        commandMapperProvider.get() as CommandMapper2,
        commandManagerProvider.get() as RcspCommandManager,
        deviceModel,
    )
}
