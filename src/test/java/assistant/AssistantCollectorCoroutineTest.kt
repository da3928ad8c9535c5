/*
 * Checks that the assistant session's event collector turns an invoke event into the ASSISTANT
 * command on the connected device's command controller, and sends nothing for a close event. A
 * dynamic proxy implements the controller interface and records what is passed to dispatchAction.
 * The proxy sits in the device's feature map only while the two events are handled.
 */
package assistant

import app.assistantevents.CloseAssistantEvent
import app.assistantevents.InvokeAssistantEvent
import app.di12.AppContainer
import control.CommandController
import control.ControlAction
import data.holder.DataSourceProvider
import data.holder.ObserveAssistantEventsUseCase
import dispatchers.CoroutineDispatchers
import flowconfig.SharedFlowHolder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

/**
 * F4: the native phone assistant, once chosen, is invoked through the headset: the assistant
 * session's event collector sends ASSISTANT to the connected device's command controller.
 */
@RunWith(RobolectricTestRunner::class)
class AssistantCollectorCoroutineTest {
    @Test
    fun anInvokeEventSendsTheAssistantCommandAndOtherEventsAreIgnored() = runBlocking {
        val sent = mutableListOf<Any?>()
        // Any call other than dispatchAction fails the test, so the collector may reach the
        // controller only through that method; Unit is the method's result.
        val controller = Proxy.newProxyInstance(CommandController::class.java.classLoader, arrayOf(CommandController::class.java)) { _, method, args ->
            if (method.name != "dispatchAction") throw AssertionError("unexpected call ${method.name}")
            sent += args[0]
            Unit
        } as CommandController
        val coordinator = AssistantCoordinator(object : CoroutineDispatchers {}, ObserveAssistantEventsUseCase(SharedFlowHolder(1)), DataSourceProvider(SharedFlowHolder(0)))
        val device = AppContainer.rentaNex.getDevice().features
        device[CommandController::class.java] = controller
        try {
            val collect = AssistantCollectorCoroutine(coordinator)
            collect(CloseAssistantEvent)
            collect(InvokeAssistantEvent)
        } finally {
            device.remove(CommandController::class.java)
        }
        // Exactly one entry: the close event dispatches nothing and the invoke event dispatches
        // ASSISTANT.
        assertEquals(listOf(ControlAction.ASSISTANT), sent)
    }
}
